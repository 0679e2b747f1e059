// Stand-in for the image loader: a(activity).b().a(Integer resId).a(target) decodes the drawable
// resource as a bitmap and hands it to the target's a(Object, b_2); a resource that gives no
// bitmap clears the target through c(Drawable).
package b.d.a;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;


public class c_2 {
    private final Activity activity;
    private Integer resId;

    private c_2(Activity activity) {
        this.activity = activity;
    }

    public static c_2 a(Activity activity) {
        return new c_2(activity);
    }

    public c_2 b() {
        return this;
    }

    public c_2 a(Integer resId) {
        this.resId = resId;
        return this;
    }

    public void a(b.d.a.s.j.c_2 target) {
        // Decodes synchronously here; the library loads in the background and calls back later.
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), resId);
        if (bitmap == null) {
            target.c(null);
        } else {
            target.a(bitmap, null);
        }
    }
}
