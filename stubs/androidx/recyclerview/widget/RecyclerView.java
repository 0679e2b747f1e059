// Stand-in for androidx RecyclerView: shows every item of its adapter in a scrollable row (or
// column, as the layout manager's orientation says) and builds the items anew when the adapter
// reports a change.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * Extends HorizontalScrollView, so only horizontal layouts scroll; the library scrolls both ways
 * and binds only visible items.
 */
public class RecyclerView extends HorizontalScrollView {
    public static final int HORIZONTAL = 0;
    private final LinearLayout items;
    private Adapter adapter;
    private ItemAnimator itemAnimator;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        items = new LinearLayout(context);
        addView(items);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        items.setOrientation(layoutManager.orientation == HORIZONTAL ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        rebuild();
    }

    public void setItemAnimator(ItemAnimator itemAnimator) {
        this.itemAnimator = itemAnimator;
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        // Builds a fresh holder per item on every change, with view type 0; the library reuses
        // holders.
        items.removeAllViews();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewHolder holder = adapter.onCreateViewHolder(items, 0);
            adapter.onBindViewHolder(holder, position);
            items.addView(holder.itemView);
            if (itemAnimator != null) {
                itemAnimator.animateAdd(holder.itemView);
            }
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.rebuild();
            }
        }
    }

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public static class LayoutManager {
        int orientation;
    }

    public abstract static class ItemAnimator {
        public abstract void animateAdd(View item);
    }
}
