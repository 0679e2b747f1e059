/*
 * Base activity that stores the screen width in ScreenSize on every creation and starts background
 * tasks for its subclasses.
 */
package app.slideshow.photo.video.maker.base;

import a.k.a.d_2;

import android.os.AsyncTask;
import android.os.Bundle;

import app.slideshow.photo.video.maker.utils.ScreenSize;

public class BaseActivity extends d_2 {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The editing area is a square as wide as the screen.
        ScreenSize.width = getResources().getDisplayMetrics().widthPixels;
        ScreenSize.size = ScreenSize.width;
    }

    /**
     * Runs the task's work off the main thread; its result is delivered back on the main thread.
     */
    public void runTask(AsyncTask<Void, Void, ?> task) {
        // An AsyncTask can be executed only once, so each call needs a fresh task.
        task.execute();
    }
}
