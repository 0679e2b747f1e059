/*
 * Keeps one Matrix as the image's transform. The ScaleGestureDetector scales it about the pinch
 * focus, single-finger moves translate it, and resetMatrix rebuilds it when the image or the view
 * size changes. fill remembers the last mode asked for, so those automatic resets keep it; it
 * starts as false, which fits the image inside the view.
 */
package app.slideshow.photo.video.maker.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An image that one finger drags and two fingers pinch to zoom. The callback hears when each
 * gesture starts and ends.
 */
public class TouchImageView extends ImageView {

    public interface GestureCallback {
        void onGestureStarted();

        void onGestureEnded();
    }

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private GestureCallback gestureCallback;
    private boolean fill;
    private float lastX;
    private float lastY;

    public TouchImageView(Context context) {
        super(context);
        // The MATRIX scale type is needed for setImageMatrix to take effect.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is relative to the previous scale event and is applied about the
                // fingers' midpoint, so the point under the pinch stays put.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    public void setGestureCallback(GestureCallback gestureCallback) {
        this.gestureCallback = gestureCallback;
    }

    /**
     * Centres the image, scaled so that it fills the whole view (fill) or fits whole inside it.
     */
    public void resetMatrix(boolean fill) {
        // fill is stored before the early return, so a call made before layout still takes effect
        // once onSizeChanged runs.
        this.fill = fill;
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0) {
            return;
        }
        float width = drawable.getIntrinsicWidth();
        float height = drawable.getIntrinsicHeight();
        float scaleX = getWidth() / width;
        float scaleY = getHeight() / height;
        // Example: a 1000 by 1000 view and a 2000 by 1000 image give 0.5 and 1; fill uses 1 and
        // shifts by (-500, 0), while fit uses 0.5 and shifts by (0, 250).
        float scale = fill ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - width * scale) / 2, (getHeight() - height * scale) / 2);
        setImageMatrix(matrix);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        // A new image discards any pan or zoom.
        resetMatrix(fill);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetMatrix(fill);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (gestureCallback != null) {
                    gestureCallback.onGestureStarted();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // There is no pan during a pinch or with several fingers down, so pinching does
                // not also drag the image.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    setImageMatrix(matrix);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger that stays leads the drag from where it is.
                int stays = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(stays);
                lastY = event.getY(stays);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (gestureCallback != null) {
                    gestureCallback.onGestureEnded();
                }
                break;
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
