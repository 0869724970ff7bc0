/*
 * Holds four Placeables, each with an x and y offset. When invoked as a one-argument function, it
 * hands them with a PlacementScope to one of two NavigationItemKt functions. The variant, given
 * last to the constructor, picks the function: 0 selects the first, and every other value selects
 * the second. Both branches pass the same twelve values in the same order.
 */
package unnamed;

import androidx.compose.material3.NavigationItemKt;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

final public class NavigationPlacementFunction implements Function1 {
    public final int variant;
    public final Placeable firstPlaceable;
    public final int firstX;
    public final int firstY;
    public final Placeable secondPlaceable;
    public final int secondX;
    public final int secondY;
    public final Placeable thirdPlaceable;
    public final int thirdX;
    public final int thirdY;
    public final Placeable fourthPlaceable;
    public final int fourthX;
    public final int fourthY;

    /**
     * Parameters come in placeable, x, y triples. Because the offsets are plain ints, the values
     * of adjacent triples can be swapped without any type error; only the parameter names keep
     * them apart.
     */
    public NavigationPlacementFunction(Placeable firstPlaceable, int firstX, int firstY, Placeable secondPlaceable, int secondX, int secondY, Placeable thirdPlaceable, int thirdX, int thirdY, Placeable fourthPlaceable, int fourthX, int fourthY, int variant) {
        this.variant = variant;
        this.firstPlaceable = firstPlaceable;
        this.firstX = firstX;
        this.firstY = firstY;
        this.secondPlaceable = secondPlaceable;
        this.secondX = secondX;
        this.secondY = secondY;
        this.thirdPlaceable = thirdPlaceable;
        this.thirdX = thirdX;
        this.thirdY = thirdY;
        this.fourthPlaceable = fourthPlaceable;
        this.fourthX = fourthX;
        this.fourthY = fourthY;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                int fourthY = this.fourthY;
                // The only argument must be a Placeable.PlacementScope, or this cast throws
                // ClassCastException.
                Placeable.PlacementScope scope = (Placeable.PlacementScope) obj;
                return NavigationItemKt.a(this.firstPlaceable, this.firstX, this.firstY, this.secondPlaceable, this.secondX, this.secondY, this.thirdPlaceable, this.thirdX, this.thirdY, this.fourthPlaceable, this.fourthX, fourthY, scope);
            }
            // Any variant other than 0, including negative values, takes this branch.
            default: {
                int fourthY = this.fourthY;
                Placeable.PlacementScope scope = (Placeable.PlacementScope) obj;
                return NavigationItemKt.t(this.firstPlaceable, this.firstX, this.firstY, this.secondPlaceable, this.secondX, this.secondY, this.thirdPlaceable, this.thirdX, this.thirdY, this.fourthPlaceable, this.fourthX, fourthY, scope);
            }
        }
    }
}
