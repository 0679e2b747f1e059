// Stand-in for the support library's AlertDialog: k.a_2 is its builder, whose params a_5 hold
// the message (h), cancelable (r), positive text and listener (i, k), negative text and listener
// (l, n); b() builds and shows it through the framework's AlertDialog.
package a.a.k;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class k {
    public static class Params {
        public CharSequence h;
        public boolean r = true;
        public CharSequence i;
        public DialogInterface.OnClickListener k;
        public CharSequence l;
        public DialogInterface.OnClickListener n;
    }

    public static class a_2 {
        public final Params a_5 = new Params();
        private final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        /**
         * Returns a framework android.app.AlertDialog, unlike the support library, whose builder
         * makes its own AlertDialog class.
         */
        public AlertDialog b() {
            return new AlertDialog.Builder(context)
                .setMessage(a_5.h)
                .setCancelable(a_5.r)
                .setPositiveButton(a_5.i, a_5.k)
                .setNegativeButton(a_5.l, a_5.n)
                .show();
        }
    }
}
