/*
 * Click listener for one music row that routes the tap to the adapter's Callback according to the
 * row's selected and active flags, both captured at construction.
 */
package unnamed;

import android.view.View;

import com.selretix.chanjing.entity.editor.EditorMusicModel;
import com.selretix.chanjing.ui.adapter.editor.MusicAdapter;

public final class MusicItemClickListener implements View.OnClickListener {
    public final boolean selected;
    public final EditorMusicModel model;
    public final MusicAdapter adapter;
    public final boolean active;

    public MusicItemClickListener(boolean selected, MusicAdapter musicAdapter, EditorMusicModel editorMusicModel, boolean active) {
        this.selected = selected;
        this.adapter = musicAdapter;
        this.model = editorMusicModel;
        this.active = active;
    }

    @Override
    public final void onClick(View view) {
        // There are three cases. An unselected row calls onUnselectedClick with the model, a
        // selected and active row calls onActiveClick with no argument, and a selected but
        // inactive row calls onSelectedClick. active is read only when selected is true. The
        // callback is read from the adapter at click time, and a null callback makes the click do
        // nothing.
        if (!this.selected) {
            MusicAdapter.Callback callback = this.adapter.callback;
            if (callback != null) {
                callback.onUnselectedClick(this.model);
                return;
            }
        } else if (this.active) {
            MusicAdapter.Callback callback = this.adapter.callback;
            if (callback != null) {
                callback.onActiveClick();
                return;
            }
        } else {
            MusicAdapter.Callback callback = this.adapter.callback;
            if (callback != null) {
                callback.onSelectedClick(this.model);
            }
        }
    }
}
