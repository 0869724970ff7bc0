/*
 * Defers one of four functions over a single ThreePaneScaffoldValue until invoke is called, with
 * kind choosing the function and its result returned unchanged.
 */
package unnamed;

import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldKt;
import androidx.compose.material3.adaptive.layout.SupportingPaneScaffoldKt;
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldValue;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class PaneScaffoldValueFunction implements Function0 {
    /**
     * 0 calls ListDetailPaneScaffoldKt.c, 1 calls SupportingPaneScaffoldKt.a, 2 calls
     * ThreePaneScaffoldValue.b, and any other value calls ThreePaneScaffoldValue.a.
     */
    public final /* synthetic */ int kind;
    public final /* synthetic */ ThreePaneScaffoldValue value;

    public /* synthetic */ PaneScaffoldValueFunction(ThreePaneScaffoldValue threePaneScaffoldValue, int i) {
        this.kind = i;
        this.value = threePaneScaffoldValue;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        ThreePaneScaffoldValue threePaneScaffoldValue = this.value;
        switch (i) {
            case 0:
                return ListDetailPaneScaffoldKt.c(threePaneScaffoldValue);
            case 1:
                return SupportingPaneScaffoldKt.a(threePaneScaffoldValue);
            case 2:
                // The last two branches call static members of ThreePaneScaffoldValue itself,
                // passing the stored value as the argument.
                return ThreePaneScaffoldValue.b(threePaneScaffoldValue);
            default:
                return ThreePaneScaffoldValue.a(threePaneScaffoldValue);
        }
    }
}
