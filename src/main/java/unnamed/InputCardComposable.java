/*
 * Replays one of five ComfyUI input-card composables as a two-argument Compose function that
 * receives a Composer and an Integer. The captured modifier, input node, ComfyuiRp, dialog
 * interface and two flag words go to the card that kind picks. Kind 0 is AudioUploadCard, 1
 * ChoiceInputCard, 2 ImageUploadCard, 3 InputNodeItem, and any other value VideoUploadCard. In
 * each branch the Integer is only checked by a cast, bit 0 is set on the changed flags before
 * updateChangedFlags, and Unit is returned.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.db.pojo.comfy.InNode;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.AudioUploadCardKt;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.ChoiceInputCardKt;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.ImageUploadCardKt;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.InputNodeItemKt;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.VideoUploadCardKtKt;
import com.selretix.chanjing.ui.navigation.comfyui.itf.GenerateDialogItf;
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InputCardComposable implements Function2 {
    /**
     * Fixed at 0 by the first constructor and taken from the last parameter of the second; it is
     * the only thing invoke switches on.
     */
    public final int kind;
    public final Modifier modifier;
    public final InNode inputNode;
    public final ComfyuiRp viewModel;
    public final GenerateDialogItf dialogItf;
    public final int changedFlags;
    public final int extraFlags;

    /**
     * Fixes kind at 0, so instances built here always show AudioUploadCard. Its parameters begin
     * with the modifier, matching that card's argument order.
     */
    public InputCardComposable(Modifier modifier, InNode inNode, ComfyuiRp comfyuiRp, GenerateDialogItf generateDialogItf, int changedFlags, int extraFlags) {
        this.kind = 0;
        this.modifier = modifier;
        this.inputNode = inNode;
        this.viewModel = comfyuiRp;
        this.dialogItf = generateDialogItf;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Read once before the switch and shared by every branch; the field itself is never
        // modified.
        int changedFlags = this.changedFlags;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // For example, changedFlags 6 becomes 7 before updateChangedFlags, while
                // extraFlags is passed through unchanged.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // AudioUploadCard alone takes the modifier first; the other four cards take it
                // after the dialog interface.
                AudioUploadCardKt.AudioUploadCard(this.modifier, this.inputNode, this.viewModel, this.dialogItf, composer, updateChangedFlags, this.extraFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ChoiceInputCardKt.ChoiceInputCard(this.inputNode, this.viewModel, this.dialogItf, this.modifier, composer2, updateChangedFlags2, this.extraFlags);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ImageUploadCardKt.ImageUploadCard(this.inputNode, this.viewModel, this.dialogItf, this.modifier, composer3, updateChangedFlags3, this.extraFlags);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                InputNodeItemKt.InputNodeItem(this.inputNode, this.viewModel, this.dialogItf, this.modifier, composer4, updateChangedFlags4, this.extraFlags);
                return Unit.INSTANCE;
            // Any kind outside 0 to 3, such as 4 or -1, lands on VideoUploadCard.
            default:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                VideoUploadCardKtKt.VideoUploadCard(this.inputNode, this.viewModel, this.dialogItf, this.modifier, composer5, updateChangedFlags5, this.extraFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Used for kinds 1 and above. Passing 0 here still yields AudioUploadCard, since invoke looks
     * only at kind.
     */
    public InputCardComposable(InNode inNode, ComfyuiRp comfyuiRp, GenerateDialogItf generateDialogItf, Modifier modifier, int changedFlags, int extraFlags, int kind) {
        this.kind = kind;
        this.inputNode = inNode;
        this.viewModel = comfyuiRp;
        this.dialogItf = generateDialogItf;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }
}
