/*
 * Draws one sticker through a Matrix that maps bitmap coordinates to view coordinates; moving,
 * scaling and turning change only that matrix. place gives the matrix its first value once the
 * view has a size. corners maps the bitmap's corners through it for the frame, the handles and the
 * pivot. onTouchEvent picks a mode on the down event and applies each move to the matrix.
 */
package app.slideshow.photo.video.maker.editor.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A sticker over the photo. It fills its parent and draws its bitmap through a matrix. While in
 * edit mode it shows a frame with handles: delete (top left), bring to top (top right) and
 * scale/rotate (bottom right); dragging the sticker moves it. A touch on a sticker that is not in
 * edit mode asks for it through onEdit; touches outside the sticker pass to the views below.
 */
public class StickerView extends View {

    /**
     * The listener must be set before touches arrive, because onTouchEvent calls it directly.
     */
    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);

        void onTop(StickerView stickerView);
    }

    /**
     * NONE holds between gestures, DRAG moves the sticker, and SCALE holds while the bottom-right
     * handle is held.
     */
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int SCALE = 2;

    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleRadius;
    private Bitmap bitmap;
    private boolean inEdit;
    /**
     * placed keeps place from resetting the matrix on later size changes; setBitmap clears it so a
     * new bitmap is placed afresh.
     */
    private boolean placed;
    private OperationListener operationListener;
    private int mode = NONE;
    private float lastX;
    private float lastY;

    public StickerView(Context context) {
        this(context, false);
    }

    public StickerView(Context context, boolean inEdit) {
        super(context);
        this.inEdit = inEdit;
        // 12 dp converted to pixels; the stroke is a sixth of that, 2 dp.
        handleRadius = 12 * context.getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(handleRadius / 6);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
        place();
        invalidate();
    }

    public void setImageResource(int resId) {
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /**
     * A new sticker sits in the middle, scaled to half the view at the most.
     */
    private void place() {
        // Before layout the width is 0, so placing waits for onSizeChanged.
        if (placed || bitmap == null || getWidth() == 0) {
            return;
        }
        // Example: a 1000 by 800 view and a 400 by 200 bitmap give min(1.25, 2) = 1.25, so the
        // sticker is 500 by 250 with its corner at (250, 275).
        float scale = Math.min(getWidth() / 2f / bitmap.getWidth(), getHeight() / 2f / bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        placed = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        place();
    }

    /**
     * The corners of the sticker on the view, clockwise from top left, as x, y pairs.
     */
    private float[] corners() {
        // Callers must rule out a null bitmap first, as onDraw and onTouchEvent do.
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        float[] points = {0, 0, w, 0, w, h, 0, h};
        matrix.mapPoints(points);
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, null);
        if (!inEdit) {
            return;
        }
        float[] c = corners();
        paint.setColor(Color.WHITE);
        // The modulo 8 joins the last corner back to the first, closing the frame.
        for (int i = 0; i < 8; i += 2) {
            canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], paint);
        }
        int[] handleColors = {Color.RED, Color.BLUE, Color.GREEN};
        // The handles sit on corners 0, 1 and 2: red top left, blue top right and green bottom
        // right, the same corners that onTouchEvent tests.
        for (int i = 0; i < 3; i++) {
            paint.setColor(handleColors[i]);
            canvas.drawCircle(c[2 * i], c[2 * i + 1], handleRadius, paint);
        }
    }

    private boolean onHandle(float[] c, int corner, MotionEvent event) {
        // The touch area reaches 1.5 times the drawn radius.
        return Math.hypot(event.getX() - c[2 * corner], event.getY() - c[2 * corner + 1]) <= handleRadius * 1.5;
    }

    private boolean onSticker(MotionEvent event) {
        // The touch is mapped back into bitmap coordinates, so the hit test follows any rotation
        // and scale.
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {event.getX(), event.getY()};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= bitmap.getWidth() && point[1] <= bitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float[] c = corners();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The delete and top handles act on the down event and leave mode at NONE, so the
                // following moves only redraw.
                if (inEdit && onHandle(c, 0, event)) {
                    operationListener.onDeleteClick();
                    return true;
                }
                if (inEdit && onHandle(c, 1, event)) {
                    operationListener.onTop(this);
                    return true;
                }
                if (inEdit && onHandle(c, 2, event)) {
                    mode = SCALE;
                } else if (onSticker(event)) {
                    mode = DRAG;
                    if (!inEdit) {
                        operationListener.onEdit(this);
                    }
                } else {
                    // Returning false on the down event leaves the whole gesture to the views
                    // below.
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                } else if (mode == SCALE) {
                    // Scaled and turned about the centre, following the handle.
                    float cx = (c[0] + c[4]) / 2;
                    float cy = (c[1] + c[5]) / 2;
                    float scale = (float) (Math.hypot(event.getX() - cx, event.getY() - cy) / Math.hypot(lastX - cx, lastY - cy));
                    double turn = Math.atan2(event.getY() - cy, event.getX() - cx) - Math.atan2(lastY - cy, lastX - cx);
                    matrix.postScale(scale, scale, cx, cy);
                    matrix.postRotate((float) Math.toDegrees(turn), cx, cy);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                break;
        }
        // Recorded after every handled event, so each move applies only the change since the
        // previous event.
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
