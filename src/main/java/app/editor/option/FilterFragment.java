/*
 * Builds a filter picker with three categories (overlays, textures and gradients), each a
 * thumbnail plus an array of drawable ids. Creating the view fills llIcon with one round icon per
 * category, each wired to a CategoryClickListener holding its index. It also shows the ids of the
 * category at selectedIndex in a horizontal RecyclerView whose picks go to FilterSelectHandler.
 * a(Bundle) stores the host in context and editor, which the view code, showFilter and the static
 * accessors rely on.
 */
package app.editor.option;

import a.k.a.a_2;
import a.k.a.c_2;
import a.k.a.d_2;
import a.k.a.p;

import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bririlia.slideshow.videomakerphotowithsong.photovideomakerwithsong.R;
import com.bririlia.slideshow.videomakerphotowithsong.photovideomakerwithsong.module_editor.EditorActivity;

import app.editor.option.adapter.FilterAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class FilterFragment extends c_2 implements View.OnClickListener {

    public Context context;
    public EditorActivity editor;
    public LinearLayout filterContainer;
    public ArrayList<FilterItem> filterItems;
    public FilterAdapter filterAdapter;

    public RecyclerView filterRecycler;

    /**
     * Index into filterItems of the category the RecyclerView starts on; 0 is the overlay list.
     */
    public int selectedIndex = 0;
    public boolean filterShown;

    /**
     * 22 ids: icon_none, then overlay_1 to overlay_21. FilterItem keeps a reference to this array,
     * not a copy.
     */
    public int[] overlayIds = {
        R.drawable.icon_none,
        R.drawable.overlay_1,
        R.drawable.overlay_2,
        R.drawable.overlay_3,
        R.drawable.overlay_4,
        R.drawable.overlay_5,
        R.drawable.overlay_6,
        R.drawable.overlay_7,
        R.drawable.overlay_8,
        R.drawable.overlay_9,
        R.drawable.overlay_10,
        R.drawable.overlay_11,
        R.drawable.overlay_12,
        R.drawable.overlay_13,
        R.drawable.overlay_14,
        R.drawable.overlay_15,
        R.drawable.overlay_16,
        R.drawable.overlay_17,
        R.drawable.overlay_18,
        R.drawable.overlay_19,
        R.drawable.overlay_20,
        R.drawable.overlay_21
    };

    public int[] textureIds = {
        R.drawable.icon_none,
        R.drawable.texture_01,
        R.drawable.texture_02,
        R.drawable.texture_03,
        R.drawable.texture_04,
        R.drawable.texture_05,
        R.drawable.texture_06,
        R.drawable.texture_07,
        R.drawable.texture_08,
        R.drawable.texture_09,
        R.drawable.texture_10,
        R.drawable.texture_11,
        R.drawable.texture_12,
        R.drawable.texture_13,
        R.drawable.texture_14,
        R.drawable.texture_15,
        R.drawable.texture_16,
        R.drawable.texture_17,
        R.drawable.texture_18,
        R.drawable.texture_19,
        R.drawable.texture_20,
        R.drawable.texture_21,
        R.drawable.texture_22,
        R.drawable.texture_23,
    };

    /**
     * 21 ids, not in numeric order: position 6 holds grad16 and position 8 holds grad6, so
     * positions follow this listing, not the names.
     */
    public int[] gradientIds = {
        R.drawable.icon_none,
        R.drawable.grad1, R.drawable.grad2,
        R.drawable.grad3, R.drawable.grad4, R.drawable.grad5, R.drawable.grad16,
        R.drawable.grad17, R.drawable.grad6, R.drawable.grad7, R.drawable.grad8,
        R.drawable.grad9, R.drawable.grad14, R.drawable.grad15, R.drawable.grad10,
        R.drawable.grad11, R.drawable.grad12, R.drawable.grad13, R.drawable.grad18,
        R.drawable.grad19, R.drawable.grad20
    };

    /**
     * filterShown is never cleared in this class. context must already be set by a(Bundle), or the
     * next call throws NullPointerException.
     */
    public void showFilter() {
        filterShown = true;
        p fragmentTransaction = ((d_2)
            context).p().a();
        ((a_2) fragmentTransaction).g = FragmentTransaction.TRANSIT_FRAGMENT_OPEN;
        fragmentTransaction.b(this);
        fragmentTransaction.a();
    }

    @Override
    public View a(LayoutInflater inflater,
                  ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_filter, container, false);

        if (root != null) {

            filterContainer = root.findViewById(R.id.llIcon);
            filterRecycler = root.findViewById(R.id.recyclerView_filter);

            // Rebuilt on each call in a fixed order that the loop index and selectedIndex rely on:
            // 0 overlays, 1 textures, 2 gradients.
            filterItems = new ArrayList<>();
            filterItems.add(new FilterItem(R.drawable.overlay_thumb, overlayIds));
            filterItems.add(new FilterItem(R.drawable.texture_thumb, textureIds));
            filterItems.add(new FilterItem(R.drawable.grap_thumb, gradientIds));

            // getDimension gives pixels as a float; the cast drops the fraction, and using it for
            // both width and height keeps the icons square.
            int iconSize = (int) context.getResources().getDimension(R.dimen._60sdp);
            // Clears any children the layout placed in llIcon, leaving only the three icons added
            // below.
            filterContainer.removeAllViews();
            for (int i = 0; i < filterItems.size(); i++) {
                CircleImageView categoryIcon = new CircleImageView(context);
                FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(iconSize, iconSize);
                iconParams.gravity = Gravity.CENTER;
                categoryIcon.setLayoutParams(iconParams);
                categoryIcon.setPadding(5, 5, 5, 5);
                // View ids 0 to 2 equal the category index that CategoryClickListener also
                // receives.
                categoryIcon.setId(i);
                categoryIcon.setImageResource(filterItems.get(i).resId);
                categoryIcon.setOnClickListener(new CategoryClickListener(this, i));
                filterContainer.addView(categoryIcon);
            }

            LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(context);
            linearLayoutManager.k(RecyclerView.HORIZONTAL);

            filterAdapter =
                new FilterAdapter(context, filterItems.get(selectedIndex).values,
                    new FilterSelectHandler(this));

            filterRecycler.setLayoutManager(linearLayoutManager);
            filterRecycler.setAdapter(filterAdapter);
            b.b.a.a.a_2.a(filterRecycler);
            return root;
        }
        return null;
    }

    /**
     * Static accessors return the fields as they are: filterItems is null until the view is built,
     * and editor is null until a(Bundle) runs.
     */
    public static ArrayList<FilterItem> getFilterItems(FilterFragment fragment) {
        return fragment.filterItems;
    }

    public static EditorActivity getEditor(FilterFragment fragment) {
        return fragment.editor;
    }

    public boolean isFilterShown() {
        return filterShown;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        context = m();
        // The value from m() must be an EditorActivity, or this cast throws ClassCastException.
        editor = (EditorActivity) m();
    }

    @Override
    public void onClick(View v) {
        // do nothing
    }

    /**
     * Pairs a category's thumbnail drawable with the drawable ids the RecyclerView lists for it.
     */
    public static class FilterItem {
        public int resId;
        public int[] values;

        public FilterItem(int resId, int[] values) {
            this.resId = resId;
            this.values = values;
        }
    }
}
