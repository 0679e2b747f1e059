/*
 * Runs ImageUtils.loadBitmap off the main thread, then hands the result to the editor on the main
 * thread.
 */
package app.slideshow.photo.video.maker.editor;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

import app.slideshow.photo.video.maker.utils.ImageUtils;
import app.slideshow.photo.video.maker.utils.ScreenSize;

import com.bririlia.slideshow.videomakerphotowithsong.photovideomakerwithsong.R;
import com.bririlia.slideshow.videomakerphotowithsong.photovideomakerwithsong.module_editor.EditorActivity;

/**
 * Loads the photo to edit at the size of the editing square, then shows it with its blurred
 * copy behind. A file that cannot be read leaves the editor empty.
 */
public class LoadImageTask extends AsyncTask<Void, Void, Bitmap> {
    private final EditorActivity activity;
    private final String path;

    public LoadImageTask(EditorActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    protected Bitmap doInBackground(Void... voids) {
        // ScreenSize.size is set in BaseActivity.onCreate, so the activity must have been created
        // before this task runs.
        return ImageUtils.loadBitmap(path, ScreenSize.size);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // The spinner is hidden before the null check, so it also goes away when decoding fails.
        activity.findViewById(R.id.progressBar).setVisibility(View.GONE);
        if (bitmap == null) {
            return;
        }
        // Both fields point at the same bitmap object; commitBlur then receives the blur seek
        // bar's current progress.
        activity.editBitmap = bitmap;
        activity.backgroundBitmap = bitmap;
        activity.cropperView.setImageBitmap(bitmap);
        activity.commitBlur(activity.blurSeekBar.getProgress());
    }
}
