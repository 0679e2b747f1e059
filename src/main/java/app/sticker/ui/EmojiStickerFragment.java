/*
 * Shows a sticker picker with six categories, each a list of drawable ids: a row of category
 * icons, a pager of six-column grids holding 12 icons per page, and a row of page dots.
 * populateTabs builds the category row and then calls buildPages, which splits the selected
 * category into pages, rebuilds the dots and page views, and refreshes the adapter.
 * StickerPagerAdapter fills each page's grid with its 12-icon slice when the pager asks for that
 * page. The static currentPage is shared by the page listener, buildPages and the item click
 * handler, which turns page and position back into one index and hands the drawable id to
 * EditorActivity. a(Bundle) must run before populateTabs, and a(LayoutInflater, ...) must run
 * before populateTabs or buildPages, because those methods supply context, the views and the
 * adapter.
 */
package app.sticker.ui;

import a.k.a.c_2;
import a.k.a.d_2;
import a.k.a.p;

import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import app.slideshow.media.editor.common.ui.widget.StickerGridView;
import app.slideshow.media.editor.common.util.StickerCategory;
import app.slideshow.photo.video.maker.utils.ScreenSize;

import com.bririlia.slideshow.videomakerphotowithsong.photovideomakerwithsong.R;
import com.bririlia.slideshow.videomakerphotowithsong.photovideomakerwithsong.module_editor.EditorActivity;

import java.util.ArrayList;
import java.util.List;

public class EmojiStickerFragment extends c_2 implements View.OnClickListener{
    public static final String TAG = EmojiStickerFragment.class.getSimpleName();
    /**
     * With six grid columns this gives two rows per page, matching the pager height of two icon
     * widths; 33 emojis make pages of 12, 12 and 9.
     */
    private static final int ICON_PER_PAGE = 12;
    /**
     * Static, so its value is shared by every instance of this fragment; populateTabs resets it to
     * 0 and PageChangeListener updates it on each page change.
     */
    public static int currentPage = 0;
    public LinearLayout indicatorLayout;
    public ViewPager viewPager;
    /**
     * Each entry is a RelativeLayout whose child 0 is a StickerGridView; the adapter's
     * a(ViewGroup, int) casts on that layout.
     */
    public List<View> pages = new ArrayList<>();
    public LinearLayout iconLayout;
    public Context context;
    public int selectedTab = 0;
    public StickerPagerAdapter adapter;
    /**
     * Set by buildPages to the selected category's id list; the adapter slices it per page and the
     * click handler bounds-checks against it.
     */
    public List<Integer> currentIcons = new ArrayList<>();
    public List<StickerCategory> categories = new ArrayList<>();
    /**
     * Chooses which of the six id arrays the click handler reads from: 0 emoji, 1 deco, 2 fire, 3
     * love, 4 text, 5 shape, the same order the constructor adds categories.
     */
    public int categoryIndex = 0;
    /**
     * populateTabs assigns the categories list itself here, so both fields refer to one list.
     */
    public List<StickerCategory> visibleCategories = new ArrayList<>();

    /**
     * Keeps currentPage and the dot row in step with the position passed to b.
     */
    public class PageChangeListener extends ViewPager.m {

        @Override
        public void b(int position) {
            Log.d(TAG, "-- onPageSelected position = " + position);
            currentPage = position;
            updateIndicator(position);
        }
    }

