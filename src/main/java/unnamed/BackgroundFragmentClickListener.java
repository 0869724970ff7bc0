/*
 * Click listener for a background editing fragment. The variant given at construction decides
 * whether a click closes the editor panel or applies the current selection. Both paths act on the
 * fragment captured when the listener was built.
 */
package unnamed;

import android.view.View;

import com.selretix.chanjing.ui.activity.editor.VideoEditorActivity;
import com.selretix.chanjing.ui.fragment.editor.BackgroundFragment;
import com.selretix.chanjing.ui.vm.editor.BackgroundViewModel;

public final class BackgroundFragmentClickListener implements View.OnClickListener {
    public final int variant;
    public final BackgroundFragment fragment;

    public BackgroundFragmentClickListener(BackgroundFragment backgroundFragment, int variant) {
        this.variant = variant;
        this.fragment = backgroundFragment;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        BackgroundFragment backgroundFragment = this.fragment;
        // Variant 0 casts the fragment's activity to VideoEditorActivity, so the cast throws if
        // the fragment is hosted by any other activity. Every other variant calls applySelection
        // on the fragment's view model.
        switch (variant) {
            case 0:
                ((VideoEditorActivity) backgroundFragment.requireActivity()).dismissPanel();
                return;
            default:
                BackgroundViewModel backgroundViewModel = backgroundFragment.viewModel;
                if (backgroundViewModel == null) {
                    backgroundViewModel = null;
                }
                backgroundViewModel.applySelection();
                return;
        }
    }
}
