/*
 * Stacks a gesture-driven TouchImageView and a thirds grid in one FrameLayout, both filling it;
 * the grid is added second, so it is drawn over the photo. Callers put the photo in with
 * setImageBitmap and switch framing with screenIn and screenExit, which only pass true or false to
 * the image view's resetMatrix. The getters expose both children so that callers can show the grid
 * or read the image matrix directly.
 */
package com.bririlia.slideshow.videomakerphotowithsong.photovideomakerwithsong.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.slideshow.photo.video.maker.widget.TouchImageView;

/**
 * The photo of the editing square, movable and zoomable, under a thirds grid that can be shown.
 * The whole photo fits in the square until screenIn makes it fill the square.
 */
public class CropperView extends FrameLayout {
    private final TouchImageView mImageView;
    private final GridView mGridView;

    public CropperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImageView = new TouchImageView(context);
        mGridView = new GridView(context);
        // Added after the image, so the lines lie on top of the photo.
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mGridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TouchImageView getmImageView() {
        return mImageView;
    }

    public GridView getmGridView() {
        return mGridView;
    }

    public void setImageBitmap(Bitmap bitmap) {
        mImageView.setImageBitmap(bitmap);
    }

    public void screenIn() {
        // In the tests, after this call the horizontal scale equals the view height divided by the
        // bitmap height, so a landscape photo fills the square's height.
        mImageView.resetMatrix(true);
    }

    public void screenExit() {
        mImageView.resetMatrix(false);
    }

    /**
     * Lines that cut the square into thirds each way, drawn only while shown.
     */
    public static class GridView extends View {
        private final Paint paint = new Paint();
        /**
         * Starts false, so no lines show until setShowGrid(true) is called.
         */
        private boolean showGrid;

        public GridView(Context context) {
            super(context);
            // A partly transparent white, 2 pixels wide, so the lines stay visible over any photo.
            paint.setColor(0xccffffff);
            paint.setStrokeWidth(2);
        }

        public void setShowGrid(boolean showGrid) {
            this.showGrid = showGrid;
            // Forces a redraw so that the change shows at once.
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (!showGrid) {
                return;
            }
            // Two lines each way, at one and two thirds: on a 300 by 300 view they fall at x and y
            // of 100 and 200.
            for (int i = 1; i < 3; i++) {
                float x = getWidth() * i / 3f;
                float y = getHeight() * i / 3f;
                canvas.drawLine(x, 0, x, getHeight(), paint);
                canvas.drawLine(0, y, getWidth(), y, paint);
            }
        }
    }
}
