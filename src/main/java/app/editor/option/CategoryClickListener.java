/*
 * Handles a tap on a filter category. It stores the index in the fragment, gives the adapter that
 * category's values, frames position 0 and redraws the list.
 */
package app.editor.option;

import android.view.View;

/**
 * Selects the filter category at index and shows its values in the list, "none" framed.
 */
public class CategoryClickListener implements View.OnClickListener {
    public final FilterFragment fragment;
    public final int index;

    public CategoryClickListener(FilterFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        fragment.selectedIndex = index;
        fragment.filterAdapter.ids = FilterFragment.getFilterItems(fragment).get(index).values;
        fragment.filterAdapter.selected = 0;
        fragment.filterAdapter.notifyDataSetChanged();
    }
}
