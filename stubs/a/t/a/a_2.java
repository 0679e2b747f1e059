// Stand-in for the pager library's PagerAdapter: a() page count, a(ViewGroup, int) makes a page,
// a(ViewGroup, int, Object) drops it, a(View, Object) tells whether a view is that page, a(Object)
// a page's position after a change (-1 unchanged, -2 gone), d() tells the pager the data changed.
package a.t.a;

import android.view.View;
import android.view.ViewGroup;

public abstract class a_2 {
    private Runnable observer;

    public abstract int a();

    public abstract Object a(ViewGroup container, int position);

    public abstract void a(ViewGroup container, int position, Object object);

    public abstract boolean a(View view, Object object);

    public int a(Object object) {
        return -1;
    }

    public void d() {
        if (observer != null) {
            observer.run();
        }
    }

    /**
     * Keeps one observer, replacing any earlier; the library keeps a list of observers.
     */
    public void setObserver(Runnable observer) {
        this.observer = observer;
    }
}
