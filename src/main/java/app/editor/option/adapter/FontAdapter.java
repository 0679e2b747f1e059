/*
 * Shows font files as text cells on top of BorderAdapter. Names come from fontNames by position,
 * and the listener receives the position.
 */
package app.editor.option.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.editor.option.adapter.listener.IntSelectListener;
import app.slideshow.photo.video.maker.editor.border.BorderAdapter;

/**
 * A row of the fonts under assets/font, each name drawn in its own font; a tap frames it and
 * reports its position.
 */
public class FontAdapter extends BorderAdapter {
    public final Activity activity;
    public final String[] fontNames;

    public FontAdapter(Activity activity, String[] fontNames, IntSelectListener listener, int normalColor, int selectedColor) {
        // The int array is only sized, never shown, because bindItem is overridden; its length
        // keeps getItemCount equal to the number of fonts.
        super(activity, new int[fontNames.length], listener, normalColor, selectedColor, false);
        this.activity = activity;
        this.fontNames = fontNames;
    }

    @Override
    protected View createItem(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setMaxLines(2);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return textView;
    }

    @Override
    protected void bindItem(View item, int position) {
        TextView textView = (TextView) item;
        // Drops only the last extension: "Sans.ttf" shows as "Sans", "a.b.otf" as "a.b", and a
        // name with no dot stays whole.
        textView.setText(fontNames[position].replaceFirst("\\.[^.]*$", ""));
        // White text on the framed cell and black on the rest, recomputed on every rebind after a
        // tap.
        textView.setTextColor(position == selected ? Color.WHITE : Color.BLACK);
        textView.setTypeface(Typeface.createFromAsset(activity.getAssets(), "font/" + fontNames[position]));
    }
}
