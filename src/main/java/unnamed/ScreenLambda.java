/*
 * Replays one of two screen composables, each taking a Modifier, a Function3 and the captured
 * flags, as a Function2 that takes a Composer and an int.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.navigation.comfyui.screen.ChineseNewYearScreenKt;
import com.selretix.chanjing.ui.navigation.imagecustomperson.components.ImageCustomPersonConfigPageKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenLambda implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final Function3 content;
    public final int changed;
    public final int defaults;

    /**
     * The variant is the last parameter, after the changed and defaults words.
     */
    public ScreenLambda(Modifier modifier, Function3 function3, int i, int i2, int i3) {
        this.variant = i3;
        this.modifier = modifier;
        this.content = function3;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int i = this.variant;
        Function3 function3 = this.content;
        Modifier modifier = this.modifier;
        switch (i) {
            case 0:
                // The stored flags are passed on as they are, with no bit set here. The caller's
                // int is unboxed and dropped, so a non-Number throws ClassCastException.
                return ChineseNewYearScreenKt.cnyCarouselItemWithFlags(modifier, function3, composer, this.changed, this.defaults);
            // Any nonzero variant calls updateConfigBlock.
            default:
                return ImageCustomPersonConfigPageKt.updateConfigBlock(modifier, function3, composer, this.changed, this.defaults);
        }
    }
}
