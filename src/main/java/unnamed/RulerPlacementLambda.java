/*
 * Adapts one of two HorizontalRuler companion helpers to a Function2. It receives a placement
 * scope and a float and returns a float computed from the captured ruler array.
 */
package unnamed;

import androidx.compose.ui.layout.HorizontalRuler;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function2;

public final class RulerPlacementLambda implements Function2 {
    public final int id;
    public final HorizontalRuler[] rulers;

    public RulerPlacementLambda(HorizontalRuler[] horizontalRulerArr, int i) {
        this.id = i;
        this.rulers = horizontalRulerArr;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        HorizontalRuler[] horizontalRulerArr = this.rulers;
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        // The float is unboxed directly, so a null second argument throws NullPointerException. Id
        // 0 selects helper b, and every other id selects helper a.
        float fFloatValue = (Float) obj2;
        float value;
        // The companion helpers are reached through a typed null reference.
        switch (this.id) {
            case 0:
                value = ((HorizontalRuler.Companion) null).b(horizontalRulerArr, placementScope, fFloatValue);
                break;
            default:
                value = ((HorizontalRuler.Companion) null).a(horizontalRulerArr, placementScope, fFloatValue);
                break;
        }
        return value;
    }
}
