/*
 * Captures every argument of a three-pane scaffold composable call so that it can later run as a
 * (Composer, int) lambda. Selector 0 forwards to AndroidThreePaneScaffold_androidKt.a and any
 * other value to b. Both calls receive the navigator, the three pane contents, the modifier, tag,
 * content wrapper and expansion state, the two stored flag ints, the composer and the unboxed int,
 * in the same order.
 */
package unnamed;

import androidx.compose.material3.adaptive.layout.PaneExpansionState;
import androidx.compose.material3.adaptive.navigation.AndroidThreePaneScaffold_androidKt;
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class ThreePaneScaffoldContent implements Function2 {
    public final int changedFlags;
    public final int defaultFlags;
    public final int selector;
    public final Function3 detailPaneContent;
    public final Function3 extraPaneContent;
    public final Function4 contentWrapper;
    public final Function3 listPaneContent;
    public final Modifier modifier;
    public final ThreePaneScaffoldNavigator navigator;
    public final PaneExpansionState paneExpansionState;
    /**
     * Passed through as given, including null.
     */
    public final String scaffoldTag;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // The argument order follows the constructor rather than the field order: list
                // pane, detail pane, modifier, then extra pane.
                return AndroidThreePaneScaffold_androidKt.a(this.navigator, this.listPaneContent, this.detailPaneContent, this.modifier, this.extraPaneContent, this.scaffoldTag, this.contentWrapper, this.paneExpansionState, this.changedFlags, this.defaultFlags, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                return AndroidThreePaneScaffold_androidKt.b(this.navigator, this.listPaneContent, this.detailPaneContent, this.modifier, this.extraPaneContent, this.scaffoldTag, this.contentWrapper, this.paneExpansionState, this.changedFlags, this.defaultFlags, composer2, intValue2);
        }
    }

    /**
     * Selector is the final argument, after the two flag ints. The list, detail and extra pane
     * contents are all Function3, so callers must keep their order, because a swap still compiles.
     */
    public ThreePaneScaffoldContent(ThreePaneScaffoldNavigator threePaneScaffoldNavigator, Function3 function3, Function3 function32, Modifier modifier, Function3 function33, String str, Function4 function4, PaneExpansionState paneExpansionState, int i, int i2, int i3) {
        this.selector = i3;
        this.navigator = threePaneScaffoldNavigator;
        this.listPaneContent = function3;
        this.detailPaneContent = function32;
        this.modifier = modifier;
        this.extraPaneContent = function33;
        this.scaffoldTag = str;
        this.contentWrapper = function4;
        this.paneExpansionState = paneExpansionState;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }
}
