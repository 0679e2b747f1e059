/*
 * A shared static field that stays null until assigned and keeps its value until reassigned.
 */
package app.slideshow.photo.video.maker.utils;

/**
 * The path of the image that the editor opens when its Intent names none.
 */
public class ImageHolder {
    public static String path;
}
