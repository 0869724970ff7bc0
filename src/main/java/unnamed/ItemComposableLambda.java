/*
 * Binds one float to one of four functions and supplies it as their first argument when invoked
 * with three more. `variant` picks the target. Every branch except 2 treats the second and third
 * arguments as a Composer and boxed Integer flags. Branch 2 instead passes a MeasureScope, a
 * Measurable and Constraints to ProgressIndicatorKt.a. Each branch returns that call's result.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material.ProgressIndicatorKt;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import com.selretix.chanjing.db.pojo.comfy.OutItem;
import com.selretix.chanjing.ui.navigation.aigc.components.output.VideoOutItemKt;
import com.selretix.chanjing.ui.navigation.home.HomeVideoShowcaseSectionKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralSubtitlePanelKt;

import kotlin.jvm.functions.Function3;

public final class ItemComposableLambda implements Function3 {
    // Selects which function invoke() calls
    public final int variant;
    /**
     * The only captured data, passed unchanged as the first argument in every branch.
     */
    public final float value;

    public ItemComposableLambda(float value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.variant) {
            case 0:
                LazyItemScope item = (LazyItemScope) first;
                Composer composer = (Composer) second;
                int intValue = ((Integer) third).intValue();
                return HomeVideoShowcaseSectionKt.buildPlaceholderHint(this.value, item, composer, intValue);
            case 1:
                return OralSubtitlePanelKt.sliderThumbContent(this.value, (SliderState) first, (Composer) second, ((Integer) third).intValue());
            case 2:
                // Here the three arguments are measurement inputs, not a scope, composer and
                // flags.
                return ProgressIndicatorKt.a(this.value, (MeasureScope) first, (Measurable) second, (Constraints) third);
            // Any variant other than 0, 1 or 2 lands here and expects an OutItem as the first
            // argument.
            default:
                OutItem outItem = (OutItem) first;
                Composer itemComposer = (Composer) second;
                int itemChanged = ((Integer) third).intValue();
                return VideoOutItemKt.renderVideoCard(this.value, outItem, itemComposer, itemChanged);
        }
    }
}
