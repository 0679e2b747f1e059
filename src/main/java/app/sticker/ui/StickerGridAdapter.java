/*
 * Supplies the cells of one sticker page to a grid: each entry of iconIds becomes a square
 * ImageView whose side is a sixth of ScreenSize.width, padded on every side by an eighth of that
 * side. Callers fill or replace iconIds before the grid asks for views. An empty list gives a
 * count of zero and no cells.
 */
package app.sticker.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.slideshow.photo.video.maker.utils.ScreenSize;

import java.util.ArrayList;
import java.util.List;

/**
 * The icons of one sticker page, a square cell each, six cells to a row of the screen.
 */
public class StickerGridAdapter extends BaseAdapter {
    /**
     * Used only to create new ImageViews when the grid offers no view to reuse.
     */
    public final Context context;
    /**
     * The item ids are list positions, so callers may replace this list without stable ids being
     * expected.
     */
    public List<Integer> iconIds = new ArrayList<>();

    public StickerGridAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return iconIds.size();
    }

    @Override
    public Object getItem(int position) {
        return iconIds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is, so every property below is set again on each call;
        // otherwise a reused cell would keep the previous icon.
        ImageView imageView = convertView == null ? new ImageView(context) : (ImageView) convertView;
        // Integer division: with a width of 1080 the side is 180 and the padding 180 / 8 = 22,
        // leaving a 136 pixel icon area.
        int side = ScreenSize.width / 6;
        imageView.setLayoutParams(new AbsListView.LayoutParams(side, side));
        imageView.setPadding(side / 8, side / 8, side / 8, side / 8);
        imageView.setImageResource(iconIds.get(position));
        return imageView;
    }
}
