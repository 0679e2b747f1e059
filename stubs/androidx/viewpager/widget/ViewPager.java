// Stand-in for androidx ViewPager: shows one page of its adapter at a time, a horizontal swipe
// moves to the next or previous page, and the listener set with a(j) hears of the page selected.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import a.t.a.a_2;

public class ViewPager extends FrameLayout {
    private a_2 adapter;
    private j listener;
    private int current;
    private Object page;
    private float downX;
    private float downY;
    private final int touchSlop;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public interface j {
        void b(int position);
    }

    public static class m implements j {
        @Override
        public void b(int position) {
        }
    }

    public void a(j listener) {
        this.listener = listener;
    }

    public void setAdapter(a_2 adapter) {
        this.adapter = adapter;
        adapter.setObserver(this::dataChanged);
        dataChanged();
    }

    public void setCurrentItem(int item) {
        if (adapter == null || item < 0 || item >= adapter.a() || (page != null && item == current)) {
            return;
        }
        if (page != null) {
            adapter.a(this, current, page);
        }
        current = item;
        // Only the current page is made; the library also keeps one neighbour on each side by
        // default.
        page = adapter.a(this, item);
        if (listener != null) {
            listener.b(item);
        }
    }

    private void dataChanged() {
        // Other positions are ignored; the library moves the page to the position returned.
        if (page != null && adapter.a(page) == -2) {
            adapter.a(this, current, page);
            page = null;
        }
        if (page == null && adapter.a() > 0) {
            current = Math.min(current, adapter.a() - 1);
            page = adapter.a(this, current);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            return false;
        }
        float dx = Math.abs(event.getX() - downX);
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && dx > touchSlop && dx > Math.abs(event.getY() - downY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            if (Math.abs(dx) > touchSlop) {
                // Jumps with no drag animation, unlike the library.
                setCurrentItem(current + (dx < 0 ? 1 : -1));
            }
        }
        return true;
    }
}
