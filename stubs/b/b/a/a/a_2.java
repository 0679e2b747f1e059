// Stand-in for the over-scroll decoration library: a(list) lets the list show its over-scroll
// effect at both ends.
package b.b.a.a;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class a_2 {
    public static void a(RecyclerView recyclerView) {
        recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }
}