    /**
     * Array order must match the list order built in the constructor, because a click index into
     * currentIcons is used directly as an index into these arrays; there are 33 emoji, 30 deco, 24
     * fire, 39 love, 31 text and 40 shape ids.
     */
    public int[] emojiIds = new int[]{R.drawable.emoji01, R.drawable.emoji02, R.drawable.emoji03, R.drawable.emoji04, R.drawable.emoji05, R.drawable.emoji06, R.drawable.emoji07, R.drawable.emoji08, R.drawable.emoji09, R.drawable.emoji10, R.drawable.emoji11, R.drawable.emoji12, R.drawable.emoji13, R.drawable.emoji14, R.drawable.emoji15, R.drawable.emoji16, R.drawable.emoji17, R.drawable.emoji18, R.drawable.emoji19, R.drawable.emoji20, R.drawable.emoji21, R.drawable.emoji22, R.drawable.emoji23, R.drawable.emoji24, R.drawable.emoji25, R.drawable.emoji26, R.drawable.emoji27, R.drawable.emoji28, R.drawable.emoji29, R.drawable.emoji30, R.drawable.emoji31, R.drawable.emoji32, R.drawable.emoji33};
    public int[] decoIds = new int[]{R.drawable.d01, R.drawable.d02, R.drawable.d03, R.drawable.d04, R.drawable.d05, R.drawable.d06, R.drawable.d07, R.drawable.d08, R.drawable.d09, R.drawable.d10, R.drawable.d11, R.drawable.d12, R.drawable.d13, R.drawable.d14, R.drawable.d15, R.drawable.d16, R.drawable.d17, R.drawable.d18, R.drawable.d19, R.drawable.d20, R.drawable.d21, R.drawable.d22, R.drawable.d23, R.drawable.d24, R.drawable.d25, R.drawable.d26, R.drawable.d27, R.drawable.d28, R.drawable.d29, R.drawable.d30};
    public int[] fireIds = new int[]{R.drawable.fire1, R.drawable.fire2, R.drawable.fire3, R.drawable.fire4, R.drawable.fire5, R.drawable.fire6, R.drawable.fire7, R.drawable.fire8, R.drawable.fire9, R.drawable.fire10, R.drawable.fire11, R.drawable.fire12, R.drawable.fire13, R.drawable.fire14, R.drawable.fire15, R.drawable.fire16, R.drawable.fire17, R.drawable.fire18, R.drawable.fire19, R.drawable.fire20, R.drawable.fire21, R.drawable.fire22, R.drawable.fire23, R.drawable.fire24};
    public int[] loveIds = new int[]{R.drawable.love01, R.drawable.love02, R.drawable.love03, R.drawable.love04, R.drawable.love05, R.drawable.love06, R.drawable.love07, R.drawable.love08, R.drawable.love09, R.drawable.love10, R.drawable.love11, R.drawable.love12, R.drawable.love13, R.drawable.love14, R.drawable.love15, R.drawable.love16, R.drawable.love17, R.drawable.love18, R.drawable.love19, R.drawable.love20, R.drawable.love21, R.drawable.love22, R.drawable.love23, R.drawable.love24, R.drawable.love25, R.drawable.love26, R.drawable.love27, R.drawable.love28, R.drawable.love29, R.drawable.love30, R.drawable.love31, R.drawable.love32, R.drawable.love33, R.drawable.love34, R.drawable.love35, R.drawable.love36, R.drawable.love37, R.drawable.love38, R.drawable.love39};
    public int[] textIds = new int[]{R.drawable.t01, R.drawable.t02, R.drawable.t03, R.drawable.t04, R.drawable.t05, R.drawable.t06, R.drawable.t07, R.drawable.t08, R.drawable.t09, R.drawable.t10, R.drawable.t11, R.drawable.t12, R.drawable.t13, R.drawable.t14, R.drawable.t15, R.drawable.t16, R.drawable.t17, R.drawable.t18, R.drawable.t19, R.drawable.t20, R.drawable.t21, R.drawable.t22, R.drawable.t23, R.drawable.t24, R.drawable.t25, R.drawable.t26, R.drawable.t27, R.drawable.t28, R.drawable.t29, R.drawable.t30, R.drawable.t31};
    public int[] shapeIds = new int[]{R.drawable.s01, R.drawable.s02, R.drawable.s03, R.drawable.s04, R.drawable.s05, R.drawable.s06, R.drawable.s07, R.drawable.s08, R.drawable.s09, R.drawable.s10, R.drawable.s11, R.drawable.s12, R.drawable.s13, R.drawable.s14, R.drawable.s15, R.drawable.s16, R.drawable.s17, R.drawable.s18, R.drawable.s19, R.drawable.s20, R.drawable.s21, R.drawable.s22, R.drawable.s23, R.drawable.s24, R.drawable.s25, R.drawable.s26, R.drawable.s27, R.drawable.s28, R.drawable.s29, R.drawable.s30, R.drawable.s31, R.drawable.s32, R.drawable.s33, R.drawable.s34, R.drawable.s35, R.drawable.s36, R.drawable.s37, R.drawable.s38, R.drawable.s39, R.drawable.s40};

