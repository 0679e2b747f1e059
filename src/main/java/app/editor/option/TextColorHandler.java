/*
 * Applies a color picked in the text color list to the fragment's inputText, then invalidates the
 * view so it redraws.
 */
package app.editor.option;

import app.editor.option.adapter.listener.IntSelectListener;

public class TextColorHandler implements IntSelectListener {

    public final AddTextFragment fragment;

    public TextColorHandler(AddTextFragment frag) {
        fragment = frag;
    }

    @Override
    public void onItemSelected(int color) {
        fragment.inputText.setTextColor(color);
        fragment.inputText.invalidate();
    }
}
