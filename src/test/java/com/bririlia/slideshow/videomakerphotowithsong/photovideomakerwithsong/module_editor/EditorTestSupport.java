/*
 * Helpers shared by the editor tests. photo writes a two-colour JPEG, start opens EditorActivity
 * with background work run inline and the main looper drained, and the touch, drag, pick and draw
 * helpers drive and read views as a user would. Callers must call idle again after any step that
 * posts work to the main looper.
 */
package com.bririlia.slideshow.videomakerphotowithsong.photovideomakerwithsong.module_editor;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Starts the editor as Android does and makes test photos. */
final class EditorTestSupport {
    private EditorTestSupport() {
    }

    /** A JPEG photo, left half red and right half blue. */
    static String photo(File dir) throws IOException {
        // 200 by 120 with the seam at x = 100; JPEG at quality 95 alters colours slightly, so
        // tests compare them within a tolerance.
        Bitmap bitmap = Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        for (int x = 100; x < 200; x++) {
            for (int y = 0; y < 120; y++) {
                bitmap.setPixel(x, y, Color.BLUE);
            }
        }
        // The file name is fixed, so a second call in the same folder overwrites the first photo.
        File file = new File(dir, "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file.getPath();
    }

    /** Starts EditorActivity with the extra "editImage" (none when path is null), load finished. */
    static ActivityController<EditorActivity> start(String path) {
        // Runs AsyncTask work on the calling thread; this must happen before setup() so that the
        // photo load completes during startup.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class);
        if (path != null) {
            intent.putExtra("editImage", path);
        }
        // setup() takes the activity through create, start, resume and the first layout; idle()
        // then runs whatever the load posted back to the main thread.
        ActivityController<EditorActivity> controller = Robolectric.buildActivity(EditorActivity.class, intent).setup();
        idle();
        return controller;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the item at position of a list. */
    static void pick(View list, int position) {
        ((ViewGroup) ((ViewGroup) list).getChildAt(0)).getChildAt(position).performClick();
    }

    /** Whether the image view shows the drawable resource as it decodes. */
    static boolean shows(ImageView view, int resId) {
        Bitmap expected = BitmapFactory.decodeResource(view.getResources(), resId);
        // Compares pixels with sameAs rather than drawable identity; a drawable that is null or
        // not a BitmapDrawable gives false.
        return view.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) view.getDrawable()).getBitmap().sameAs(expected);
    }

    /** One touch event, dispatched as the parent does; tells whether a view took it. */
    static boolean touch(View view, int action, float x, float y) {
        // Down time and event time are both 0, and the meta state is 0.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        boolean taken = view.dispatchTouchEvent(event);
        // The event goes back to the pool after dispatch, so no view may keep it.
        event.recycle();
        return taken;
    }

    /** A finger put down at one point, moved to another and lifted. */
    static void drag(View view, float fromX, float fromY, float toX, float toY) {
        touch(view, MotionEvent.ACTION_DOWN, fromX, fromY);
        // One move at the midpoint and one at the end: from (300, 40) to (60, 40) the moves land
        // at (180, 40) and (60, 40).
        touch(view, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2);
        touch(view, MotionEvent.ACTION_MOVE, toX, toY);
        touch(view, MotionEvent.ACTION_UP, toX, toY);
    }

    /** What the view shows, drawn into a bitmap. */
    static Bitmap draw(View view) {
        // The view must already be laid out; a zero width or height makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
