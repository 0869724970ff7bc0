/*
 * Holds every argument of a parameter slider item and, when invoked with a Composer and an
 * Integer, calls paramSliderItem again with them. Nothing is recomputed between calls: title,
 * value, text, range, step count, enabled flag, the five colors and the change callback are fixed
 * at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.ui.navigation.dialog.audio.VoiceParamsDialogKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;

public final class VoiceParamsComposable implements Function2 {
    public final String $title;
    public final float $value;
    public final String $valueText;
    public final ClosedFloatingPointRange $valueRange;
    public final int $steps;
    public final boolean $enabled;
    /**
     * The colors are held as long values and passed to paramSliderItem in this order: track
     * enabled, track background, track disabled, thumb, active text.
     */
    public final long $trackEnabledColor;
    public final long $trackBackgroundColor;
    public final long $trackDisabledColor;
    public final long $thumbColor;
    public final long $activeTextColor;
    /**
     * Kept as the same callback object, so each re-invocation hands paramSliderItem the same
     * listener.
     */
    public final Function1 $onValueChange;
    /**
     * Change mask from the call that built this instance; invoke derives the forwarded value from
     * it on every call.
     */
    public final int $$changed;
    public final int $$default;

    public VoiceParamsComposable(final String $title, final float $value, final String $valueText, final ClosedFloatingPointRange $valueRange, final int $steps, final boolean $enabled, final long $trackEnabledColor, final long $trackBackgroundColor, final long $trackDisabledColor, final long $thumbColor, final long $activeTextColor, final Function1 $onValueChange, final int $$changed, final int $$default) {
        this.$title = $title;
        this.$value = $value;
        this.$valueText = $valueText;
        this.$valueRange = $valueRange;
        this.$steps = $steps;
        this.$enabled = $enabled;
        this.$trackEnabledColor = $trackEnabledColor;
        this.$trackBackgroundColor = $trackBackgroundColor;
        this.$trackDisabledColor = $trackDisabledColor;
        this.$thumbColor = $thumbColor;
        this.$activeTextColor = $activeTextColor;
        this.$onValueChange = $onValueChange;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        final Composer $composer = (Composer) o;
        ((Integer) o1).intValue();
        // $$changed is forwarded through updateChangedFlags with the force bit set, like the
        // screen restarts in ComposeScreenDispatcher; $$default is forwarded as stored.
        return VoiceParamsDialogKt.paramSliderItem(this.$title, this.$value, this.$valueText, this.$valueRange, this.$steps, this.$enabled, this.$trackEnabledColor, this.$trackBackgroundColor, this.$trackDisabledColor, this.$thumbColor, this.$activeTextColor, this.$onValueChange, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
    }
}
