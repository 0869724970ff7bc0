/*
 * One Function3 type that stands for thirty separate callbacks. Each is fixed at construction by
 * an int and captures no other state. invoke casts its three arguments to the types the selected
 * target expects and returns that target's result. Cases 0 to 2 take a MeasureScope, a Measurable
 * and Constraints, like a layout measure block. Every other case takes a scope, a Composer and an
 * Integer, like composable content lambdas.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope;
import androidx.compose.material.ComposableSingletons$AppBarKt;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.BadgeKt;
import androidx.compose.material3.ComposableSingletons$AppBarColumnKt;
import androidx.compose.material3.TooltipScope;
import androidx.compose.material3.internal.AccessibilityUtilKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import com.selretix.chanjing.ui.navigation.aicreative.screen.ComposableSingletons$AICreativeAssetsScreenKt;
import com.selretix.chanjing.ui.navigation.aicreative.screen.ComposableSingletons$AICreativeHomeScreenKt;
import com.selretix.chanjing.ui.navigation.aicreative.selector.screen.ComposableSingletons$AICreativeReferenceSelectorKt;
import com.selretix.chanjing.ui.navigation.aigc.components.ComposableSingletons$AiWarnDialogKt;
import com.selretix.chanjing.ui.navigation.aigc.screen.ComposableSingletons$AigcHistoryScreenKt;
import com.selretix.chanjing.ui.navigation.aigc.screen.ComposableSingletons$AigcListScreenKt;
import com.selretix.chanjing.ui.navigation.aigc.screen.ComposableSingletons$AigcMediaScreenKt;
import com.selretix.chanjing.ui.navigation.aigc.screen.ComposableSingletons$AigcTplMediaScreenKt;
import com.selretix.chanjing.ui.script.positioning.ComposableSingletons$AccountPositioningEntryKt;

import kotlin.jvm.functions.Function3;

public final class SwitchedComposableLambda implements Function3 {
    // Selects which lambda body invoke() dispatches to
    public final int switching_field;

    /**
     * There is no range check here. Any value other than 0 through 28 runs the default branch.
     */
    public SwitchedComposableLambda(int i) {
        this.switching_field = i;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.switching_field) {
            case 0:
                // In the measure branches obj3 is a Constraints object, not an Integer. Because
                // the argument types depend on the branch, a mismatch between the int and the
                // caller's arguments throws ClassCastException.
                return AccessibilityUtilKt.b((MeasureScope) obj, (Measurable) obj2, (Constraints) obj3);
            case 1:
                return AccessibilityUtilKt.d((MeasureScope) obj, (Measurable) obj2, (Constraints) obj3);
            case 2:
                return BadgeKt.b((MeasureScope) obj, (Measurable) obj2, (Constraints) obj3);
            case 3:
                // Cases 3 to 7 all target the assets screen singletons. Most take a RowScope; case
                // 5 takes a LazyGridItemScope instead.
                return ComposableSingletons$AICreativeAssetsScreenKt.f((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 4:
                return ComposableSingletons$AICreativeAssetsScreenKt.e((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 5:
                return ComposableSingletons$AICreativeAssetsScreenKt.h((LazyGridItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 6:
                return ComposableSingletons$AICreativeAssetsScreenKt.b((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 7:
                return ComposableSingletons$AICreativeAssetsScreenKt.g((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 8:
                // Cases 8 to 10 target the home screen singletons, all with a RowScope receiver.
                return ComposableSingletons$AICreativeHomeScreenKt.a((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 9:
                return ComposableSingletons$AICreativeHomeScreenKt.e((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 10:
                return ComposableSingletons$AICreativeHomeScreenKt.f((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 11:
                // Cases 11 to 15 alternate receivers: 11, 13 and 15 take a RowScope, while 12 and
                // 14 take a LazyGridItemScope.
                return ComposableSingletons$AICreativeReferenceSelectorKt.b((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 12:
                return ComposableSingletons$AICreativeReferenceSelectorKt.c((LazyGridItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 13:
                return ComposableSingletons$AICreativeReferenceSelectorKt.a((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 14:
                return ComposableSingletons$AICreativeReferenceSelectorKt.e((LazyGridItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 15:
                return ComposableSingletons$AICreativeReferenceSelectorKt.g((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 16:
                // Cases 16 to 19 all take a RowScope.
                return ComposableSingletons$AccountPositioningEntryKt.f((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 17:
                return ComposableSingletons$AccountPositioningEntryKt.c((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 18:
                return ComposableSingletons$AccountPositioningEntryKt.e((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 19:
                return ComposableSingletons$AccountPositioningEntryKt.g((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 20:
                // Cases 20 to 22 and 25 to 27 also take a RowScope, each with a Composer and an
                // Integer.
                return ComposableSingletons$AiWarnDialogKt.a((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 21:
                return ComposableSingletons$AigcHistoryScreenKt.c((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 22:
                return ComposableSingletons$AigcHistoryScreenKt.d((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 23:
                // Case 23 expects a TooltipScope and case 24 a LazyStaggeredGridItemScope. They
                // are the only branches that use those scope types.
                return ComposableSingletons$AigcListScreenKt.b((TooltipScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 24:
                return ComposableSingletons$AigcListScreenKt.c((LazyStaggeredGridItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 25:
                return ComposableSingletons$AigcMediaScreenKt.b((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 26:
                return ComposableSingletons$AigcTplMediaScreenKt.a((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 27:
                return ComposableSingletons$AigcTplMediaScreenKt.e((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 28:
                // Case 28 receives an AppBarMenuState as its first argument instead of a layout
                // scope.
                return ComposableSingletons$AppBarColumnKt.a((AppBarMenuState) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                // The default branch targets ComposableSingletons$AppBarKt from the
                // androidx.compose.material package. Case 28 uses the material3 app-bar singletons
                // instead.
                return ComposableSingletons$AppBarKt.b((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
