/*
 * List adapter shared by the editor's pick rows. Each cell is a square view whose background
 * colour shows in its padding as a frame. onBindViewHolder picks that colour by comparing the
 * cell's position with selected. Subclasses change the cell through createItem and bindItem, and
 * change what a tap reports through valueAt.
 */
package app.slideshow.photo.video.maker.editor.border;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.editor.option.adapter.listener.IntSelectListener;

import com.bririlia.slideshow.videomakerphotowithsong.photovideomakerwithsong.R;

/**
 * A row of drawables; the picked one is framed in selectedColor, the others sit on normalColor.
 * A tap reports the item's value, its position here, to the listener.
 */
public class BorderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Not final: CategoryClickListener swaps in another category's values and then notifies the
     * adapter.
     */
    public int[] ids;
    public final IntSelectListener listener;
    public final int normalColor;
    public final int selectedColor;
    /**
     * The framed position, -1 for none.
     */
    public int selected;

    /**
     * With selectFirst the first item, the "none" entry, starts framed.
     */
    public BorderAdapter(Context context, int[] ids, IntSelectListener listener, int normalColor, int selectedColor, boolean selectFirst) {
        this.ids = ids;
        this.listener = listener;
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        this.selected = selectFirst ? 0 : -1;
    }

    @Override
    public int getItemCount() {
        return ids.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Both sizes come from dimension resources, so cells follow screen density.
        int side = (int) context.getResources().getDimension(R.dimen._60sdp);
        int frame = (int) context.getResources().getDimension(R.dimen._5sdp);
        View item = createItem(context);
        item.setLayoutParams(new ViewGroup.LayoutParams(side, side));
        // The padding is the frame's width; the background colour shows only in this band around
        // the content.
        item.setPadding(frame, frame, frame, frame);
        return new RecyclerView.ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindItem(holder.itemView, position);
        holder.itemView.setBackgroundColor(position == selected ? selectedColor : normalColor);
        // The click captures the position bound here. A tap calls notifyDataSetChanged, which
        // rebinds every cell, moving the frame and refreshing the captured positions.
        holder.itemView.setOnClickListener(v -> {
            selected = position;
            notifyDataSetChanged();
            // selected is updated and the redraw requested before the listener runs, so a listener
            // that reads selected sees the new value.
            listener.onItemSelected(valueAt(position));
        });
    }

    protected View createItem(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return imageView;
    }

    protected void bindItem(View item, int position) {
        ((ImageView) item).setImageResource(ids[position]);
    }

    /**
     * The base adapter reports positions; ColorAdapter overrides this to report colours.
     */
    protected int valueAt(int position) {
        return position;
    }
}
