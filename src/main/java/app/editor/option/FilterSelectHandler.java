/*
 * Turns a pick in the filter list into a change to the editor's overlay.
 */
package app.editor.option;

import app.editor.option.adapter.listener.IntSelectListener;

import com.bririlia.slideshow.videomakerphotowithsong.photovideomakerwithsong.module_editor.EditorActivity;

/**
 * Position 0 takes the overlay off the photo; any other shows that value of the selected
 * category over it.
 */
public class FilterSelectHandler implements IntSelectListener {
    public final FilterFragment fragment;

    public FilterSelectHandler(FilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(int position) {
        EditorActivity editor = FilterFragment.getEditor(fragment);
        if (position == 0) {
            EditorActivity.getOverlayView(editor).setImageDrawable(null);
        } else {
            // position indexes the values of the category at selectedIndex, so selectedIndex must
            // name the category that the list currently shows, as CategoryClickListener keeps it.
            editor.loadOverlayImage(FilterFragment.getFilterItems(fragment).get(fragment.selectedIndex).values[position]);
        }
    }
}
