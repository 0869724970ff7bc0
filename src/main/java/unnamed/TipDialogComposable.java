/*
 * Packs the arguments of one of three dialog composables (a mention shortcut entry, the audio tip
 * dialog or the image tip dialog) so they can be called later as a (Composer, Integer) function.
 * Only the Composer argument is used. The Integer is unboxed and discarded, and the stored flags
 * are passed in its place.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog4Kt;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.TipAudioDialogKt;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.TipImageDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TipDialogComposable implements Function2 {
    public final int kind;
    /**
     * Passed through unchanged to every target.
     */
    public final int extraFlags;
    /**
     * For kinds other than 0, bit 0 is set before updateChangedFlags, so 0b110 goes in as 0b111;
     * kind 0 passes the value unchanged.
     */
    public final int flags;
    public final boolean enabled;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final Modifier modifier;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Only this branch returns what its target returns; the other two return Unit.
                return GenerateDialog4Kt.MentionShortcutButtonEntry(this.modifier, this.onConfirm, this.onDismiss, this.enabled, composer, this.flags, this.extraFlags);
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                TipAudioDialogKt.TipAudioDialog(this.modifier, this.onConfirm, this.onDismiss, this.enabled, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                TipImageDialogKt.TipImageDialog(this.modifier, this.onConfirm, this.onDismiss, this.enabled, composer3, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
                return Unit.INSTANCE;
        }
    }

    public TipDialogComposable(Modifier modifier, Function0 onConfirm, Function0 onDismiss, boolean enabled, int flags, int extraFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.enabled = enabled;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    /**
     * Builds kind 0 only and takes enabled before the callbacks; the other constructor takes kind
     * explicitly.
     */
    public TipDialogComposable(Modifier modifier, boolean enabled, Function0 onConfirm, Function0 onDismiss, int flags, int extraFlags) {
        this.kind = 0;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }
}
