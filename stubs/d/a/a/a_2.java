// Plain stand-in for the ad service: a(activity).a(callback, show) shows no ad and runs the
// callback at once, as the service does once its ad is closed.
package d.a.a;

import android.app.Activity;

public class a_2 {
    public interface i {
        void i();
    }

    public static a_2 a(Activity activity) {
        return new a_2();
    }

    public void a(i callback, boolean show) {
        callback.i();
    }
}
