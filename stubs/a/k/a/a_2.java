// Stand-in for the support library's transaction record: a(containerId, fragment, tag, 1) adds
// the fragment into that container (create, build its view, put it there); g is the transition.
// Steps run in order when the transaction is committed.
package a.k.a;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class a_2 extends p {
    public int g;
    private final d_2 activity;
    private final List<Runnable> steps = new ArrayList<>();

    a_2(d_2 activity) {
        this.activity = activity;
    }

    public p a(final int containerId, final c_2 fragment, final String tag, int op) {
        steps.add(() -> {
            fragment.activity = activity;
            activity.fragments.put(tag, fragment);
            fragment.a((Bundle) null);
            ViewGroup container = activity.findViewById(containerId);
            fragment.view = fragment.a(activity.getLayoutInflater(), container, null);
            if (fragment.view != null) {
                container.addView(fragment.view);
            }
        });
        return this;
    }

    @Override
    public p a(c_2 fragment) {
        return visibility(fragment, View.GONE);
    }

    @Override
    public p b(c_2 fragment) {
        return visibility(fragment, View.VISIBLE);
    }

    private p visibility(final c_2 fragment, final int visibility) {
        steps.add(() -> {
            if (fragment.view != null) {
                fragment.view.setVisibility(visibility);
            }
        });
        return this;
    }

    /**
     * Runs the steps at once and returns 0, where the library's commit only schedules them and
     * returns a negative number unless added to the back stack.
     */
    @Override
    public int a() {
        for (Runnable step : steps) {
            step.run();
        }
        steps.clear();
        return 0;
    }
}
