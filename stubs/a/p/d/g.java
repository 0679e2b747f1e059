// Stand-in for the list library's default item animator: an item that RecyclerView adds fades in.
package a.p.d;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class g extends RecyclerView.ItemAnimator {
    @Override
    public void animateAdd(View item) {
        item.setAlpha(0f);
        item.animate().alpha(1f).setDuration(120);
    }
}
