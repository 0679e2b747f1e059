/*
 * Robolectric tests of the sticker panel and of stickers on the photo. The panel's category tabs
 * decide the number of pages and indicator dots, and swipes move between pages; tapping an icon
 * closes the panel and adds a selected sticker to canvasLayout. On the canvas, stickers are then
 * dragged, scaled from a corner, deleted and reselected by touch.
 */
package com.bririlia.slideshow.videomakerphotowithsong.photovideomakerwithsong.module_editor;

import static com.bririlia.slideshow.videomakerphotowithsong.photovideomakerwithsong.module_editor.EditorTestSupport.drag;
import static com.bririlia.slideshow.videomakerphotowithsong.photovideomakerwithsong.module_editor.EditorTestSupport.draw;
import static com.bririlia.slideshow.videomakerphotowithsong.photovideomakerwithsong.module_editor.EditorTestSupport.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import app.slideshow.photo.video.maker.editor.sticker.StickerView;
import app.sticker.ui.EmojiStickerFragment;
import app.sticker.ui.StickerGridAdapter;

import com.bririlia.slideshow.videomakerphotowithsong.photovideomakerwithsong.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StickersTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private EditorActivity activity;
    private EmojiStickerFragment panel;

    @Before
    public void openPanel() throws Exception {
        activity = EditorTestSupport.start(EditorTestSupport.photo(folder.getRoot())).get();
        activity.findViewById(R.id.iv_emoji).performClick();
        EditorTestSupport.idle();
        panel = activity.emojiFragment;
    }

    private GridView shownGrid() {
        // Exactly one page may be attached to the pager when the grid is read, so the first child
        // is the page on screen.
        assertEquals(1, panel.viewPager.getChildCount());
        return (GridView) ((ViewGroup) panel.viewPager.getChildAt(0)).getChildAt(0);
    }

    private void swipeLeft() {
        // A leftward drag of 240 pixels along y = 40, enough to turn to the next page.
        drag(panel.viewPager, 300, 40, 60, 40);
    }

    private int color(int resId) {
        // A reference colour taken from the middle of the decoded drawable, compared with what a
        // sticker draws.
        return BitmapFactory.decodeResource(activity.getResources(), resId).getPixel(24, 24);
    }

    @Test
    public void tabsPagesAndDotsFollowTheCategory() {
        assertEquals(6, panel.iconLayout.getChildCount());
        // The first category opens with three pages, shown as three dots.
        assertEquals(3, panel.indicatorLayout.getChildCount());
        panel.iconLayout.getChildAt(2).performClick();
        assertEquals(2, panel.indicatorLayout.getChildCount());
        panel.iconLayout.getChildAt(3).performClick();
        assertEquals(4, panel.indicatorLayout.getChildCount());
        assertEquals(activity.getResources().getColor(R.color.colorPrimaryDark), ((ColorDrawable) panel.iconLayout.getChildAt(3).getBackground()).getColor());
        assertEquals(activity.getResources().getColor(R.color.bottomstripup), ((ColorDrawable) panel.iconLayout.getChildAt(0).getBackground()).getColor());

        // Lets the rebuilt pages be laid out before the swipe.
        EditorTestSupport.idle();
        swipeLeft();
        assertEquals(1, EmojiStickerFragment.currentPage);
        for (int i = 0; i < 4; i++) {
            int dot = shadowOf(panel.indicatorLayout.getChildAt(i).getBackground()).getCreatedFromResId();
            assertEquals(i == 1 ? R.drawable.indicator_selected : R.drawable.indicator_unselected, dot);
        }
        // Page 1 starts at the thirteenth icon, index 12, because each page holds 12 icons.
        assertEquals(Integer.valueOf(panel.loveIds[12]), ((StickerGridAdapter) shownGrid().getAdapter()).iconIds.get(0));
        panel.iconLayout.getChildAt(0).performClick();
        // Clicking a tab sends the shared page counter back to the first page.
        assertEquals(0, EmojiStickerFragment.currentPage);
        assertEquals(12, shownGrid().getAdapter().getCount());
    }

    @Test
    public void aTappedIconClosesThePanelAndLandsOnThePhotoSelected() {
        shownGrid().performItemClick(null, 0, 0);
        // Picking an icon closes the panel: the flipper returns to child 0.
        assertEquals(0, activity.editorFlipper.getDisplayedChild());
        StickerView first = activity.selectedSticker;
        assertSame(activity.canvasLayout, first.getParent());

        activity.findViewById(R.id.iv_emoji).performClick();
        panel.iconLayout.getChildAt(2).performClick();
        EditorTestSupport.idle();
        swipeLeft();
        // Item 5 on page 1 of tab 2 is expected to draw fire18 at the canvas middle.
        shownGrid().performItemClick(null, 5, 5);
        StickerView second = activity.selectedSticker;
        assertNotEquals(first, second);
        EditorTestSupport.idle();
        int middle = activity.canvasLayout.getWidth() / 2;
        assertEquals(color(R.drawable.fire18), draw(second).getPixel(middle, middle));
        int corner = activity.canvasLayout.getWidth() / 4;
        // At a quarter of the canvas width the first sticker, no longer selected, draws nothing
        // while the selected second one does.
        assertEquals(0, draw(first).getPixel(corner, corner));
        assertNotEquals(0, draw(second).getPixel(corner, corner));
    }

    @Test
    public void stickersAreMovedScaledDeletedAndSelectedOnTheCanvas() {
        ViewGroup canvas = activity.canvasLayout;
        activity.addStickerFromResource(R.drawable.emoji01);
        StickerView first = activity.selectedSticker;
        activity.addStickerFromResource(R.drawable.fire1);
        StickerView second = activity.selectedSticker;
        EditorTestSupport.idle();
        // A sticker is placed to span from q to 3q on each axis, with q a quarter of the canvas
        // width.
        int q = canvas.getWidth() / 4;
        int fire = color(R.drawable.fire1);

        // Dragging the middle of the top sticker by 40 moves its span to q + 40 .. 3q + 40, so x =
        // 3q + 30 is still inside it and 3q + 50 is not.
        drag(canvas, 2 * q, 2 * q, 2 * q + 40, 2 * q + 40);
        assertEquals(fire, draw(canvas).getPixel(3 * q + 30, 2 * q + 40));
        assertNotEquals(fire, draw(canvas).getPixel(3 * q + 50, 2 * q + 40));
        // Dragging from the moved corner at 3q + 40 outward by 20 enlarges the sticker, so 3q + 50
        // is now covered.
        drag(canvas, 3 * q + 40, 3 * q + 40, 3 * q + 60, 3 * q + 60);
        assertEquals(fire, draw(canvas).getPixel(3 * q + 50, 2 * q + 40));

        // A down near the moved sticker's top-left corner at q + 40 removes that sticker from the
        // canvas.
        touch(canvas, MotionEvent.ACTION_DOWN, q + 20, q + 20);
        assertFalse(second.getParent() == canvas);
        // A tap with no movement at the middle selects the remaining first sticker.
        drag(canvas, 2 * q, 2 * q, 2 * q, 2 * q);
        assertSame(first, activity.selectedSticker);
        // A down at (5, 5) lies outside every sticker, so the canvas does not take the event.
        assertFalse(touch(canvas, MotionEvent.ACTION_DOWN, 5, 5));
    }
}
