/*
 * Click handler for a TextFragment. Kind 0 switches the fragment to tab 0; any other kind asks the
 * host VideoEditorActivity to confirm the edit.
 */
package unnamed;

import android.view.View;

import com.selretix.chanjing.ui.activity.editor.VideoEditorActivity;
import com.selretix.chanjing.ui.fragment.editor.TextFragment;

public final class TextFragmentClickListener implements View.OnClickListener {
    public final TextFragment fragment;
    public final int kind;

    public TextFragmentClickListener(TextFragment textFragment, int i) {
        this.kind = i;
        this.fragment = textFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TextFragment.Companion companion = TextFragment.companion;
                this.fragment.selectTab(0);
                return;
            default:
                TextFragment.Companion companion2 = TextFragment.companion;
                // requireActivity throws IllegalStateException when the fragment is not attached.
                // The cast fails unless the host is a VideoEditorActivity.
                VideoEditorActivity videoEditorActivity = (VideoEditorActivity) this.fragment.requireActivity();
                // confirmEdit runs only when the view model's canConfirm returns true; otherwise
                // the click does nothing.
                if (videoEditorActivity.getViewModel().canConfirm()) {
                    videoEditorActivity.confirmEdit();
                    return;
                }
                return;
        }
    }
}
