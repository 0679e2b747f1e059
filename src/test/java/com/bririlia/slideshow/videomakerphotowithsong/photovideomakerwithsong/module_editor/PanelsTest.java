/*
 * Robolectric tests of the blur, filter, background and border panels. Each test opens the
 * two-colour photo, clicks a tool button and picks list items, then checks which drawable or
 * bitmap the affected image view shows. The positions and drawables in the assertions pin the
 * order of each list.
 */
package com.bririlia.slideshow.videomakerphotowithsong.photovideomakerwithsong.module_editor;

import static com.bririlia.slideshow.videomakerphotowithsong.photovideomakerwithsong.module_editor.EditorTestSupport.pick;
import static com.bririlia.slideshow.videomakerphotowithsong.photovideomakerwithsong.module_editor.EditorTestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.bririlia.slideshow.videomakerphotowithsong.photovideomakerwithsong.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PanelsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private EditorActivity activity;

    @Before
    public void openPhoto() throws Exception {
        activity = EditorTestSupport.start(EditorTestSupport.photo(folder.getRoot())).get();
    }

    @Test
    public void blurSliderPreviewsItsLevel() {
        activity.findViewById(R.id.iv_blur).performClick();
        SeekBar slider = activity.findViewById(R.id.sb_blur);
        // Eight pixels right of the seam, on the blue side, where only the blur brings in red.
        int seam = activity.editBitmap.getWidth() / 2 + 8;
        slider.setProgress(0);
        // At level 0 the pixel stays blue (red below 40); at level 25 red from the left half
        // reaches it (red above 60).
        int sharp = blurred().getPixel(seam, 10);
        slider.setProgress(25);
        int soft = blurred().getPixel(seam, 10);
        assertTrue(Color.red(sharp) < 40 && Color.red(soft) > 60);
    }

    private Bitmap blurred() {
        // Reads the bitmap again after each slider change, because the view may be given a new
        // bitmap.
        return ((BitmapDrawable) activity.blurBackgroundView.getDrawable()).getBitmap();
    }

    @Test
    public void filterCategoriesSwitchTheListAndPositionZeroClearsTheOverlay() {
        activity.findViewById(R.id.iv_filter).performClick();
        pick(activity.filterFragment.filterRecycler, 2);
        assertTrue(shows(activity.overlayView, R.drawable.overlay_2));
        // A picked overlay is shown at alpha 0.2.
        assertEquals(0.2f, activity.overlayView.getAlpha(), 0.001f);

        activity.filterFragment.filterContainer.getChildAt(1).performClick();
        // Category tab 1 makes the adapter use the fragment's textureIds list itself, not a copy.
        assertSame(activity.filterFragment.textureIds, activity.filterFragment.filterAdapter.ids);
        pick(activity.filterFragment.filterRecycler, 3);
        assertTrue(shows(activity.overlayView, R.drawable.texture_03));

        activity.filterFragment.filterContainer.getChildAt(2).performClick();
        pick(activity.filterFragment.filterRecycler, 12);
        assertTrue(shows(activity.overlayView, R.drawable.grad14));
        pick(activity.filterFragment.filterRecycler, 0);
        // Position 0 of a category removes the overlay entirely.
        assertNull(activity.overlayView.getDrawable());
    }

    @Test
    public void backgroundPanelPutsAGradientOrThePhotoBehind() {
        activity.findViewById(R.id.iv_background).performClick();
        // The list is the first child of frame_background and must be visible once the panel
        // opens.
        View list = ((ViewGroup) activity.findViewById(R.id.frame_background)).getChildAt(0);
        assertTrue(list.isShown());
        pick(list, 1);
        assertTrue(shows(activity.blurBackgroundView, R.drawable.grad1));
        pick(list, 20);
        assertTrue(shows(activity.blurBackgroundView, R.drawable.grad20));
        pick(list, 0);
        // Position 0 puts the edited photo itself behind, the very same bitmap object.
        assertSame(activity.editBitmap, ((BitmapDrawable) activity.blurBackgroundView.getDrawable()).getBitmap());
    }

    @Test
    public void borderPanelFramesThePhotoAndPositionZeroTakesItOff() {
        activity.findViewById(R.id.iv_border).performClick();
        pick(activity.borderRecycler, 3);
        // Position 3 maps to border_27 while position 34 maps to border_34, so the list is not
        // ordered by the drawables' numbers.
        assertTrue(shows(activity.backgroundView, R.drawable.border_27));
        pick(activity.borderRecycler, 34);
        assertTrue(shows(activity.backgroundView, R.drawable.border_34));
        pick(activity.borderRecycler, 0);
        assertNull(activity.backgroundView.getDrawable());
        // Removing the border must leave the editor open.
        assertFalse(activity.isFinishing());
    }
}
