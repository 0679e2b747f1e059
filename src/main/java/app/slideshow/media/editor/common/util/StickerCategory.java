/*
 * A plain data holder; the list reference is stored as given, so later changes to that list show
 * here.
 */
package app.slideshow.media.editor.common.util;

import java.util.List;

/**
 * A tab of the sticker panel: its icon, its name and the stickers it holds.
 */
public class StickerCategory {
    public int iconRes;
    public String name;
    public List<Integer> iconIds;

    public StickerCategory(int iconRes, String name, List<Integer> iconIds) {
        this.iconRes = iconRes;
        this.name = name;
        this.iconIds = iconIds;
    }
}
