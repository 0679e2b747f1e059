/*
 * Turns a pick in the border list into clearing or replacing the image on the editor's background
 * view.
 */
package app.slideshow.photo.video.maker.editor;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.editor.option.adapter.listener.IntSelectListener;

import com.bririlia.slideshow.videomakerphotowithsong.photovideomakerwithsong.module_editor.EditorActivity;

/**
 * Position 0 takes the border off the photo; any other shows borderIds[position] over it.
 */
public class BorderSelectListener implements IntSelectListener {
    public final EditorActivity activity;

    public BorderSelectListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        // The early return means no load starts for the empty entry.
        if (position == 0) {
            EditorActivity.getBackgroundView(activity).setImageDrawable(null);
            return;
        }
        // The image arrives through the callback below: its a method casts the received resource
        // to Bitmap and shows it on the same view that position 0 clears, while c does nothing.
        b.d.a.c_2.a(activity).b().a(activity.borderIds[position]).a(new b.d.a.s.j.c_2() {
            @Override
            public void c(Drawable drawable) {
            }

            @Override
            public void a(Object resource, b.d.a.s.k.b_2 transition) {
                EditorActivity.getBackgroundView(activity).setImageBitmap((Bitmap) resource);
            }
        });
    }
}
