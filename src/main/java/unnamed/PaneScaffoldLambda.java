/*
 * Captures every argument of a three-pane scaffold call so the call can be made again from a
 * (Composer, Integer) callback. Mode 0 calls ListDetailPaneScaffoldKt.a, and any other mode calls
 * SupportingPaneScaffoldKt.c. Both get the same captured arguments in the same order, followed by
 * the composer and the incoming int, and the helper's result is returned.
 */
package unnamed;

import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldKt;
import androidx.compose.material3.adaptive.layout.PaneExpansionState;
import androidx.compose.material3.adaptive.layout.PaneScaffoldDirective;
import androidx.compose.material3.adaptive.layout.SupportingPaneScaffoldKt;
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldValue;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class PaneScaffoldLambda implements Function2 {
    public final int mode;
    /**
     * Passed first to either scaffold helper, ahead of the scaffold value.
     */
    public final PaneScaffoldDirective directive;
    public final ThreePaneScaffoldValue scaffoldValue;
    /**
     * The first and second pane lambdas keep their constructor order when forwarded. Swapping them
     * would swap the panes in the helper call.
     */
    public final Function3 firstPane;
    public final Function3 secondPane;
    public final Modifier modifier;
    public final Function3 extraPane;
    /**
     * The only Function4 captured. It sits between the extra pane and the expansion state in the
     * argument list.
     */
    public final Function4 dragHandle;
    public final PaneExpansionState expansionState;
    public final int changed;
    public final int changedOther;

    /**
     * The mode comes last in the constructor, after the two masks i and i2, even though it is
     * assigned first.
     */
    public PaneScaffoldLambda(PaneScaffoldDirective paneScaffoldDirective, ThreePaneScaffoldValue threePaneScaffoldValue, Function3 function3, Function3 function32, Modifier modifier, Function3 function33, Function4 function4, PaneExpansionState paneExpansionState, int i, int i2, int i3) {
        this.mode = i3;
        this.directive = paneScaffoldDirective;
        this.scaffoldValue = threePaneScaffoldValue;
        this.firstPane = function3;
        this.secondPane = function32;
        this.modifier = modifier;
        this.extraPane = function33;
        this.dragHandle = function4;
        this.expansionState = paneExpansionState;
        this.changed = i;
        this.changedOther = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                // The incoming int is passed on as is, with no updateChangedFlags step, unlike the
                // restart lambdas that set bit 0 themselves.
                int iIntValue = ((Integer) obj2).intValue();
                return ListDetailPaneScaffoldKt.a(this.directive, this.scaffoldValue, this.firstPane, this.secondPane, this.modifier, this.extraPane, this.dragHandle, this.expansionState, this.changed, this.changedOther, composer, iIntValue);
            default:
                Composer composer2 = (Composer) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                return SupportingPaneScaffoldKt.c(this.directive, this.scaffoldValue, this.firstPane, this.secondPane, this.modifier, this.extraPane, this.dragHandle, this.expansionState, this.changed, this.changedOther, composer2, iIntValue2);
        }
    }
}
