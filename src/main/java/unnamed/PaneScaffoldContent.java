/*
 * Compose lambda that calls one of two adaptive-layout scaffold helpers with the same eight
 * captured arguments, two int flag values, the Composer and the incoming Integer. Kind 0 goes to
 * ListDetailPaneScaffoldKt.d and any other kind to SupportingPaneScaffoldKt.d. Both argument lists
 * are identical, so a new field has to be added to both calls in the same position.
 */
package unnamed;

import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldKt;
import androidx.compose.material3.adaptive.layout.PaneExpansionState;
import androidx.compose.material3.adaptive.layout.PaneScaffoldDirective;
import androidx.compose.material3.adaptive.layout.SupportingPaneScaffoldKt;
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class PaneScaffoldContent implements Function2 {
    public final int kind;
    public final PaneScaffoldDirective directive;
    public final ThreePaneScaffoldState state;
    /**
     * Both helpers receive the three Function3 slots by position, so swapping two constructor
     * arguments silently swaps what the helper receives.
     */
    public final Function3 listContent;
    public final Function3 detailContent;
    public final Modifier modifier;
    public final Function3 supportingContent;
    public final Function4 scaffoldContent;
    public final PaneExpansionState expansionState;
    /**
     * flagsA and flagsB are fixed at construction and passed on unchanged, while the Integer
     * argument arrives fresh with each invoke.
     */
    public final int flagsA;
    public final int flagsB;

    public PaneScaffoldContent(PaneScaffoldDirective directive, ThreePaneScaffoldState state, Function3 listContent,
            Function3 detailContent, Modifier modifier, Function3 supportingContent, Function4 scaffoldContent,
            PaneExpansionState expansionState, int flagsA, int flagsB, int i) {
        this.kind = i;
        this.directive = directive;
        this.state = state;
        this.listContent = listContent;
        this.detailContent = detailContent;
        this.modifier = modifier;
        this.supportingContent = supportingContent;
        this.scaffoldContent = scaffoldContent;
        this.expansionState = expansionState;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ListDetailPaneScaffoldKt.d(directive, state, listContent, detailContent, modifier, supportingContent, scaffoldContent, expansionState, flagsA, flagsB, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return SupportingPaneScaffoldKt.d(directive, state, listContent, detailContent, modifier, supportingContent, scaffoldContent, expansionState, flagsA, flagsB, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
