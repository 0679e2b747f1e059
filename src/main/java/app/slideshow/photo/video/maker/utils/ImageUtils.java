/*
 * Static bitmap helpers. The loader decodes in two steps, subsampling and then scaling to an exact
 * longest side. Flips and turns share one matrix transform.
 */
package app.slideshow.photo.video.maker.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

public class ImageUtils {

    /**
     * Decodes the image at path so that its longer side is maxSide. A missing or unreadable file
     * gives null.
     */
    public static Bitmap loadBitmap(String path, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds only the size is read; a file that cannot be read leaves both
        // sizes at or below zero, which the check below turns into null.
        BitmapFactory.decodeFile(path, options);
        int longer = Math.max(options.outWidth, options.outHeight);
        if (longer <= 0) {
            return null;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Doubles the sample size while the halved image still reaches maxSide. Example: a longer
        // side of 4000 with maxSide 1080 gives a sample size of 2 (2000 pixels), since 4 would
        // give 1000; the scale that follows is 1080 / 2000 = 0.54. Images smaller than maxSide are
        // enlarged.
        while (longer / (options.inSampleSize * 2) >= maxSide) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        return bitmap == null ? null : scaleBitmap(bitmap, (float) maxSide / Math.max(bitmap.getWidth(), bitmap.getHeight()));
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, float factor) {
        // Math.max keeps each side at least 1 pixel; for example, a factor of 0.001 on a 500 pixel
        // side would otherwise round to 0.
        int width = Math.max(1, Math.round(bitmap.getWidth() * factor));
        int height = Math.max(1, Math.round(bitmap.getHeight() * factor));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static Bitmap flipHorizontal(Bitmap bitmap) {
        return transform(bitmap, -1, 1, 0);
    }

    public static Bitmap flipVertical(Bitmap bitmap) {
        return transform(bitmap, 1, -1, 0);
    }

    /**
     * Turns the bitmap clockwise by degrees; a negative value turns it the other way.
     */
    public static Bitmap rotate(Bitmap bitmap, float degrees) {
        return transform(bitmap, 1, 1, degrees);
    }

    private static Bitmap transform(Bitmap bitmap, float scaleX, float scaleY, float degrees) {
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY);
        // The matrix scales and then turns about the origin; createBitmap with a matrix sizes the
        // result to the transformed bounds, so a 90 degree turn swaps width and height.
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
