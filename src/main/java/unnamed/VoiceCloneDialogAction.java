/*
 * Binds one of two dialogs for a VoiceCloneActivity as a two-argument Kotlin function that takes a
 * view binding and the Dialog. Invoke casts them according to kind and hands them, with the
 * captured activity, to a static helper in VoiceCloneActivity$bind$2. It returns that helper's
 * result.
 */
package unnamed;

import android.app.Dialog;

import com.selretix.chanjing.databinding.DialogAlertBinding;
import com.selretix.chanjing.databinding.DialogConfirmDeleteRecordingBinding;
import com.selretix.chanjing.ext.ui.VoiceCloneActivity;
import com.selretix.chanjing.ext.ui.VoiceCloneActivity$bind$2;

import kotlin.jvm.functions.Function2;

public final class VoiceCloneDialogAction implements Function2 {

    /**
     * 0 binds the alert dialog; any other value binds the delete confirmation dialog.
     */
    public final int kind;

    public final VoiceCloneActivity activity;

    public VoiceCloneDialogAction(VoiceCloneActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object bindingArg, Object dialogArg) {
        Object unitDialog;
        switch(this.kind) {
            case 0 -> {
                // Kind 0 needs a DialogAlertBinding; any other binding type throws
                // ClassCastException before deleteRecordingOnNotSatisfied runs.
                DialogAlertBinding alertDialog = (DialogAlertBinding)bindingArg;
                Dialog dialog = (Dialog)dialogArg;
                unitDialog = VoiceCloneActivity$bind$2.deleteRecordingOnNotSatisfied(this.activity, alertDialog, dialog);
                return unitDialog;
            }
            default -> {
                DialogConfirmDeleteRecordingBinding confirmationDialog = (DialogConfirmDeleteRecordingBinding)bindingArg;
                Dialog dialog = (Dialog)dialogArg;
                // For every other kind the binding must be a DialogConfirmDeleteRecordingBinding.
                // setDeleteRecordingCallback receives the activity, the binding and the dialog in
                // that order.
                unitDialog = VoiceCloneActivity$bind$2.setDeleteRecordingCallback(this.activity, confirmationDialog, dialog);
                return unitDialog;
            }
        }
    }
}
