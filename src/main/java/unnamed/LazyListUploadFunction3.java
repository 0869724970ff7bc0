/*
 * Turns a LazyListState into a three-argument item lambda for a lazy list: kind 0 forwards to the
 * audio upload card's end-button item, any other kind to the video upload card's ExpandHintItem.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.AudioUploadCardKt;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.VideoUploadCardKt;

import kotlin.jvm.functions.Function3;

public final class LazyListUploadFunction3 implements Function3 {
    public final int kind;
    /**
     * The same instance is handed to whichever item is chosen on every invoke; the scope must be a
     * LazyItemScope in both branches, or the cast throws.
     */
    public final LazyListState listState;

    public LazyListUploadFunction3(LazyListState listState, int kind) {
        this.kind = kind;
        this.listState = listState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                return AudioUploadCardKt.audioUploadCardEndButton(this.listState, (LazyItemScope)scopeArg, (Composer)composerArg, (Integer)changedArg);
            default:
                return VideoUploadCardKt.ExpandHintItem(this.listState, (LazyItemScope)scopeArg, (Composer)composerArg, (Integer)changedArg);
        }
    }
}
