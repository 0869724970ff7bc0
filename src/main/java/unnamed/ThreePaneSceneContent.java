/*
 * Provides the content of one pane of a three-pane scaffold scene as a Function3 over the pane
 * scope, a Composer and an int flag word. Each instance captures the scene and two NavEntry
 * values. invoke passes the pane scope first, followed by the scene and both entries, to one of
 * five static ThreePaneScaffoldScene methods chosen by kind.
 */
package unnamed;

import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldPaneScope;
import androidx.compose.material3.adaptive.navigation3.ThreePaneScaffoldScene;
import androidx.compose.runtime.Composer;
import androidx.navigation3.runtime.NavEntry;

import kotlin.jvm.functions.Function3;

public final class ThreePaneSceneContent implements Function3 {
    // Selects which pane content this instance forwards to.
    public final int kind;
    /**
     * The two entries are always passed in the order firstEntry, secondEntry, matching the
     * constructor's navEntry and navEntry2. Swapping them in the constructor call swaps them for
     * the target too.
     */
    public final NavEntry firstEntry;
    public final ThreePaneScaffoldScene scene;
    public final NavEntry secondEntry;

    public ThreePaneSceneContent(ThreePaneScaffoldScene threePaneScaffoldScene, NavEntry navEntry, NavEntry navEntry2, int i) {
        this.kind = i;
        this.scene = threePaneScaffoldScene;
        this.firstEntry = navEntry;
        this.secondEntry = navEntry2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                return ThreePaneScaffoldScene.b((ThreePaneScaffoldPaneScope) obj, this.scene, this.firstEntry, this.secondEntry, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return ThreePaneScaffoldScene.e((ThreePaneScaffoldPaneScope) obj, this.scene, this.firstEntry, this.secondEntry, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return ThreePaneScaffoldScene.v((ThreePaneScaffoldPaneScope) obj, this.scene, this.firstEntry, this.secondEntry, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                return ThreePaneScaffoldScene.j((ThreePaneScaffoldPaneScope) obj, this.scene, this.firstEntry, this.secondEntry, (Composer) obj2, ((Integer) obj3).intValue());
            // Any kind other than 0 to 3 reaches ThreePaneScaffoldScene.a. The mapping is 0 to b,
            // 1 to e, 2 to v and 3 to j, so renumbering the cases changes which method each kind
            // calls.
            default:
                return ThreePaneScaffoldScene.a((ThreePaneScaffoldPaneScope) obj, this.scene, this.firstEntry, this.secondEntry, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
