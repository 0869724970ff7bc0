/*
 * A draw callback that casts its two arguments to DrawScope and Offset, then forwards them with
 * the captured colors and enabled flag to one of five SliderDefaults functions chosen by i. The
 * casts happen before the switch, so wrong argument types fail whatever i is.
 */
package unnamed;

import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function2;

public final class SliderDrawLambda implements Function2 {
    /**
     * 0 to 3 select d, i, b and p. Any other value selects o.
     */
    public final int i;
    public final SliderColors colors;
    public final boolean enabled;

    public SliderDrawLambda(int i, SliderColors sliderColors, boolean enabled) {
        this.i = i;
        this.colors = sliderColors;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object scopeArg, Object offsetArg) {
        DrawScope drawScope = (DrawScope) scopeArg;
        Offset offset = (Offset) offsetArg;
        return switch (this.i) {
            case 0 -> SliderDefaults.d(this.colors, this.enabled, drawScope, offset);
            case 1 -> SliderDefaults.i(this.colors, this.enabled, drawScope, offset);
            case 2 -> SliderDefaults.b(this.colors, this.enabled, drawScope, offset);
            case 3 -> SliderDefaults.p(this.colors, this.enabled, drawScope, offset);
            default -> SliderDefaults.o(this.colors, this.enabled, drawScope, offset);
        };
    }
}
