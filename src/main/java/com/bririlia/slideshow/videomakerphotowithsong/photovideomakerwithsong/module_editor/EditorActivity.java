/*
 * Drives a square photo-editing screen that stacks layers on canvasLayout and lets the user blur,
 * filter, frame, flip, rotate and decorate an image with emoji and text stickers before saving it.
 * onCreate takes the image path from the launch extras or ImageHolder, starts LoadImageTask, adds
 * the overlay and background views, attaches the tool fragments and fills the border list. Each
 * tool button in onClick switches editorFlipper to that tool's panel and marks the button through
 * highlightTool. Stickers share one selectedSticker, so at most one is in edit mode at a time.
 * Save builds outputPath and hands the activity to SaveImageTask, and Back first closes an open
 * panel before it asks to exit.
 */
package com.bririlia.slideshow.videomakerphotowithsong.photovideomakerwithsong.module_editor;

import a.a.k.k;
import a.k.a.p;
import a.q.y;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.slideshow.photo.video.maker.base.BaseActivity;
import app.editor.option.AddTextFragment;
import app.slideshow.photo.video.maker.editor.BackgroundFragment;
import app.slideshow.photo.video.maker.editor.BorderSelectListener;
import app.editor.option.FilterFragment;
import app.slideshow.photo.video.maker.editor.LoadImageTask;
import app.slideshow.photo.video.maker.editor.SaveImageTask;
import app.slideshow.photo.video.maker.editor.border.BorderAdapter;
import app.sticker.ui.EmojiStickerFragment;
import app.slideshow.photo.video.maker.editor.emoji.data.StickerData;
import app.slideshow.photo.video.maker.editor.sticker.StickerView;
import app.slideshow.photo.video.maker.utils.ImageHolder;
import app.slideshow.photo.video.maker.utils.ImageUtils;
import app.slideshow.photo.video.maker.utils.ScreenSize;
import app.slideshow.photo.video.maker.widget.TouchImageView;

import com.bririlia.slideshow.videomakerphotowithsong.photovideomakerwithsong.R;
import com.bririlia.slideshow.videomakerphotowithsong.photovideomakerwithsong.view.CropperView;

import java.io.File;

