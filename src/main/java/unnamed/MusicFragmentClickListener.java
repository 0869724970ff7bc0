/*
 * Handles two music-fragment buttons with one listener class, with the variant choosing the
 * action. Variant 0 logs a confirm click, reads the current UI state's selected music and closes
 * the fragment. Any other variant cancels the selection.
 */
package unnamed;

import android.view.View;

import com.selretix.chanjing.app.kit.LogPrinter;
import com.selretix.chanjing.ui.fragment.editor.MusicFragment;
import com.selretix.chanjing.ui.vm.editor.MusicViewModel;

public final class MusicFragmentClickListener implements View.OnClickListener {
    public final int variant;
    public final MusicFragment fragment;

    public MusicFragmentClickListener(MusicFragment musicFragment, int i) {
        this.variant = i;
        this.fragment = musicFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.variant;
        MusicFragment musicFragment = this.fragment;
        switch (i) {
            case 0:
                LogPrinter.log("MusicFragment.setupViews - Confirm button clicked");
                ((MusicViewModel.UiState) musicFragment.getViewModel().getUiState().getValue()).getSelectedMusic();
                musicFragment.close();
                return;
            default:
                musicFragment.cancelSelection();
                return;
        }
    }
}
