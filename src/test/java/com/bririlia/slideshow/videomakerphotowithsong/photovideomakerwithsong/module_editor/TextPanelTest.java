/*
 * Robolectric tests of the text panel. type opens the panel and fills its input, addText also
 * picks a colour and a font and presses done, and the tests then read the pixels of the sticker
 * added to canvasLayout. Clicks that come too soon after an earlier click are ignored, so the
 * helpers let time pass before each new panel.
 */
package com.bririlia.slideshow.videomakerphotowithsong.photovideomakerwithsong.module_editor;

import static com.bririlia.slideshow.videomakerphotowithsong.photovideomakerwithsong.module_editor.EditorTestSupport.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;

import app.editor.option.AddTextFragment;
import app.slideshow.photo.video.maker.editor.sticker.StickerView;

import com.bririlia.slideshow.videomakerphotowithsong.photovideomakerwithsong.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextPanelTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private EditorActivity activity;
    private AddTextFragment panel;

    @Before
    public void openPhoto() throws Exception {
        activity = EditorTestSupport.start(EditorTestSupport.photo(folder.getRoot())).get();
    }

    /** Opens the panel with the text typed, after the debounce time has passed. */
    private void type(String text) {
        // Lets a second pass first, so that this click is not dropped as coming too soon after the
        // previous one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.iv_addtext).performClick();
        EditorTestSupport.idle();
        panel = activity.textFragment;
        panel.inputText.setText(text);
    }

    private static boolean hasColor(View view, int color) {
        Bitmap bitmap = EditorTestSupport.draw(view);
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int pixel = bitmap.getPixel(x, y);
                // A pixel matches when the absolute channel differences sum to less than 40 and it
                // is nearly opaque: (240, 10, 5) against pure red gives 15 + 10 + 5 = 30 and
                // matches.
                if (Math.abs(Color.red(pixel) - Color.red(color)) + Math.abs(Color.green(pixel) - Color.green(color))
                    + Math.abs(Color.blue(pixel) - Color.blue(color)) < 40 && Color.alpha(pixel) > 200) {
                    return true;
                }
            }
        }
        return false;
    }

    private StickerView addText(String text, int colorPosition, int fontPosition) {
        type(text);
        pick(panel.colorRecycler, colorPosition);
        pick(panel.fontRecycler, fontPosition);
        // The picked font must have replaced the default typeface on the input.
        assertNotSame(Typeface.DEFAULT, panel.inputText.getTypeface());
        panel.doneButton.performClick();
        assertEquals(0, activity.editorFlipper.getDisplayedChild());
        // Done closes the panel and empties the input for the next text.
        assertEquals("", panel.inputText.getText().toString());
        EditorTestSupport.idle();
        return activity.selectedSticker;
    }

    @Test
    public void typedTextLandsOnThePhotoInTheColourAndFontPicked() {
        // Colour position 2 gives red and position 4 gives blue in the colour list.
        StickerView red = addText("Hello", 2, 1);
        StickerView blue = addText("World", 4, 2);
        assertNotSame(red, blue);
        assertSame(activity.canvasLayout, red.getParent());
        assertTrue(hasColor(red, Color.RED) && !hasColor(red, Color.BLUE));
        assertTrue(hasColor(blue, Color.BLUE));
    }

    @Test
    public void emptyTextCancelAndQuickSecondClicksAddNothing() {
        int stickers = activity.canvasLayout.getChildCount();
        type("");
        panel.doneButton.performClick();
        // Done with empty text still closes the panel but adds no sticker.
        assertEquals(0, activity.editorFlipper.getDisplayedChild());
        type("Gone");
        panel.cancelButton.performClick();
        assertEquals("", panel.inputText.getText().toString());
        assertEquals(stickers, activity.canvasLayout.getChildCount());

        // Opened without waiting, so the done click that follows is ignored.
        activity.findViewById(R.id.iv_addtext).performClick();
        EditorTestSupport.idle();
        panel.inputText.setText("Later");
        panel.doneButton.performClick();
        assertEquals(stickers, activity.canvasLayout.getChildCount());
        // After 500 ms a done click is accepted and adds exactly one sticker.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        panel.doneButton.performClick();
        assertEquals(stickers + 1, activity.canvasLayout.getChildCount());
    }
}
