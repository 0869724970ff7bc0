/*
 * Re-invokes one of two input dialog composables with arguments captured at construction:
 * AudioInputDialogKt.AudioInputDialog for kind 0 and ChoiceInputDialogKt.ChoiceInputDialog for any
 * other kind. Each call receives the caller's Composer and the stored changed value with its low
 * bit set and passed through updateChangedFlags. It also receives extraFlags unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.AudioInputDialogKt;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.ChoiceInputDialogKt;
import com.selretix.chanjing.ui.navigation.comfyui.itf.GenerateDialogItf;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InputDialogContent implements Function2 {
    public final int changed;
    public final GenerateDialogItf dialogItf;
    /**
     * Second flag word, passed through as is, unlike changed: an extraFlags of 2 reaches the
     * dialog as 2.
     */
    public final int extraFlags;
    public final int kind;
    public final Modifier modifier;
    public final Function0 onDismiss;
    /**
     * Forwarded as the fourth argument of both dialogs.
     */
    public final boolean required;

    public InputDialogContent(Modifier modifier, Function0 onDismiss, GenerateDialogItf generateDialogItf, boolean required, int changed, int extraFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.onDismiss = onDismiss;
        this.dialogItf = generateDialogItf;
        this.required = required;
        this.changed = changed;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int a = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AudioInputDialogKt.AudioInputDialog(this.modifier, this.onDismiss, this.dialogItf, this.required, composer, a, this.extraFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int a2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ChoiceInputDialogKt.ChoiceInputDialog(this.modifier, this.onDismiss, this.dialogItf, this.required, composer2, a2, this.extraFlags);
                return Unit.INSTANCE;
        }
    }
}