    /**
     * Marks the dot at index as selected and every other child as unselected; an index past the
     * last dot leaves all of them unselected.
     */
    public final void updateIndicator(int index) {
        for (int i = 0; i < this.indicatorLayout.getChildCount(); i++) {
            View imgDot = this.indicatorLayout.getChildAt(i);
            if (index == i) {
                imgDot.setBackgroundResource(R.drawable.indicator_selected);
            } else {
                imgDot.setBackgroundResource(R.drawable.indicator_unselected);
            }
        }
    }

    /**
     * Reports the flag that populateTabs sets to true.
     */
    public boolean isUpdating() {
        return updating;
    }

    /**
     * Every page grid shares this listener, so position counts only within the visible page and
     * currentPage supplies the offset.
     */
    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (currentIcons != null && !currentIcons.isEmpty()) {
                // Page 2, position 3 gives 2 * 12 + 3 = 27.
                int index = (currentPage * ICON_PER_PAGE) + position;
                EditorActivity editorActivity = (EditorActivity) m();
                // The tool panel is hidden before the bounds check, so it closes even when the
                // index is past the end and nothing is added.
                editorActivity.hideToolPanel();

                if (index < currentIcons.size()) {
                    // A categoryIndex outside 0 to 5 leaves -1, which is still passed on.
                    int iconId = -1;
                    switch (categoryIndex) {
                        case 0:
                            iconId = emojiIds[index];
                            break;
                        case 1:
                            iconId = decoIds[index];
                            break;
                        case 2:
                            iconId = fireIds[index];
                            break;
                        case 3:
                            iconId = loveIds[index];
                            break;
                        case 4:
                            iconId = textIds[index];
                            break;
                        case 5:
                            iconId = shapeIds[index];
                            break;
                    }
                    editorActivity.addStickerFromResource(iconId);
                }
            }
        }
    };

    public boolean updating = false;

    /**
     * The page count is the ceiling of icons / 12: 33 icons give 33 / 12 = 2 with a remainder of
     * 9, so 3 pages; an empty category gives 0 pages and no dots.
     */
    public final void buildPages() {
        this.currentIcons = this.visibleCategories.get(this.selectedTab).iconIds;
        int pageCount = this.currentIcons.size() / ICON_PER_PAGE;
        if (this.currentIcons.size() % ICON_PER_PAGE != 0) {
            pageCount++;
        }
        // Old dots are removed first so a category switch does not append to the previous row.
        this.indicatorLayout.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = (int) this.context.getResources().getDimension(R.dimen._5sdp);
        params.rightMargin = (int) this.context.getResources().getDimension(R.dimen._5sdp);
        for (int page = 0; page < pageCount; page++) {
            ImageView imgDot = new ImageView(this.context);
            imgDot.setLayoutParams(params);
            // The first dot starts out selected; updateIndicator(currentPage) below moves the
            // highlight if the pager opens on another page.
            imgDot.setBackgroundResource(page == 0 ? R.drawable.indicator_selected : R.drawable.indicator_unselected);
            this.indicatorLayout.addView(imgDot);
        }
        // Both the page list and the pager's children are emptied so views from the previous
        // category are not shown or reused.
        this.pages.clear();
        this.viewPager.removeAllViews();
        for (int page = 0; page < pageCount; page++) {
            RelativeLayout rlIcon = new RelativeLayout(this.context);
            StickerGridView gvIcons = new StickerGridView(this.context);
            gvIcons.setSelector(new ColorDrawable(Color.TRANSPARENT));
            gvIcons.setNumColumns(6);
            // One column is a sixth of the screen width, the same size as a category tab.
            gvIcons.setColumnWidth(ScreenSize.width / 6);
            rlIcon.addView(gvIcons);
            this.pages.add(rlIcon);
        }
        // StickerPagerAdapter.d stores the new page count in pendingRefreshes before calling
        // super.d(), so the pager treats each old page as changed.
        this.adapter.d();
        Log.d(TAG, "-- mCurrenPage = " + currentPage);
        this.viewPager.setCurrentItem(currentPage);
        updateIndicator(currentPage);
        this.viewPager.a(new PageChangeListener());
    }

    /**
     * Resets selection to the first tab and page, builds one sized icon view per category,
     * rebuilds the pages, and then commits a fragment transaction for this fragment.
     */
    public void populateTabs() {
        this.updating = true;
        currentPage = 0;
        this.selectedTab = 0;
        this.visibleCategories = this.categories;
        if (this.selectedTab > this.visibleCategories.size() - 1) {
            this.selectedTab = 0;
            currentPage = 0;
        }
        this.iconLayout.removeAllViews();
        // With a screen width of 1080 each tab is 180 px square and its image is 180 * 3 / 4 = 135
        // px.
        int iconSize = ScreenSize.width / 6;
        for (int tab = 0; tab < this.visibleCategories.size(); tab++) {
            StickerCategory category = this.visibleCategories.get(tab);
            View llIcon = LinearLayout.inflate(this.context, R.layout.item_icon, null);
            LinearLayout viewIconSize = llIcon.findViewById(R.id.llSize);
            viewIconSize.getLayoutParams().height = iconSize;
            viewIconSize.getLayoutParams().width = iconSize;
            ImageView imageView = llIcon.findViewById(R.id.imgIcon);
            imageView.getLayoutParams().height = (iconSize * 3) / 4;
            imageView.getLayoutParams().width = (iconSize * 3) / 4;
            // The view id equals the tab index.
            llIcon.setId(tab);
            // A null category falls back to the logo drawable.
            imageView.setImageResource(category != null ? category.iconRes : R.drawable.logo);
            // The selected tab is colored colorPrimaryDark and the others bottomstripup.
            llIcon.setBackgroundColor(tab == this.selectedTab ? D().getColor(R.color.colorPrimaryDark) : D().getColor(R.color.bottomstripup));
            llIcon.setOnClickListener(new StickerTabClickListener(this, tab));
            this.iconLayout.addView(llIcon);
        }
        this.viewPager.a(null);
        buildPages();
        // The cast requires context to be a d_2; any other host type throws ClassCastException
        // here.
        p transaction = ((d_2) this.context).p().a();
        ((a.k.a.a_2) transaction).g = FragmentTransaction.TRANSIT_FRAGMENT_OPEN;
        transaction.b(this);
        transaction.a();
    }

    /**
     * Copies each int array into a boxed list in the same order and wraps it in a StickerCategory,
     * using one drawable from that set as its tab icon; all six categories get the same name
     * string.
     */
    public EmojiStickerFragment() {
        Color.parseColor("#ffffff");
        List<Integer> emojiIcons = new ArrayList<>();
        List<Integer> decoIcons = new ArrayList<>();
        List<Integer> fireIcons = new ArrayList<>();
        List<Integer> loveIcons = new ArrayList<>();
        List<Integer> textIcons = new ArrayList<>();
        List<Integer> shapeIcons = new ArrayList<>();
        for (int id : this.emojiIds) {
            emojiIcons.add(id);
        }
        for (int id : this.decoIds) {
            decoIcons.add(id);
        }
        for (int id : this.fireIds) {
            fireIcons.add(id);
        }
        for (int id : this.loveIds) {
            loveIcons.add(id);
        }
        for (int id : this.textIds) {
            textIcons.add(id);
        }
        for (int id : this.shapeIds) {
            shapeIcons.add(id);
        }
        this.categories.add(new StickerCategory(R.drawable.emoji04, "smile_emoticon", emojiIcons));
        this.categories.add(new StickerCategory(R.drawable.d05, "smile_emoticon", decoIcons));
        this.categories.add(new StickerCategory(R.drawable.fire4, "smile_emoticon", fireIcons));
        this.categories.add(new StickerCategory(R.drawable.love09, "smile_emoticon", loveIcons));
        this.categories.add(new StickerCategory(R.drawable.t05, "smile_emoticon", textIcons));
        this.categories.add(new StickerCategory(R.drawable.s31, "smile_emoticon", shapeIcons));
    }

    /**
     * Keeps the value of m() as context, which buildPages and populateTabs use to create views and
     * read resources, so this must run before either of them.
     */
    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        this.context = m();
    }

    @Override
    public void Y() {
        super.Y();
    }

    /**
     * Sizes the pager to two rows of icons and the tab row to one icon, then connects a new
     * adapter and page listener before returning the view.
     */
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_emojisticker_container, container, false);
        // A null inflation result ends setup early, leaving the view fields and adapter unset.
        if (rootView == null) {
            return null;
        }
        this.viewPager = rootView.findViewById(R.id.vpSticker);
        // For a width of 1080 the pager is (1080 / 6) * 2 = 360 px high, which fits the two
        // six-column rows of a 12-icon page.
        this.viewPager.getLayoutParams().height = (ScreenSize.width / 6) * 2;
        this.indicatorLayout = rootView.findViewById(R.id.llIndicator);
        this.iconLayout = rootView.findViewById(R.id.llIcon);
        this.iconLayout.getLayoutParams().height = ScreenSize.width / 6;
        this.adapter = new StickerPagerAdapter();
        this.viewPager.setAdapter(this.adapter);
        this.viewPager.a(new PageChangeListener());
        return rootView;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Serves the views in pages and, each time a page is requested, builds a fresh grid adapter
     * holding that page's slice of currentIcons.
     */
    public class StickerPagerAdapter extends a.t.a.a_2 {
        /**
         * Counts how many more a(Object) calls should report a page as changed after the last d()
         * call.
         */
        public int pendingRefreshes = 0;

        @Override
        public void d() {
            this.pendingRefreshes = a();
            super.d();
        }

        // Reports POSITION_NONE until every page has been recreated after a refresh.
        @Override
        public int a(Object object) {
            // After the count runs out, the call goes to the base implementation and -1 is
            // returned; until then, each call uses up one count and returns -2.
            if (this.pendingRefreshes <= 0) {
                super.a(object);
                return -1;
            }
            this.pendingRefreshes--;
            return -2;
        }

        @Override
        public int a() {
            // The page count is simply the number of views built by buildPages.
            return EmojiStickerFragment.this.pages.size();
        }

        @Override
        public boolean a(View view, Object object) {
            // Each page view is also the key object returned by a(ViewGroup, int), so matching is
            // by identity.
            return object == view;
        }

        @Override
        public void a(ViewGroup container, int position, Object object) {
            // After a rebuild with fewer pages the position can be past the new list, in which
            // case no view is removed.
            if (position < EmojiStickerFragment.this.pages.size()) {
                container.removeView(EmojiStickerFragment.this.pages.get(position));
            }
        }

        @Override
        public Object a(ViewGroup container, int position) {
            View page = EmojiStickerFragment.this.pages.get(position);
            StickerGridView gvStickerGrid = (StickerGridView) ((RelativeLayout) page).getChildAt(0);
            StickerGridAdapter adapter = new StickerGridAdapter(EmojiStickerFragment.this.context);
            List<Integer> subIdIcons = new ArrayList<>();
            // For page 2 of 33 icons this checks indices 24 to 35 and keeps 24 to 32, giving 9
            // icons.
            for (int i = 0; i < EmojiStickerFragment.ICON_PER_PAGE; i++) {
                int iconIndex = (position * EmojiStickerFragment.ICON_PER_PAGE) + i;
                if (iconIndex < EmojiStickerFragment.this.currentIcons.size()) {
                    subIdIcons.add(EmojiStickerFragment.this.currentIcons.get(iconIndex));
                }
            }
            adapter.iconIds = subIdIcons;
            gvStickerGrid.setAdapter(adapter);
            gvStickerGrid.setOnItemClickListener(EmojiStickerFragment.this.itemClickListener);
            // The page view itself is added to the container and returned as the key, which is
            // what a(View, Object) compares against.
            container.addView(page, 0);
            return page;
        }
    }
}
