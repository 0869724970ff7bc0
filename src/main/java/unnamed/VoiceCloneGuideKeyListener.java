/*
 * Key listener for a voice-clone guide dialog that takes over the back key and closes the fragment
 * through dismissWithResult.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.selretix.chanjing.ui.navigation.dialog.clone_audio.ComposeVoiceCloneGuideDialogFragment;

public final class VoiceCloneGuideKeyListener implements DialogInterface.OnKeyListener {
    public final ComposeVoiceCloneGuideDialogFragment $fragment;

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Consumes the back key and dismisses the dialog when it is released.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            // Other keys return false, so the dialog handles them normally.
            return false;
        }
        if (keyEvent.getAction() != KeyEvent.ACTION_UP) {
            // Returning true on key-down swallows that event, so the dismissal happens once, on
            // release.
            return true;
        }
        this.$fragment.dismissWithResult();
        return true;
    }

    public VoiceCloneGuideKeyListener(ComposeVoiceCloneGuideDialogFragment composeVoiceCloneGuideDialogFragment) {
        this.$fragment = composeVoiceCloneGuideDialogFragment;
    }
}
