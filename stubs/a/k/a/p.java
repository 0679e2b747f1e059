// Stand-in for the support library's FragmentTransaction: a(fragment) hides it, b(fragment)
// shows it, a() commits the steps in order.
package a.k.a;

public abstract class p {
    public abstract p a(c_2 fragment);

    public abstract p b(c_2 fragment);

    public abstract int a();
}
