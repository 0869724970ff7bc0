/*
 * Passes one stored navigation entry, together with the pane scope, Composer and int it receives,
 * to one of five ThreePaneScaffoldScene functions chosen by a mode fixed at construction. invoke
 * casts its three arguments to AnimatedPaneScope, Composer and Number before it branches.
 */
package unnamed;

import androidx.compose.material3.adaptive.layout.AnimatedPaneScope;
import androidx.compose.material3.adaptive.navigation3.ThreePaneScaffoldScene;
import androidx.compose.runtime.Composer;
import androidx.navigation3.runtime.NavEntry;

import kotlin.jvm.functions.Function3;

public final class PaneEntryContent implements Function3 {
    public final int mode;
    public final NavEntry entry;

    public PaneEntryContent(NavEntry navEntry, int i) {
        this.mode = i;
        this.entry = navEntry;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        NavEntry navEntry = this.entry;
        AnimatedPaneScope animatedPaneScope = (AnimatedPaneScope) obj;
        Composer composer = (Composer) obj2;
        // The third argument stays boxed until a branch unboxes it; a non-number fails this cast
        // before any branch runs.
        Number number = (Number) obj3;
        switch (this.mode) {
            case 0:
                return ThreePaneScaffoldScene.q(navEntry, animatedPaneScope, composer, number.intValue());
            case 1:
                return ThreePaneScaffoldScene.d(navEntry, animatedPaneScope, composer, number.intValue());
            case 2:
                return ThreePaneScaffoldScene.p(navEntry, animatedPaneScope, composer, number.intValue());
            case 3:
                return ThreePaneScaffoldScene.m(navEntry, animatedPaneScope, composer, number.intValue());
            // Modes 4 and above, and negatives, come here.
            default:
                return ThreePaneScaffoldScene.l(navEntry, animatedPaneScope, composer, number.intValue());
        }
    }
}
