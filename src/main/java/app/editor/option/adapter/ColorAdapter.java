/*
 * Feeds a fixed palette to BorderAdapter and overrides both how a cell is drawn and what a tap
 * reports.
 */
package app.editor.option.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import app.editor.option.adapter.listener.IntSelectListener;
import app.slideshow.photo.video.maker.editor.border.BorderAdapter;

/**
 * A row of text colours; a tap frames the colour and reports it packed.
 */
public class ColorAdapter extends BorderAdapter {
    /**
     * Every entry has full alpha, so a tap always reports an opaque colour.
     */
    public static final int[] COLORS = {Color.WHITE, Color.BLACK, Color.RED, Color.GREEN, Color.BLUE,
        Color.YELLOW, Color.CYAN, Color.MAGENTA, 0xffff8800, 0xff8800ff};

    public ColorAdapter(IntSelectListener listener, int normalColor, int selectedColor) {
        super(null, COLORS, listener, normalColor, selectedColor, false);
    }

    /**
     * A cell shows its colour as a flat drawable, not a drawable resource, because ids holds
     * colours here.
     */
    @Override
    protected void bindItem(View item, int position) {
        ((ImageView) item).setImageDrawable(new ColorDrawable(ids[position]));
    }

    /**
     * Reports the colour itself instead of the position the base adapter would give.
     */
    @Override
    protected int valueAt(int position) {
        return ids[position];
    }
}
