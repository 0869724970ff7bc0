/*
 * Works as a Compose restart lambda that calls TemplateCard again with its captured elements,
 * three boolean flags and click action, then returns Unit. Unlike the mode-based lambdas, it has
 * one fixed target.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.ui.navigation.home.VideoTemplatesSectionKt;
import com.selretix.component.dh.entity.Elements;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TemplateCardLambda implements Function2 {
    public final int changed;
    public final Elements elements;
    /**
     * The three flags are forwarded by position, so their constructor order must match
     * TemplateCard's parameter order.
     */
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final Function0 action;

    public TemplateCardLambda(Elements elements, boolean firstFlag, boolean secondFlag, boolean thirdFlag, Function0 action, int changed) {
        this.elements = elements;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set before updateChangedFlags, so a captured 4 goes in as 5.
        VideoTemplatesSectionKt.TemplateCard(this.elements, this.firstFlag, this.secondFlag, this.thirdFlag, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
