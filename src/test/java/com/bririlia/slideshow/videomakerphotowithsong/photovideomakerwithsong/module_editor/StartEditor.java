/*
 * Starts the editor outside the regular test run and writes a picture of the whole window to a PNG
 * file, taking the photo path from the image system property and the output file from shot.
 */
package com.bririlia.slideshow.videomakerphotowithsong.photovideomakerwithsong.module_editor;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;

/**
 * The start, left out of the test run: Robolectric is the host that starts EditorActivity with
 * the extra "editImage" naming -Dimage, and what the screen shows is written to -Dshot.
 * mvn test -Dtest=StartEditor -Dimage=photo.jpg -Dshot=editor.png
 */
@RunWith(RobolectricTestRunner.class)
public class StartEditor {
    @Test
    public void start() throws Exception {
        // With no image property the path is null, so the intent carries no extra and the editor
        // falls back to ImageHolder.path.
        EditorActivity activity = EditorTestSupport.start(System.getProperty("image")).get();
        // The decor view has been laid out by setup(), so it has a size to draw.
        Bitmap screen = EditorTestSupport.draw(activity.getWindow().getDecorView());
        try (FileOutputStream out = new FileOutputStream(System.getProperty("shot", "editor.png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
