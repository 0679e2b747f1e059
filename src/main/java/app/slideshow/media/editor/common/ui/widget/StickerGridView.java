/*
 * A plain GridView subclass that adds nothing beyond a context constructor.
 */
package app.slideshow.media.editor.common.ui.widget;

import android.content.Context;
import android.widget.GridView;

/**
 * The grid of one sticker page.
 */
public class StickerGridView extends GridView {
    public StickerGridView(Context context) {
        super(context);
    }
}
