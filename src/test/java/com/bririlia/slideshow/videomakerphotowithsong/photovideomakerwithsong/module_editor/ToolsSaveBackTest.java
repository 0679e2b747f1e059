/*
 * Robolectric tests of the photo tools, saving and the back button. They flip and rotate the
 * photo, switch between fill and fit, drag the photo while the grid shows, save the result twice
 * and check that back closes an open panel before asking to leave.
 */
package com.bririlia.slideshow.videomakerphotowithsong.photovideomakerwithsong.module_editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.bririlia.slideshow.videomakerphotowithsong.photovideomakerwithsong.R;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ToolsSaveBackTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Reads one of the nine matrix entries, indexed by Matrix constants such as MSCALE_X or
     * MTRANS_X.
     */
    private static float matrixValue(ImageView image, int index) {
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        return values[index];
    }

    @Test
    public void flippedRotatedPhotoWithAStickerIsSavedTwice() throws Exception {
        EditorActivity activity = EditorTestSupport.start(EditorTestSupport.photo(folder.getRoot())).get();
        activity.findViewById(R.id.imageFlipH).performClick();
        activity.findViewById(R.id.imageRotateRight).performClick();
        Bitmap photo = activity.editBitmap;
        // The 200 by 120 photo turned a quarter turn becomes taller than it is wide.
        assertTrue(photo.getHeight() > photo.getWidth());
        // Red was on the left: flipped it is on the right, turned right it is at the bottom.
        assertTrue(Color.blue(photo.getPixel(photo.getWidth() / 2, 5)) > 200);
        assertTrue(Color.red(photo.getPixel(photo.getWidth() / 2, photo.getHeight() - 5)) > 200);
        activity.addStickerFromResource(R.drawable.s01);
        EditorTestSupport.idle();

        String[] saved = new String[2];
        for (int i = 0; i < 2; i++) {
            // Each save click waits a second first, so that it is not dropped as too soon after
            // the previous click.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            activity.findViewById(R.id.llSave).performClick();
            EditorTestSupport.idle();
            ShadowActivity shadow = shadowOf(activity);
            assertEquals(Activity.RESULT_OK, shadow.getResultCode());
            saved[i] = shadow.getResultIntent().getStringExtra("editImage");
        }
        // Each save writes a new file rather than overwriting the previous one.
        assertNotEquals(saved[0], saved[1]);
        assertTrue(activity.isFinishing());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        int sticker = BitmapFactory.decodeResource(activity.getResources(), R.drawable.s01).getPixel(24, 24);
        for (String path : saved) {
            Bitmap jpeg = BitmapFactory.decodeFile(path);
            int side = jpeg.getWidth();
            // The saved image is a square as wide as mainLayout.
            assertEquals(activity.mainLayout.getWidth(), side);
            int middle = jpeg.getPixel(side / 2, side / 2);
            // The sticker was placed at the middle, so the centre pixel carries its colour; the
            // tolerance covers JPEG loss.
            assertTrue(Math.abs(Color.green(middle) - Color.green(sticker)) < 20);
            // The portrait photo shows its blue half above the sticker and its red half below it.
            assertTrue(Color.blue(jpeg.getPixel(side / 2, side / 4 - 20)) > 200);
            assertTrue(Color.red(jpeg.getPixel(side / 2, side - side / 4 + 20)) > 200);
        }
    }

    @Test
    public void fillFitAndGesturesMoveThePhotoAndToolsWaitForIt() throws Exception {
        EditorActivity empty = EditorTestSupport.start(folder.getRoot() + "/none.jpg").get();
        empty.findViewById(R.id.imageFlipV).performClick();
        empty.findViewById(R.id.imageRotateLeft).performClick();
        // Flipping and rotating with no photo must do nothing and must not throw.
        assertNull(empty.editBitmap);

        EditorActivity activity = EditorTestSupport.start(EditorTestSupport.photo(folder.getRoot())).get();
        ImageView image = activity.cropperView.getmImageView();
        float fit = matrixValue(image, Matrix.MSCALE_X);
        activity.findViewById(R.id.imageScreenIn).performClick();
        // Fill mode scales the landscape photo to the view height.
        assertEquals(image.getHeight() / (float) activity.editBitmap.getHeight(), matrixValue(image, Matrix.MSCALE_X), 0.01f);
        activity.findViewById(R.id.imageScreenExit).performClick();
        assertEquals(fit, matrixValue(image, Matrix.MSCALE_X), 0.01f);

        activity.addStickerFromResource(R.drawable.s01);
        EditorTestSupport.idle();
        View grid = activity.cropperView.getmGridView();
        int third = grid.getWidth() / 3;
        // A down on the photo shows the grid, so a line pixel at a third of the width, near the
        // top, is not transparent.
        EditorTestSupport.touch(activity.mainLayout, MotionEvent.ACTION_DOWN, 10, 10);
        assertNotEquals(0, EditorTestSupport.draw(grid).getPixel(third, 5));
        EditorTestSupport.touch(activity.mainLayout, MotionEvent.ACTION_MOVE, 40, 30);
        EditorTestSupport.touch(activity.mainLayout, MotionEvent.ACTION_UP, 40, 30);
        // The grid hides again on the up.
        assertEquals(0, EditorTestSupport.draw(grid).getPixel(third, 5));
        // The drag from x = 10 to x = 40 moves the photo by 30 in x.
        assertEquals(30, matrixValue(image, Matrix.MTRANS_X), 0.5f);
        int q = activity.canvasLayout.getWidth() / 4;
        // Just outside the sticker's top-left corner the sticker draws nothing after the photo has
        // been touched.
        assertEquals(0, EditorTestSupport.draw(activity.selectedSticker).getPixel(q - 6, q - 6));
    }

    @Test
    public void backClosesAPanelThenAsksBeforeLeaving() throws Exception {
        EditorActivity activity = EditorTestSupport.start(EditorTestSupport.photo(folder.getRoot())).get();
        activity.findViewById(R.id.iv_border).performClick();
        activity.findViewById(R.id.imageBack).performClick();
        assertEquals(0, activity.editorFlipper.getDisplayedChild());
        // With a panel open, back only closes it, and no dialog is shown.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        activity.findViewById(R.id.imageBack).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to exit?", shadowOf(dialog).getMessage().toString());
        // The negative button closes the dialog and leaves the editor open.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        EditorTestSupport.idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // The system back key takes the same path as the back button, and the positive answer
        // finishes the activity.
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        EditorTestSupport.idle();
        assertTrue(activity.isFinishing());
    }
}
