/*
 * Writes the editing square to a file and returns its path to the calling activity. onPreExecute
 * renders mainLayout into a bitmap on the main thread. doInBackground compresses that bitmap to
 * outputPath. onPostExecute, back on the main thread, sets the result and finishes the editor.
 */
package app.slideshow.photo.video.maker.editor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.view.View;

import com.bririlia.slideshow.videomakerphotowithsong.photovideomakerwithsong.R;
import com.bririlia.slideshow.videomakerphotowithsong.photovideomakerwithsong.module_editor.EditorActivity;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves what the editing square shows as a JPEG at the activity's outputPath, then hands that
 * path back to the caller and closes the editor.
 */
public class SaveImageTask extends AsyncTask<Void, Void, String> {
    private final EditorActivity activity;
    private Bitmap bitmap;

    public SaveImageTask(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        // Views are drawn on the main thread; only the file is written in the background.
        View square = activity.mainLayout;
        // The bitmap takes the square's laid-out size in pixels, so the saved image is as large as
        // the square on screen.
        bitmap = Bitmap.createBitmap(square.getWidth(), square.getHeight(), Bitmap.Config.ARGB_8888);
        square.draw(new Canvas(bitmap));
    }

    @Override
    protected String doInBackground(Void... voids) {
        try (FileOutputStream out = new FileOutputStream(activity.outputPath)) {
            // Quality is 95 of 100, and try-with-resources closes the stream whether compress
            // succeeds or throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            return activity.outputPath;
        } catch (IOException e) {
            e.printStackTrace();
            // A null result tells onPostExecute that the write failed.
            return null;
        }
    }

    @Override
    protected void onPostExecute(String path) {
        activity.findViewById(R.id.progressBar).setVisibility(View.GONE);
        // On failure the editor stays open and no result is set.
        if (path == null) {
            return;
        }
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("editImage", path));
        activity.finish();
    }
}
