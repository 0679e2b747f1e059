// Stand-in for the support library's Fragment, under the obfuscated name the callers use:
// a(Bundle) create, a(LayoutInflater, ViewGroup, Bundle) create the view, m() the activity,
// s() the context, D() the resources, Y() view destroyed. The transaction record a_2 drives it.
package a.k.a;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class c_2 {
    d_2 activity;
    View view;

    public void a(Bundle savedInstanceState) {
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void Y() {
    }

    public final d_2 m() {
        return activity;
    }

    public final Context s() {
        return activity;
    }

    /**
     * Throws NullPointerException before the fragment is added, where the library throws
     * IllegalStateException.
     */
    public final Resources D() {
        return activity.getResources();
    }
}
