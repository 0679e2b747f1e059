/*
 * Places image views inside a RelativeLayout and blurs bitmaps with a two-pass box blur. The blur
 * reads every pixel into an array once. blurLines then runs along each row into a second array,
 * and again down each column back into the first. The result is written to the bitmap in one call.
 * clamp keeps the window inside a line, and add keeps running per-channel sums, so each pixel
 * costs the same whatever the radius.
 */
package a.q;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * View and bitmap helpers of the editor.
 */
public class y {

    /**
     * An ImageView of w by h pixels placed at x, y in a RelativeLayout.
     */
    public static ImageView a(Context context, int x, int y, int w, int h) {
        ImageView imageView = new ImageView(context);
        // The margins take effect only once the view is added to a RelativeLayout; x and y are
        // offsets from its top left corner.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
        params.leftMargin = x;
        params.topMargin = y;
        imageView.setLayoutParams(params);
        return imageView;
    }

    /**
     * A box blur of the given radius (0 to 25, 0 leaves the pixels as they are). With inPlace the
     * bitmap itself is blurred when it is mutable; otherwise a blurred copy is returned. No
     * bitmap, as before a photo is loaded, gives none.
     */
    public static Bitmap a(Bitmap bitmap, int radius, boolean inPlace) {
        if (bitmap == null) {
            return null;
        }
        // A copy is always ARGB_8888 and mutable, so setPixels below works even when the source
        // bitmap is immutable.
        Bitmap out = inPlace && bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        // Out-of-range radii are pinned: 40 becomes 25 and -3 becomes 0.
        radius = Math.max(0, Math.min(25, radius));
        int w = out.getWidth();
        int h = out.getHeight();
        int[] pixels = new int[w * h];
        out.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] temp = new int[w * h];
        blurLines(pixels, temp, w, h, 1, w, radius);
        // The second pass reads temp and writes back into pixels, so pixels holds the finished
        // rows-then-columns result.
        blurLines(temp, pixels, h, w, w, 1, radius);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /**
     * Averages each pixel with its neighbours within radius along lines of length pixels, each
     * step apart; lines start lineStep apart. Edges repeat the end pixel.
     */
    private static void blurLines(int[] in, int[] out, int length, int lines, int step, int lineStep, int radius) {
        int count = 2 * radius + 1;
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            long[] sum = new long[4];
            // The window starts centred on index 0; clamp repeats the first pixel for the
            // positions before it.
            for (int i = -radius; i <= radius; i++) {
                add(sum, in[start + clamp(i, length) * step], 1);
            }
            for (int i = 0; i < length; i++) {
                out[start + i * step] = (int) (sum[0] / count) << 24 | (int) (sum[1] / count) << 16
                    | (int) (sum[2] / count) << 8 | (int) (sum[3] / count);
                // Slide the window one step: with radius 2 and length 5 the first window reads
                // indices 0,0,0,1,2; after output 0 it adds index 3 and drops index 0, giving
                // 0,0,1,2,3 for output 1.
                add(sum, in[start + clamp(i + radius + 1, length) * step], 1);
                add(sum, in[start + clamp(i - radius, length) * step], -1);
            }
        }
    }

    private static int clamp(int i, int length) {
        return Math.max(0, Math.min(length - 1, i));
    }

    private static void add(long[] sum, int color, int sign) {
        // The unsigned shift keeps alpha at 0 to 255, so a negative int colour does not give a
        // negative sum.
        sum[0] += sign * (color >>> 24);
        sum[1] += sign * (color >> 16 & 0xff);
        sum[2] += sign * (color >> 8 & 0xff);
        sum[3] += sign * (color & 0xff);
    }
}
