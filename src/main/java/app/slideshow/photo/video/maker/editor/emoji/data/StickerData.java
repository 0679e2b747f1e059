/*
 * Pairs a placed sticker view with its source bitmap; the constructor is the only code here that
 * sets both mutable fields.
 */
package app.slideshow.photo.video.maker.editor.emoji.data;

import android.graphics.Bitmap;

import app.slideshow.photo.video.maker.editor.sticker.StickerView;

/**
 * A sticker on the photo with the bitmap it was made from.
 */
public class StickerData {
    public StickerView stickerView;
    public Bitmap bitmap;

    public StickerData(StickerView stickerView, Bitmap bitmap) {
        this.stickerView = stickerView;
        this.bitmap = bitmap;
    }
}
