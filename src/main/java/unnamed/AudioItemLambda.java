/*
 * Holds one audio item's appearance, position data and click handler. When Compose invokes it
 * inside a lazy grid item, it passes those values to one of two AudioDialogKt functions chosen by
 * kind, along with the grid item scope, the Composer and the changed flags. That function's return
 * value is returned unchanged.
 */
package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp;
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioDialogKt;
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioItemAppearance;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class AudioItemLambda implements Function3 {
    public final AudioItemAppearance appearance;
    public final VideoPositionRp rp;
    public final Function0 onClick;
    /**
     * Read on every invoke. Kind 0 selects AudioDialogKt.n, and every other value, negative ones
     * included, selects AudioDialogKt.d.
     */
    public final int kind;

    public AudioItemLambda(AudioItemAppearance audioItemAppearance, VideoPositionRp videoPositionRp, Function0 onClick, int kind) {
        this.kind = kind;
        this.appearance = audioItemAppearance;
        this.rp = videoPositionRp;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int kind = this.kind;
        AudioItemAppearance audioItemAppearance = this.appearance;
        VideoPositionRp videoPositionRp = this.rp;
        Function0 onClick = this.onClick;
        LazyGridItemScope lazyGridItemScope = (LazyGridItemScope) scopeArg;
        Composer composer = (Composer) composerArg;
        // The changed argument is unboxed from an Integer. Any other boxed type throws
        // ClassCastException before either function is reached.
        int intValue = ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                return AudioDialogKt.n(audioItemAppearance, videoPositionRp, onClick, lazyGridItemScope, composer, intValue);
            default:
                return AudioDialogKt.d(audioItemAppearance, videoPositionRp, onClick, lazyGridItemScope, composer, intValue);
        }
    }
}
