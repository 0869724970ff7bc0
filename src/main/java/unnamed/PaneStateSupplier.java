/*
 * Computes a value from a ThreePaneScaffoldState on each call, with type choosing which scaffold
 * helper handles it. Type 0 uses the list-detail helper, type 1 the supporting-pane helper, and
 * any other value the general three-pane helper. The state is passed on every call rather than
 * read once.
 */
package unnamed;

import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldKt;
import androidx.compose.material3.adaptive.layout.SupportingPaneScaffoldKt;
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldKt;
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldState;

import kotlin.jvm.functions.Function0;

public final class PaneStateSupplier implements Function0 {
    public final int type;
    public final ThreePaneScaffoldState state;

    public PaneStateSupplier(ThreePaneScaffoldState state, int type) {
        this.type = type;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return ListDetailPaneScaffoldKt.b(this.state);
            case 1:
                return SupportingPaneScaffoldKt.b(this.state);
            default:
                return ThreePaneScaffoldKt.f(this.state);
        }
    }
}
