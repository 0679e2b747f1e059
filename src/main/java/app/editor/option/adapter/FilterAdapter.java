/*
 * Configures BorderAdapter for filter values with the editor's strip colours, starting with the
 * first entry framed. Picks go to a FilterSelectHandler, which reads the value by position.
 */
package app.editor.option.adapter;

import android.content.Context;

import app.editor.option.FilterSelectHandler;
import app.slideshow.photo.video.maker.editor.border.BorderAdapter;

import com.bririlia.slideshow.videomakerphotowithsong.photovideomakerwithsong.R;

/**
 * The row of a filter category's drawables; the picked one is framed.
 */
public class FilterAdapter extends BorderAdapter {
    public FilterAdapter(Context context, int[] values, FilterSelectHandler handler) {
        super(context, values, handler, context.getResources().getColor(R.color.bottomstripup),
            context.getResources().getColor(R.color.colorPrimaryDark), true);
    }
}
