/*
 * Static fields shared across activities; both are 0 until BaseActivity.onCreate first runs.
 */
package app.slideshow.photo.video.maker.utils;

/**
 * Screen measures in pixels, set by BaseActivity: width is the screen width and size the side of
 * the square editing area, which spans it.
 */
public class ScreenSize {
    public static int size;
    public static int width;
}
