/*
 * Supplies a two-argument binder for the audio fragment's bottom-sheet dialogs, taking the
 * dialog's view binding and the BottomSheetDialog. Variant 0 binds the gender dialog and any other
 * value binds the scene dialog. Both forward the same fragment and lazy value, so one instance
 * serves one dialog type.
 */
package unnamed;

import com.selretix.chanjing.databinding.DialogSelectGenderBinding;
import com.selretix.chanjing.databinding.DialogSelectSceneBinding;
import com.selretix.chanjing.ext.ui.PublicAudioFragment;
import com.selretix.chanjing.ext.ui.PublicAudioFragment$bind$1;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Lazy;
import kotlin.jvm.functions.Function2;

public final class PublicAudioBindAction implements Function2 {

    public final int variant;
    public final PublicAudioFragment fragment;
    /**
     * Passed through without being read here, so whether its value gets computed is up to the bind
     * function.
     */
    public final Lazy lazy;

    public PublicAudioBindAction(PublicAudioFragment publicAudioFragment, Lazy lazy, int i) {
        this.variant = i;
        this.fragment = publicAudioFragment;
        this.lazy = lazy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                {
                    // The binding type must match the variant: passing a scene binding to variant
                    // 0 throws ClassCastException.
                    DialogSelectGenderBinding dialogSelectGenderBinding = (DialogSelectGenderBinding) obj;
                    BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) obj2;
                    return PublicAudioFragment$bind$1.bindGenderDialog(this.fragment, this.lazy, dialogSelectGenderBinding, bottomSheetDialog);
                }
            default:
                {
                    DialogSelectSceneBinding dialogSelectSceneBinding = (DialogSelectSceneBinding) obj;
                    BottomSheetDialog bottomSheetDialog2 = (BottomSheetDialog) obj2;
                    return PublicAudioFragment$bind$1.bindSceneDialog(this.fragment, this.lazy, dialogSelectSceneBinding, bottomSheetDialog2);
                }
        }
    }
}
