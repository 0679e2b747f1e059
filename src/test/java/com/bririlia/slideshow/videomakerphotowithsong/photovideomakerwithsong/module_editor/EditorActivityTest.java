/*
 * Robolectric tests of opening the editor. The first test checks the loaded photo, its blurred
 * copy behind it and the panel and highlight each tool button gives; the second covers an intent
 * without an extra, which falls back to ImageHolder.path, and a path with no file, which leaves
 * the editor with no photo.
 */
package com.bririlia.slideshow.videomakerphotowithsong.photovideomakerwithsong.module_editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import app.slideshow.photo.video.maker.utils.ImageHolder;
import app.slideshow.photo.video.maker.utils.ScreenSize;

import com.bririlia.slideshow.videomakerphotowithsong.photovideomakerwithsong.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditorActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void opensThePhotoOverItsBlurredCopyAndEachToolShowsItsPanel() throws Exception {
        EditorActivity activity = EditorTestSupport.start(EditorTestSupport.photo(folder.getRoot())).get();

        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        Bitmap photo = activity.editBitmap;
        // The loaded photo is scaled so that its width is ScreenSize.size, not the 200 pixels of
        // the file.
        assertEquals(ScreenSize.size, photo.getWidth());
        assertSame(photo, ((BitmapDrawable) activity.cropperView.getmImageView().getDrawable()).getBitmap());
        Bitmap blurred = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.ivBackgroundBlur)).getDrawable()).getBitmap();
        // The seam between the red and blue halves sits at half the width; a blur mixes the two
        // colours there, so both channels rise above 60.
        int middle = blurred.getWidth() / 2;
        int edge = blurred.getPixel(middle, blurred.getHeight() / 2);
        assertTrue("red and blue mix at the seam", Color.red(edge) > 60 && Color.blue(edge) > 60);
        // Far from the seam the blur keeps the colour; the tolerance of 30 covers JPEG loss and
        // the blur's spread.
        assertEquals(Color.red(photo.getPixel(2, 2)), Color.red(blurred.getPixel(2, 2)), 30);

        int[] tools = {R.id.iv_blur, R.id.iv_filter, R.id.iv_background, R.id.iv_border, R.id.iv_emoji, R.id.iv_addtext, R.id.iv_tools};
        int selected = activity.getResources().getColor(R.color.colorPrimaryDark);
        for (int i = 0; i < tools.length; i++) {
            activity.findViewById(tools[i]).performClick();
            // Tool i shows flipper child i + 1, because child 0 is the state with no panel open.
            assertEquals(i + 1, activity.editorFlipper.getDisplayedChild());
            for (int j = 0; j < tools.length; j++) {
                // The cast requires each tool's background to be a ColorDrawable; the check then
                // allows only the clicked tool to carry the selected colour.
                int color = ((ColorDrawable) activity.findViewById(tools[j]).getBackground()).getColor();
                assertEquals(i == j, color == selected);
            }
        }
    }

    @Test
    public void withoutExtrasOpensTheHeldPathAndAMissingFileLeavesItEmpty() throws Exception {
        // ImageHolder.path is static and is read when the intent has no extra, so it must be set
        // before start(null).
        ImageHolder.path = EditorTestSupport.photo(folder.getRoot());
        assertNotNull(EditorTestSupport.start(null).get().editBitmap);

        EditorActivity empty = EditorTestSupport.start(folder.getRoot() + "/missing.jpg").get();
        assertNull(empty.editBitmap);
        assertNull(empty.cropperView.getmImageView().getDrawable());
        assertEquals(View.GONE, empty.findViewById(R.id.progressBar).getVisibility());
        empty.blurSeekBar.setProgress(5);
        // Moving the blur slider with no photo must not throw; the blurred background then holds a
        // null bitmap.
        assertNull(((BitmapDrawable) empty.blurBackgroundView.getDrawable()).getBitmap());
    }
}
