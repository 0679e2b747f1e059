// Stand-in for the image loader's target: a(resource, transition) receives the loaded bitmap,
// c(placeholder) is called when the load is cleared.
package b.d.a.s.j;

import android.graphics.drawable.Drawable;

import b.d.a.s.k.b_2;

public abstract class c_2 {
    public abstract void a(Object resource, b_2 transition);

    public abstract void c(Drawable placeholder);
}
