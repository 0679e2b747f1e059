package app.editor.option;

import android.graphics.Typeface;

import app.editor.option.adapter.listener.IntSelectListener;

public class FontHandler implements IntSelectListener {

    public final AddTextFragment fragment;

    public FontHandler(AddTextFragment frag) {
        fragment = frag;
    }

    @Override
    public void onItemSelected(int position) {
        // The position indexes fontNames, so adapter order must match that array. For example, 2
        // loads "font/" + fontNames[2].
        String fontName = fragment.fontNames[position];
        // A new Typeface is created on every selection; nothing is cached.
        Typeface font = Typeface.createFromAsset(fragment.m().getAssets(), "font/" + fontName);
        fragment.inputText.setTypeface(font);
    }
}
