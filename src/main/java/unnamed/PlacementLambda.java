/*
 * Places one Placeable at stored x and y values once a placement scope is supplied, with kind
 * choosing which of five modifier or layout helpers does the placing.
 */
package unnamed;

import androidx.compose.foundation.ScrollNode;
import androidx.compose.foundation.layout.InsetsPaddingModifierNode;
import androidx.compose.material.NavigationRailKt;
import androidx.compose.material3.MinimumInteractiveModifierNode;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class PlacementLambda implements Function1 {
    public final int kind;
    /**
     * x and y are passed to each helper in that order around the placeable, whichever constructor
     * built the object.
     */
    public final int x;
    public final Placeable placeable;
    public final int y;

    @Override
    public final Object invoke(Object scope) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope)scope;
        switch(this.kind) {
            case 2:
                // Kinds 2 and 1 call helpers with the same simple name from different packages;
                // the fully qualified name here selects the material one, the import the material3
                // one.
                return androidx.compose.material.MinimumInteractiveModifierNode.b(this.x, placeable, y, placementScope);
            case 1:
                return MinimumInteractiveModifierNode.b(this.x, placeable, y, placementScope);
            case 0:
                return InsetsPaddingModifierNode.d(this.x, placeable, y, placementScope);
            case 3:
                return NavigationRailKt.e(this.x, placeable, y, placementScope);
            default:
                return ScrollNode.d(this.x, placeable, y, placementScope);
        }
    }

    public PlacementLambda(int x, Placeable placeable, int y, int kind) {
        this.kind = kind;
        this.x = x;
        this.placeable = placeable;
        this.y = y;
    }

    /**
     * Takes the placeable first but fills the same fields, so either argument order yields an
     * equivalent object.
     */
    public PlacementLambda(Placeable placeable, int x, int y, int kind) {
        this.kind = kind;
        this.placeable = placeable;
        this.x = x;
        this.y = y;
    }
}
