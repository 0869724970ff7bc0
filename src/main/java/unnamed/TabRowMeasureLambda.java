/*
 * One-argument lambda that receives a placement scope and passes it to TabRowKt.f after nine
 * captured values. The captured fields are final, so every call uses the same lists, indices and
 * constraints.
 */
package unnamed;

import androidx.compose.material.TabRowKt;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import androidx.compose.ui.unit.Constraints;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TabRowMeasureLambda implements Function1 {
    /**
     * Both this list and tabs are held by reference rather than copied, so the callee sees any
     * later changes to them.
     */
    public final ArrayList measurables;
    public final SubcomposeMeasureScope measureScope;
    public final Function2 content;
    public final int index;
    public final Constraints constraints;
    public final int firstIndex;
    public final Function3 itemContent;
    public final ArrayList tabs;
    public final int selectedIndex;

    public TabRowMeasureLambda(ArrayList measurables, SubcomposeMeasureScope measureScope, Function2 content, int index, Constraints constraints, int firstIndex, Function3 itemContent, ArrayList tabs, int selectedIndex) {
        this.measurables = measurables;
        this.measureScope = measureScope;
        this.content = content;
        this.index = index;
        this.constraints = constraints;
        this.firstIndex = firstIndex;
        this.itemContent = itemContent;
        this.tabs = tabs;
        this.selectedIndex = selectedIndex;
    }

    public final Object invoke(Object argument) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope)argument;
        // The placement scope is the only value taken from the call, and it is passed last.
        return TabRowKt.f(this.measurables, this.measureScope, this.content, this.index, this.constraints, this.firstIndex, this.itemContent, this.tabs, this.selectedIndex, placementScope);
    }
}
