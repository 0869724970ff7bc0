/*
 * Wraps one no-argument callback as a three-argument function, and caseIndex decides which
 * screen's content builder receives it. Cases 0 and 1 expect a grid item scope, cases 2 and 3 a
 * list item scope and case 4 a Modifier, each followed by a Composer and a boxed int. Any other
 * value passes a measure scope, a measurable and constraints to a text-field layout method in
 * TextFieldImplKt. The chosen method's result is returned unchanged.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import com.selretix.chanjing.ui.navigation.aicreative.selector.components.CreativeReferenceGridKt;
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDialogKt;
import com.selretix.chanjing.ui.navigation.home.HomeMyDigitalHumansSectionKt;
import com.selretix.chanjing.ui.navigation.hotfollow.HotFollowReportKt;
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowConfigPageKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class LazyItemContentFunction implements Function3 {
    public final int caseIndex;
    /**
     * The same callback is the first argument in all six branches.
     */
    public final Function0 action;

    public LazyItemContentFunction(Function0 function0, int i) {
        this.caseIndex = i;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.caseIndex;
        Function0 action = this.action;
        // The three arguments are cast to the types of the chosen branch. An instance built for
        // case 4 but called with a grid item scope therefore fails with ClassCastException before
        // any builder runs.
        switch (i) {
            case 0:
                return CreativeReferenceGridKt.referenceGridItemContent(action, (LazyGridItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 1:
                return DigitalHumanDialogKt.dialogGridItemContent(action, (LazyGridItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 2:
                return HomeMyDigitalHumansSectionKt.sectionListItemContent(action, (LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 3:
                return HotFollowConfigPageKt.configListItemContent(action, (LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 4:
                return HotFollowReportKt.composedReportModifier(action, (Modifier) obj, (Composer) obj2, (Integer) obj3);
            default:
                return TextFieldImplKt.A(action, (MeasureScope) obj, (Measurable) obj2, (Constraints) obj3);
        }
    }
}
