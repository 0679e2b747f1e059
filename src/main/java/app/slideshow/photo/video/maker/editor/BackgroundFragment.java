/*
 * Builds, in code, a horizontal list of background choices and sends each pick to the editor. The
 * list is a BorderAdapter, with the first entry framed at the start.
 */
package app.slideshow.photo.video.maker.editor;

import a.k.a.c_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.slideshow.photo.video.maker.editor.border.BorderAdapter;

import com.bririlia.slideshow.videomakerphotowithsong.photovideomakerwithsong.R;
import com.bririlia.slideshow.videomakerphotowithsong.photovideomakerwithsong.module_editor.EditorActivity;

/**
 * Panel of backgrounds behind the photo: the first entry is the photo itself (blurred), the
 * others are gradients.
 */
public class BackgroundFragment extends c_2 {
    /**
     * Index 0 supplies only the icon of the first entry, since the listener never passes it on;
     * indices 1 to 20 are the gradient drawables.
     */
    public int[] backgroundIds = {R.drawable.icon_none, R.drawable.grad1, R.drawable.grad2, R.drawable.grad3,
        R.drawable.grad4, R.drawable.grad5, R.drawable.grad6, R.drawable.grad7, R.drawable.grad8, R.drawable.grad9,
        R.drawable.grad10, R.drawable.grad11, R.drawable.grad12, R.drawable.grad13, R.drawable.grad14,
        R.drawable.grad15, R.drawable.grad16, R.drawable.grad17, R.drawable.grad18, R.drawable.grad19,
        R.drawable.grad20};

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final EditorActivity editor = (EditorActivity) m();
        // No layout file is inflated; the RecyclerView itself is the panel's whole view.
        RecyclerView recyclerView = new RecyclerView(editor);
        LinearLayoutManager layoutManager = new LinearLayoutManager(editor);
        layoutManager.k(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // The listener passes -1 for position 0 and the drawable id for any other position; for
        // example, position 3 gives R.drawable.grad3.
        recyclerView.setAdapter(new BorderAdapter(editor, backgroundIds,
            position -> editor.loadBlurBackground(position == 0 ? -1 : backgroundIds[position]),
            D().getColor(R.color.bottomstripup), D().getColor(R.color.colorPrimaryDark), true));
        return recyclerView;
    }
}
