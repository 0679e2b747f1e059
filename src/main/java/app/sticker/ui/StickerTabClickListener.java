/*
 * Switches the sticker panel to one category tab: the index is stored as both the selected tab and
 * the category, the shared page counter is reset, every tab is recoloured, and the fragment then
 * rebuilds its pages.
 */
package app.sticker.ui;

import android.view.View;

import com.bririlia.slideshow.videomakerphotowithsong.photovideomakerwithsong.R;

/**
 * Selects the sticker tab at index: its category's first page shows and the tab is coloured as
 * selected.
 */
public class StickerTabClickListener implements View.OnClickListener {
    public final EmojiStickerFragment fragment;
    public final int index;

    public StickerTabClickListener(EmojiStickerFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        fragment.selectedTab = index;
        fragment.categoryIndex = index;
        // currentPage is static and is read by the rebuild that follows, so resetting it first
        // makes the new category open on its first page.
        EmojiStickerFragment.currentPage = 0;
        // Every tab is recoloured, not just the new one, so exactly one tab keeps the selected
        // colour.
        for (int i = 0; i < fragment.iconLayout.getChildCount(); i++) {
            fragment.iconLayout.getChildAt(i).setBackgroundColor(fragment.D().getColor(
                i == index ? R.color.colorPrimaryDark : R.color.bottomstripup));
        }
        fragment.buildPages();
    }
}
