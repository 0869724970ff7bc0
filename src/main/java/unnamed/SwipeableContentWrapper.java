/*
 * Wraps Compose Material's swipeable setup as a Function3 that takes a Modifier, a Composer and
 * the Int Compose passes with them. The constructor captures the swipeable state, the map,
 * orientation, two flags, an interaction source, a Function2, a resistance config and a float.
 * Each invoke forwards all of them to SwipeableKt.e.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.ResistanceConfig;
import androidx.compose.material.SwipeableKt;
import androidx.compose.material.SwipeableState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.Map;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SwipeableContentWrapper implements Function3 {
    public final SwipeableState state;
    public final Map map;
    public final Orientation orientation;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    public final MutableInteractionSource interactionSource;
    public final Function2 function;
    public final ResistanceConfig resistanceConfig;
    public final float value;

    public SwipeableContentWrapper(SwipeableState swipeableState, Map map, Orientation orientation, boolean z, boolean z2, MutableInteractionSource mutableInteractionSource, Function2 function2, ResistanceConfig resistanceConfig, float f) {
        this.state = swipeableState;
        this.map = map;
        this.resistanceConfig = resistanceConfig;
        this.function = function2;
        this.value = f;
        this.orientation = orientation;
        this.primaryFlag = z;
        this.interactionSource = mutableInteractionSource;
        this.secondaryFlag = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The argument order here differs from the constructor's: the map comes before the state,
        // and the interaction source sits between the two flags. Both lists must be kept in step
        // when either changes.
        return SwipeableKt.e(this.map, this.state, this.resistanceConfig, this.function, this.value, this.orientation, this.primaryFlag, this.interactionSource, this.secondaryFlag, (Modifier) obj, (Composer) obj2, ((Integer) obj3).intValue());
    }
}