public class EditorActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Used as the input for each blur preview, then reloaded from imagePath at ScreenSize.size
     * right after, so each preview starts again from the loaded file.
     */
    public Bitmap backgroundBitmap;
    public BackgroundFragment backgroundFragment;
    public ImageView backgroundView;
    public ImageView blurBackgroundView;
    public SeekBar blurSeekBar;
    /**
     * The image that flips, rotations and loadBlurBackground(-1) work on; it is not set in this
     * class, and those handlers do nothing while it is null.
     */
    public Bitmap editBitmap;
    public RecyclerView borderRecycler;
    /**
     * One icon_none entry followed by the 34 border drawables, 35 in all; BorderAdapter receives
     * them in this array order.
     */
    public int[] borderIds;
    public RelativeLayout mainLayout;
    public ImageView backButton;
    public RelativeLayout canvasLayout;
    public EmojiStickerFragment emojiFragment;
    public FilterFragment filterFragment;
    public String imagePath;
 
    public ImageView overlayView;
    public LinearLayout saveLayout;
    /**
     * The sticker that is currently in edit mode; each add or edit first turns edit mode off on
     * the previous sticker and then turns it on for the new one.
     */
    public StickerView selectedSticker;
    /**
     * Stays empty until Save is tapped; it is set just before SaveImageTask starts.
     */
    public String outputPath = "";
    public ViewFlipper editorFlipper;
    public AddTextFragment textFragment;
    /**
     * Filled the first time highlightTool is called; the slots follow the order shown in that
     * method.
     */
    public View[] toolButtons;
    public CropperView cropperView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_edit);

        cropperView = findViewById(R.id.img_main);
        // Starting a pan or zoom turns edit mode off on the selected sticker and shows the crop
        // grid, and ending the gesture hides the grid again.
        cropperView.getmImageView().setGestureCallback(new TouchImageView.GestureCallback() {
            @Override
            public void onGestureEnded() {
                cropperView.getmGridView().setShowGrid(false);
            }

            @Override
            public void onGestureStarted() {
                if (selectedSticker != null) {
                    selectedSticker.setInEdit(false);
                }
                cropperView.getmGridView().setShowGrid(true);
            }
        });

        // Runs before the layers and fragments are added, because those steps use canvasLayout,
        // editorFlipper and borderRecycler, which bindViews assigns.
        bindViews();

        // A launch extra replaces the static ImageHolder.path, but without extras the path left
        // there by an earlier screen is used as it stands.
        if (getIntent().getExtras() != null) {
            ImageHolder.path = getIntent().getExtras().getString("editImage");
        }
        this.imagePath = ImageHolder.path;
        // The progress bar is made visible before LoadImageTask is started for imagePath.
        findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
        runTask(new LoadImageTask(this, imagePath));

        // overlayView is added before backgroundView, so backgroundView becomes the later child of
        // canvasLayout and is drawn above it; both are ScreenSize.size on each side.
        overlayView = y.a(this, 0, 0, ScreenSize.size, ScreenSize.size);
        canvasLayout.addView(overlayView);

        backgroundView = y.a(this, 0, 0, ScreenSize.size, ScreenSize.size);
        canvasLayout.addView(backgroundView);
        addBackgroundFragment();
        addFilterFragment();

        this.borderIds = new int[]{R.drawable.icon_none, R.drawable.border_1, R.drawable.border_2, R.drawable.border_27, R.drawable.border_28, R.drawable.border_3, R.drawable.border_9, R.drawable.border_15, R.drawable.border_21, R.drawable.border_29, R.drawable.border_4, R.drawable.border_10, R.drawable.border_16, R.drawable.border_22, R.drawable.border_30, R.drawable.border_5, R.drawable.border_11, R.drawable.border_17, R.drawable.border_23, R.drawable.border_31, R.drawable.border_6, R.drawable.border_12, R.drawable.border_18, R.drawable.border_24, R.drawable.border_32, R.drawable.border_7, R.drawable.border_13, R.drawable.border_19, R.drawable.border_25, R.drawable.border_33, R.drawable.border_8, R.drawable.border_14, R.drawable.border_20, R.drawable.border_26, R.drawable.border_34};
        LinearLayoutManager borderLayoutManager = new LinearLayoutManager(1, false);
        borderLayoutManager.k(RecyclerView.HORIZONTAL);
        // BorderAdapter gets the normal and selected colours together with a BorderSelectListener
        // that holds this activity.
        int normalColor = getResources().getColor(R.color.bottomstripup);
        int selectedColor = getResources().getColor(R.color.colorPrimaryDark);
        BorderAdapter borderAdapter = new BorderAdapter(this, borderIds, new BorderSelectListener(this), normalColor, selectedColor, true);
        borderRecycler.setLayoutManager(borderLayoutManager);
        borderRecycler.setAdapter(borderAdapter);
        borderRecycler.setItemAnimator(new a.p.d.g());
        addEmojiFragment();

        addTextFragment();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 1000);

    }

    /**
     * The anonymous image callbacks below reach the blur and overlay views through these static
     * accessors, and the blur SeekBar listener calls previewBlurOf.
     */
    public static ImageView getBlurView(EditorActivity editorActivity) {
        return editorActivity.blurBackgroundView;
    }

    public static void previewBlurOf(EditorActivity editorActivity, int radius) {
        editorActivity.previewBlur(radius);
    }

    public static ImageView getBackgroundView(EditorActivity editorActivity) {
        return editorActivity.backgroundView;
    }

    public static ImageView getOverlayView(EditorActivity editorActivity) {
        return editorActivity.overlayView;
    }

    /**
     * The fragment is kept in textFragment and given the frame_text container and the tag "Text";
     * restoreTextFragment looks it up by that same tag, so the two strings must stay in step.
     */
    public void addTextFragment() {
        this.textFragment = new AddTextFragment();
        p beginTransaction = p().a();
        ((a.k.a.a_2) beginTransaction).a(R.id.frame_text, this.textFragment, "Text", 1);
        beginTransaction.a(this.textFragment);
        beginTransaction.a();
    }

    /**
     * This is the only fragment added here without the extra call that the text, emoji and filter
     * fragments also receive.
     */
    public void addBackgroundFragment() {
        this.backgroundFragment = new BackgroundFragment();
        p beginTransaction = p().a();
        ((a.k.a.a_2) beginTransaction).a(R.id.frame_background, this.backgroundFragment, "background", 1);
        beginTransaction.a();
    }

    /**
     * Nothing happens when isTextShown is true; otherwise the fragment is fetched again by the
     * "Text" tag and showFragment is called on it.
     */
    public void restoreTextFragment() {
        if (!this.textFragment.isTextShown()) {
            this.textFragment = (AddTextFragment) p().a("Text");
            this.textFragment.showFragment();
        }
    }

    /**
     * Tagged "Emoji" in frame_emoji, and restoreEmojiFragment finds it again by that tag.
     */
    public void addEmojiFragment() {
        this.emojiFragment = new EmojiStickerFragment();
        p beginTransaction = p().a();
        ((a.k.a.a_2) beginTransaction).a(R.id.frame_emoji, this.emojiFragment, "Emoji", 1);
        beginTransaction.a(this.emojiFragment);
        beginTransaction.a();
    }

    /**
     * Tagged "Filter" in frame_filter, and restoreFilterFragment finds it again by that tag.
     */
    public void addFilterFragment() {
        this.filterFragment = new FilterFragment();
        p beginTransaction = p().a();
        ((a.k.a.a_2) beginTransaction).a(R.id.frame_filter, this.filterFragment, "Filter", 1);
        beginTransaction.a(this.filterFragment);
        beginTransaction.a();
    }

    /**
     * Only when isFilterShown is false is the fragment fetched again by the "Filter" tag and
     * showFilter called.
     */
    public void restoreFilterFragment() {
        if (!this.filterFragment.isFilterShown()) {
            this.filterFragment = (FilterFragment) p().a("Filter");
            this.filterFragment.showFilter();
        }
    }

    /**
     * Tabs are rebuilt through populateTabs only while the emoji fragment does not report
     * isUpdating.
     */
    public void restoreEmojiFragment() {
        if (!this.emojiFragment.isUpdating()) {
            this.emojiFragment = (EmojiStickerFragment) p().a("Emoji");
            this.emojiFragment.populateTabs();
        }
    }

    /**
     * Empty text adds no sticker. Otherwise the EditText is drawn into a bitmap of its current
     * size and that bitmap becomes a StickerView that fills canvasLayout.
     */
    public void addTextSticker(final EditText editText) {
        if (editText.getText().toString().length() != 0) {
            // The background, cursor, error, selection and composing text are cleared first, so
            // none of them is drawn into the sticker bitmap.
            editText.setBackgroundColor(getResources().getColor(R.color.app_tranparent));
            editText.setCursorVisible(false);
            editText.setSelectAllOnFocus(false);
            editText.setError(null);
            editText.setSelected(false);
            editText.clearComposingText();
            // ARGB_8888 keeps the alpha channel, so the transparent background stays transparent;
            // Bitmap.createBitmap throws IllegalArgumentException if the EditText has not been
            // laid out yet and its width or height is 0.
            Bitmap textBitmap = Bitmap.createBitmap(editText.getWidth(), editText.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(textBitmap);
            // Laying the EditText out at 0,0 with its own size places its drawing at the bitmap's
            // origin.
            editText.layout(0, 0, editText.getWidth(), editText.getHeight());
            editText.draw(canvas);
            final StickerView stickerView = new StickerView(this, false);
            Bitmap stickerBitmap = ImageUtils.scaleBitmap(textBitmap, 1);
            int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (identifier > 0) {
                getResources().getDimensionPixelSize(identifier);
            }
            stickerView.setBitmap(stickerBitmap);
            // MATCH_PARENT makes the sticker view cover the whole canvas; the same params object
            // is reused when onTop adds the sticker again.
            final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            canvasLayout.addView(stickerView, layoutParams);
            // stickerData keeps the sticker view alongside the unscaled text bitmap; the delete
            // and onTop callbacks remove the view through stickerData.
            final StickerData stickerData = new StickerData(stickerView, textBitmap);
            if (this.selectedSticker != null) {
                this.selectedSticker.setInEdit(false);
            }
            this.selectedSticker = stickerView;
            this.selectedSticker.setInEdit(true);
            this.selectedSticker.setOperationListener(new StickerView.OperationListener() {
                @Override
                public void onTop(StickerView stickerView) {
                    // Removing a view and adding it again makes it the last child of canvasLayout,
                    // which draws it on top of the others.
                    canvasLayout.removeView(stickerData.stickerView);
                    canvasLayout.addView(stickerView, layoutParams);
                }

                @Override
                public void onDeleteClick() {
                    canvasLayout.removeView(stickerData.stickerView);
                }

                @Override
                public void onEdit(StickerView stickerView) {
                    // No null check is made here, because selectedSticker was already set to this
                    // sticker before the listener was attached.
                    selectedSticker.setInEdit(false);
                    selectedSticker = stickerView;
                    selectedSticker.setInEdit(true);
                }
            });
        }
    }

    /**
     * Stickers made from a drawable resource delete themselves and take the selection when edited,
     * but their onTop does nothing, so their layer order never changes.
     */
    public void addStickerFromResource(int resId) {
        final StickerView stickerView = new StickerView(this);
        // An exception anywhere in this block is caught and dropped; any step done before the
        // throw stays done, such as an attached listener or a view already added.
        try {
            stickerView.setImageResource(resId);
            stickerView.setOperationListener(new StickerView.OperationListener() {
                @Override
                public void onDeleteClick() {
                    canvasLayout.removeView(stickerView);
                }

                @Override
                public void onTop(StickerView stickerView) {
                }

                @Override
                public void onEdit(StickerView stickerView) {
                    selectedSticker.setInEdit(false);
                    selectedSticker = stickerView;
                    selectedSticker.setInEdit(true);
                }
            });
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            canvasLayout.addView(stickerView, layoutParams);
            if (this.selectedSticker != null) {
                this.selectedSticker.setInEdit(false);
            }
            this.selectedSticker = stickerView;
            this.selectedSticker.setInEdit(true);
        } catch (Exception unused) {
        }
    }

    /**
     * Child 0 is the state with no tool panel; onBackPressed checks for it to choose between
     * closing a panel and asking to exit.
     */
    public void hideToolPanel() {
        this.editorFlipper.setDisplayedChild(0);
        highlightTool(-1);
    }

    public void bindViews() {
        this.saveLayout = findViewById(R.id.llSave);
        this.saveLayout.setOnClickListener(this);
        this.backButton = findViewById(R.id.imageBack);
        this.backButton.setOnClickListener(this);
        this.mainLayout = findViewById(R.id.rlMainALl);
        // The canvas container is forced to a square ScreenSize.size on each side, to match the
        // layers added in onCreate.
        this.mainLayout.getLayoutParams().width = ScreenSize.size;
        this.mainLayout.getLayoutParams().height = ScreenSize.size;
        this.canvasLayout = findViewById(R.id.rlMain);
        this.editorFlipper = findViewById(R.id.view_flipper_editor);
        // The editor opens on child 7, the same panel that iv_tools shows, but no tool button is
        // highlighted at this point.
        this.editorFlipper.setDisplayedChild(7);
        this.borderRecycler = findViewById(R.id.recyclerView_Border);
        this.blurBackgroundView = findViewById(R.id.ivBackgroundBlur);
        this.blurSeekBar = findViewById(R.id.sb_blur);
        // Each progress change, whether from the user or from code, runs previewBlur with the
        // progress as the radius, and each of those calls reloads backgroundBitmap from the file.
        this.blurSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                previewBlurOf(EditorActivity.this, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Only shows the progress bar; the rest of the save steps run in onClick.
     */
    public void prepareSave() {
        findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
    }

    /**
     * The view is set for this radius and then at once replaced by previewBlur(25). The image it ends
     * with is always the level-25 result.
     */
    public void commitBlur(int radius) {
        this.blurBackgroundView.setImageBitmap(y.a(this.backgroundBitmap, radius, false));
        this.backgroundBitmap = ImageUtils.loadBitmap(this.imagePath, ScreenSize.size);
        previewBlur(25);
    }

    /**
     * The index is a toolButtons slot, one less than its flipper child: 0 blur, 1 filter, 2
     * background, 3 border, 4 emoji, 5 text, 6 tools. Any negative index only clears all highlights. A
     * value of 7 or more throws ArrayIndexOutOfBoundsException.
     */
    public final void highlightTool(int index) {
        // The button views are looked up once; later calls reuse the array.
        if (this.toolButtons == null) {
            this.toolButtons = new View[7];
            this.toolButtons[0] = findViewById(R.id.iv_blur);
            this.toolButtons[1] = findViewById(R.id.iv_filter);
            this.toolButtons[2] = findViewById(R.id.iv_background);
            this.toolButtons[3] = findViewById(R.id.iv_border);
            this.toolButtons[4] = findViewById(R.id.iv_emoji);
            this.toolButtons[5] = findViewById(R.id.iv_addtext);
            this.toolButtons[6] = findViewById(R.id.iv_tools);
        }
        // Every button is reset to the plain strip colour first, so at most one button stays
        // highlighted.
        for (View toolButton : this.toolButtons) {
            toolButton.setBackgroundResource(R.color.bottomstrip);
        }
        if (index >= 0) {
            this.toolButtons[index].setBackgroundResource(R.color.colorPrimaryDark);
        }
    }

    /**
     * Passing -1 shows editBitmap as it is, with no loading step. Any other value is loaded as a
     * resource, and its callback casts the result to Bitmap and puts it on the blur view.
     */
    public void loadBlurBackground(int resId) {
        if (resId == -1) {
            this.blurBackgroundView.setImageBitmap(this.editBitmap);
        } else {
            b.d.a.c_2.a(this).b().a(resId).a(new b.d.a.s.j.c_2() {
                @Override
                public void c(Drawable drawable) {
                }

                @Override
                public void a(Object resource, b.d.a.s.k.b_2 transition) {
                    Bitmap bitmap = (Bitmap) resource;
                    getBlurView(EditorActivity.this).setImageBitmap(bitmap);
                }
            });
        }
    }

    /**
     * The blur view is given y.a's result for the current backgroundBitmap and this radius.
     * backgroundBitmap is then reloaded, so a second call with radius 10 works from the loaded
     * file again, not from the first result.
     */
    public final void previewBlur(int radius) {
        this.blurBackgroundView.setImageBitmap(y.a(this.backgroundBitmap, radius, false));
        this.backgroundBitmap = ImageUtils.loadBitmap(this.imagePath, ScreenSize.size);
    }

    /**
     * Each loaded overlay is shown at alpha 0.2, meaning 20 percent opaque, and the alpha is set
     * again on every load.
     */
    public void loadOverlayImage(int resId) {
        b.d.a.c_2.a(this).b().a(resId).a(new b.d.a.s.j.c_2() {
            @Override
            public void c(Drawable drawable) {
            }

            @Override
            public void a(Object resource, b.d.a.s.k.b_2 transition) {
                Bitmap bitmap = (Bitmap) resource;
                getOverlayView(EditorActivity.this).setImageBitmap(bitmap);
                getOverlayView(EditorActivity.this).setAlpha(0.2f);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Each tool id shows its flipper child and highlights the button at one index below that
        // child, so iv_border gives child 4 and slot 3. Ids that match no case fall through the
        // nested default branches and end in a plain return.
        switch (view.getId()) {
            case R.id.iv_background:
                highlightTool(2);
                this.editorFlipper.setDisplayedChild(3);
                return;
            case R.id.iv_filter:
                highlightTool(1);
                this.editorFlipper.setDisplayedChild(2);
                // The filter, text and emoji panels also bring their fragment back; background,
                // blur, border and tools only switch the panel.
                restoreFilterFragment();
                return;
            case R.id.iv_tools:
                highlightTool(6);
                this.editorFlipper.setDisplayedChild(7);
                return;
            case R.id.llSave:
                prepareSave();
                // Images are saved in the hidden .Images folder under external storage, which is
                // created the first time it is needed.
                File folder = new File(Environment.getExternalStorageDirectory() + "/PhotoVideoMaker/.Images");
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                // The file name is a dot followed by the current time in milliseconds, for example
                // .../PhotoVideoMaker/.Images/.<millis>.jpg, so each save gets a new name.
                this.outputPath = Environment.getExternalStorageDirectory() + "/PhotoVideoMaker/.Images" + "/." + System.currentTimeMillis() + ".jpg";
                // Turns edit mode off on the selected sticker before SaveImageTask starts.
                if (this.selectedSticker != null) {
                    this.selectedSticker.setInEdit(false);
                }
                runTask(new SaveImageTask(this));
                return;
            case R.id.imageBack:
                onBackPressed();
                return;
            case R.id.iv_addtext:
                highlightTool(5);
                this.editorFlipper.setDisplayedChild(6);
                restoreTextFragment();
                return;
            case R.id.iv_blur:
                highlightTool(0);
                this.editorFlipper.setDisplayedChild(1);
                return;
            case R.id.iv_border:
                highlightTool(3);
                this.editorFlipper.setDisplayedChild(4);
                return;
            case R.id.iv_emoji:
                highlightTool(4);
                this.editorFlipper.setDisplayedChild(5);
                restoreEmojiFragment();
                return;
            default:
                switch (view.getId()) {
                    case R.id.imageFlipH:
                        // The result replaces editBitmap and goes to cropperView, so later flips
                        // and rotations build on it; four right rotations bring the image back to
                        // how it started.
                        if (this.editBitmap != null) {
                            this.editBitmap = ImageUtils.flipHorizontal(this.editBitmap);
                            this.cropperView.setImageBitmap(this.editBitmap);
                            return;
                        }
                        return;
                    case R.id.imageFlipV:
                        if (this.editBitmap != null) {
                            this.editBitmap = ImageUtils.flipVertical(this.editBitmap);
                            this.cropperView.setImageBitmap(this.editBitmap);
                            return;
                        }
                        return;
                    default:
                        switch (view.getId()) {
                            case R.id.imageRotateLeft:
                                if (this.editBitmap != null) {
                                    this.editBitmap = ImageUtils.rotate(this.editBitmap, -90.0f);
                                    this.cropperView.setImageBitmap(this.editBitmap);
                                    return;
                                }
                                return;
                            case R.id.imageRotateRight:
                                if (this.editBitmap != null) {
                                    this.editBitmap = ImageUtils.rotate(this.editBitmap, 90.0f);
                                    this.cropperView.setImageBitmap(this.editBitmap);
                                    return;
                                }
                                return;
                            default:
                                switch (view.getId()) {
                                    case R.id.imageScreenExit:
                                        this.cropperView.screenExit();
                                        return;
                                    case R.id.imageScreenIn:
                                        this.cropperView.screenIn();
                                        return;
                                    default:
                                        return;
                                }
                        }
                }
        }
    }

    @Override
    public void onBackPressed() {
        // While a tool panel is open, Back only closes it and clears the highlight; the exit
        // prompt appears only from child 0.
        if (this.editorFlipper.getDisplayedChild() != 0) {
            hideToolPanel();
        } else {
            d.a.a.a_2.a(this).a(new d.a.a.a_2.i() {
                @Override
                public void i() {
                    k.a_2 builder = new k.a_2(EditorActivity.this);
                    builder.a_5.h = "Are you sure you want to exit?";
                    builder.a_5.r = false;
                    // Yes dismisses the prompt and finishes the activity; No only cancels the
                    // prompt, so the editor stays open.
                    DialogInterface.OnClickListener yesListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            dialogInterface.dismiss();
                            EditorActivity.this.finish();
                        }
                    };
                    builder.a_5.i = "Yes";
                    builder.a_5.k = yesListener;
                    DialogInterface.OnClickListener noListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            dialogInterface.cancel();
                        }
                    };
                    builder.a_5.l = "No";
                    builder.a_5.n = noListener;
                    builder.b();
                }
            }, true);
        }
    }

    /**
     * These lifecycle methods only call super; the editor keeps no state and frees nothing here.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
