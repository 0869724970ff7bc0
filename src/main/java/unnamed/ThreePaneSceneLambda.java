/*
 * Re-runs one of five ThreePaneScaffoldScene functions with a stored pane scope, scene and two
 * navigation entries, adding the Composer and int given to invoke. The kind chosen at construction
 * picks the function. The stored values are passed in the same order on every call.
 */
package unnamed;

import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldPaneScope;
import androidx.compose.material3.adaptive.navigation3.ThreePaneScaffoldScene;
import androidx.compose.runtime.Composer;
import androidx.navigation3.runtime.NavEntry;

import kotlin.jvm.functions.Function2;

public final class ThreePaneSceneLambda implements Function2 {
    public final int kind;
    public final ThreePaneScaffoldPaneScope scope;
    public final ThreePaneScaffoldScene scene;
    /**
     * The two entries are passed in constructor order, entry before entry1. Swapping them at
     * construction swaps them in every target call.
     */
    public final NavEntry entry;
    public final NavEntry entry1;

    public ThreePaneSceneLambda(ThreePaneScaffoldPaneScope threePaneScaffoldPaneScope, ThreePaneScaffoldScene threePaneScaffoldScene, NavEntry navEntry, NavEntry navEntry2, int i) {
        this.kind = i;
        this.scope = threePaneScaffoldPaneScope;
        this.scene = threePaneScaffoldScene;
        this.entry = navEntry;
        this.entry1 = navEntry2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        // Unlike the recomposition lambdas that ignore it, this int is forwarded as the last
        // argument. A null or non-numeric value throws here.
        int intValue = ((Number) obj2).intValue();
        // Kinds 0 to 3 select u, k, s and i. Any other value selects o.
        switch (i) {
            case 0:
                return ThreePaneScaffoldScene.u(this.scope, this.scene, this.entry, this.entry1, composer, intValue);
            case 1:
                return ThreePaneScaffoldScene.k(this.scope, this.scene, this.entry, this.entry1, composer, intValue);
            case 2:
                return ThreePaneScaffoldScene.s(this.scope, this.scene, this.entry, this.entry1, composer, intValue);
            case 3:
                return ThreePaneScaffoldScene.i(this.scope, this.scene, this.entry, this.entry1, composer, intValue);
            default:
                return ThreePaneScaffoldScene.o(this.scope, this.scene, this.entry, this.entry1, composer, intValue);
        }
    }
}
