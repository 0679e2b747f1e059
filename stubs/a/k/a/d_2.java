// Stand-in for the support library's FragmentActivity: p() gives its fragment manager, whose
// a() begins a transaction (a_2) and a(String) finds an added fragment by its tag.
package a.k.a;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class d_2 extends Activity {
    final Map<String, c_2> fragments = new HashMap<>();
    private final Manager manager = new Manager();

    public Manager p() {
        return manager;
    }

    public class Manager {
        public p a() {
            return new a_2(d_2.this);
        }

        public c_2 a(String tag) {
            return fragments.get(tag);
        }
    }

    @Override
    protected void onDestroy() {
        // Only Y() runs here; the library also destroys and detaches each fragment.
        for (c_2 fragment : fragments.values()) {
            fragment.Y();
        }
        super.onDestroy();
    }
}
