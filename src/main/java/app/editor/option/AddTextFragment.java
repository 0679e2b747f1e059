/*
 * Builds a text-entry panel: an input box plus two horizontal lists, one of colors and one of the
 * font files found in the "font" asset folder. Picks from the lists go to TextColorHandler and
 * FontHandler, which restyle inputText in place. a(Bundle) stores the host in context and editor,
 * which showFragment and the view-building method both use. Done passes inputText to the editor's
 * addTextSticker, then, like cancel, hides the tool panel, clears the text and closes the soft
 * keyboard.
 */
package app.editor.option;

import a.k.a.a_2;
import a.k.a.c_2;
import a.k.a.d_2;
import a.k.a.p;

import android.app.FragmentTransaction;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bririlia.slideshow.videomakerphotowithsong.photovideomakerwithsong.R;
import com.bririlia.slideshow.videomakerphotowithsong.photovideomakerwithsong.module_editor.EditorActivity;

import app.editor.option.adapter.ColorAdapter;
import app.editor.option.adapter.FontAdapter;

import java.io.IOException;

public class AddTextFragment extends c_2 implements View.OnClickListener {

    /**
     * Time of the last accepted tap, from SystemClock.elapsedRealtime(), used by onClick to drop
     * repeat taps.
     */
    public long lastClickTime = 0;
    public Context context;
    public EditorActivity editor;
    public EditText inputText;
    public RecyclerView colorRecycler;
    public RecyclerView fontRecycler;
    /**
     * FontHandler indexes this array with the picked position, so its order must match what
     * FontAdapter was given; it is null when listing the assets failed.
     */
    public String[] fontNames;
    public boolean textShown;
    public ImageView cancelButton;
    public ImageView doneButton;

    public void showFragment() {
        // textShown is never cleared in this class. context is only set in a(Bundle), which must
        // run first or the next call throws NullPointerException.
        textShown = true;
        p fragmentTransaction = ((d_2)
            context).p().a();
        ((a_2) fragmentTransaction).g = FragmentTransaction.TRANSIT_FRAGMENT_OPEN;
        fragmentTransaction.b(this);
        fragmentTransaction.a();
    }

    @Override
    public View a(LayoutInflater inflater,
                  ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_add_text, container, false);
        // Stays null if listing the fonts throws, and that null then reaches fontNames and
        // FontAdapter.
        String[] fonts = null;

        if (root != null) {

            colorRecycler = root.findViewById(R.id.recyclerView_color);
            fontRecycler = root.findViewById(R.id.recyclerView_font);
            cancelButton = root.findViewById(R.id.iv_cancel_text);
            doneButton = root.findViewById(R.id.iv_done_text);
            inputText = root.findViewById(R.id.ed_add_text);
            cancelButton.setOnClickListener(this);
            doneButton.setOnClickListener(this);

            // color adapter
            int color = D().getColor(R.color.white);
            int selected_color = D().getColor(R.color.colorPrimaryDark);

            // Each list gets its own LinearLayoutManager because one manager cannot be attached to
            // two RecyclerViews.
            LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(context);
            linearLayoutManager.k(RecyclerView.HORIZONTAL);

            ColorAdapter colorAdapter =
                new ColorAdapter(new TextColorHandler(this), color, selected_color);

            colorRecycler.setLayoutManager(linearLayoutManager);
            colorRecycler.setAdapter(colorAdapter);
            b.b.a.a.a_2.a(colorRecycler);

            // font adapter
            try {
                AssetManager assetManager = context.getAssets();
                // Names come back relative to "font", which is why FontHandler prefixes "font/"
                // when loading a Typeface.
                fonts = assetManager.list("font");
            } catch (IOException e) {
                e.printStackTrace();
            }
            fontNames = fonts;

            int font_color = D()
                .getColor(R.color.white);
            int selected_font_color = D()
                .getColor(R.color.colorPrimaryDark);

            LinearLayoutManager fontLayoutManager =
                new LinearLayoutManager(context);
            fontLayoutManager.k(RecyclerView.HORIZONTAL);

            FontAdapter fontAdapter =
                new FontAdapter(m(), fontNames, new FontHandler(this),
                    font_color, selected_font_color);

            fontRecycler.setLayoutManager(fontLayoutManager);
            fontRecycler.setAdapter(fontAdapter);
            b.b.a.a.a_2.a(fontRecycler);

            return root;
        }
        return null;
    }

    public boolean isTextShown() {
        return textShown;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        context = m();
        // editor requires the value from m() to be an EditorActivity, or this cast throws
        // ClassCastException.
        editor = (EditorActivity) m();
    }

    @Override
    public void onClick(View view) {
        // Taps less than 500 ms after the last accepted one are dropped without updating
        // lastClickTime: with it at 1000, taps at 1300 and 1450 are ignored and one at 1500 is
        // accepted.
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        switch (view.getId()) {
            // No break, so done falls through to the cancel steps; addTextSticker runs first and
            // reads inputText before it is cleared.
            case R.id.iv_done_text: {
                editor.addTextSticker(inputText);
            }
            case R.id.iv_cancel_text: {
                editor.hideToolPanel();
                inputText.setText("");
                InputMethodManager inputMethodManager =
                    (InputMethodManager) s().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(m()
                    .getWindow().getDecorView().getWindowToken(), 0);
            }
        }
    }
}
