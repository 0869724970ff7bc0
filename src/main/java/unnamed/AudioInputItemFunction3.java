/*
 * Adapts one captured set of audio-input values into a three-argument composable item lambda.
 * Depending on kind, it forwards to either a grid search-result item or a list upload-card item.
 * The constructor stores the repository, view model, dialog interface, action callback and three
 * State holders once. Every invoke passes them on unchanged, followed by the scope, composer and
 * changed value that the caller supplies.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.AudioInputDialogKt;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.AudioUploadCardKt;
import com.selretix.chanjing.ui.navigation.comfyui.itf.GenerateDialogItf;
import com.selretix.chanjing.ui.navigation.comfyui.vm.AudioInputViewModel;
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class AudioInputItemFunction3 implements Function3 {
    /**
     * Zero selects the grid search-result item; every other value selects the list upload-card
     * item.
     */
    public final int kind;
    public final ComfyuiRp comfyuiRp;
    public final GenerateDialogItf generateDialogItf;
    public final State errorState;
    public final AudioInputViewModel audioInputModel;
    public final Function0 onAction;
    public final State uploadState;
    public final State loadingState;

    public AudioInputItemFunction3(ComfyuiRp comfyuiRp, AudioInputViewModel audioInputModel, GenerateDialogItf generateDialogItf, Function0 onAction, State uploadState, State errorState, State loadingState, int kind) {
        this.kind = kind;
        this.comfyuiRp = comfyuiRp;
        this.audioInputModel = audioInputModel;
        this.generateDialogItf = generateDialogItf;
        this.onAction = onAction;
        this.uploadState = uploadState;
        this.errorState = errorState;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // The scope argument is cast to the scope type of the chosen branch, so kind 0 must be
        // used inside a lazy grid and any other kind inside a lazy list, or the cast throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return AudioInputDialogKt.searchResultItem(this.comfyuiRp, this.audioInputModel, this.generateDialogItf, this.onAction, this.uploadState, this.errorState, this.loadingState, (LazyGridItemScope)scopeArg, (Composer)composerArg, (Integer)changedArg);
            default:
                return AudioUploadCardKt.audioUploadCardLocalItem(this.comfyuiRp, this.audioInputModel, this.generateDialogItf, this.onAction, this.uploadState, this.errorState, this.loadingState, (LazyItemScope)scopeArg, (Composer)composerArg, (Integer)changedArg);
        }
    }
}
