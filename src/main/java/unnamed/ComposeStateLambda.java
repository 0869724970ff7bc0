/*
 * Adapts one MutableState to a two-argument lambda, with kind choosing what runs. Kinds 0, 1, 5, 7
 * and the default treat the arguments as a Composer and an Integer and forward them, with the
 * state, to a screen-level helper. Kind 6 is a drag handler that takes a pointer change and an
 * Offset. Kinds 2, 3 and 4 have no case of their own and fall to the default helper.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import com.selretix.chanjing.ui.navigation.aigc.screen.AigcMediaScreenKt;
import com.selretix.chanjing.ui.navigation.aigc.screen.AigcTplMediaScreenKt;
import com.selretix.chanjing.ui.navigation.comfyui.screen.MediaPreviewScreenKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralSubtitlePanelKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralTemplateSampleKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeStateLambda implements Function2 {
    public final int kind;
    public final MutableState state;

    public ComposeStateLambda(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    /**
     * The casts throw ClassCastException if the arguments are not the types the chosen kind
     * expects.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutableState mutableState = this.state;
        switch (this.kind) {
            case 0:
                return AigcMediaScreenKt.showPlayPauseIcon$lambda$6(mutableState, (Composer) obj, (Integer) obj2);
            case 1:
                return AigcTplMediaScreenKt.let1$lambda$12(mutableState, (Composer) obj, (Integer) obj2);
            case 5:
                return MediaPreviewScreenKt.playPauseIcon$lambda$11(mutableState, (Composer) obj, (Integer) obj2);
            case 6:
                // Drag: consume the change and move the stored offset by the drag amount.
                PointerInputChange pointerInputChange = (PointerInputChange) obj;
                Offset dragAmount = (Offset) obj2;
                // Consuming marks the change so that handlers checking isConsumed skip it. The
                // bridge then shifts the stored offset, so an offset of (10, 5) dragged by (3, -2)
                // becomes (13, 3).
                pointerInputChange.consume();
                ComposeJavaBridge.addToOffset(mutableState, dragAmount);
                // Returns Unit because the drag callback yields no value.
                return Unit.INSTANCE;
            case 7:
                return OralSubtitlePanelKt.access$tabRowContent$lambda$23(mutableState, (Composer) obj, (Integer) obj2);
            default:
                return OralTemplateSampleKt.PlaybackIcon$lambda$13(mutableState, (Composer) obj, (Integer) obj2);
        }
    }
}
