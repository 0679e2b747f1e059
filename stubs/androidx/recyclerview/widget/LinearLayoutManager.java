// Stand-in for androidx LinearLayoutManager: k(orientation) sets how RecyclerView lines up items.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
        this(1, false);
    }

    /**
     * reverseLayout is ignored here; the library lays items out reversed.
     */
    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }

    public void k(int orientation) {
        this.orientation = orientation;
    }
}
