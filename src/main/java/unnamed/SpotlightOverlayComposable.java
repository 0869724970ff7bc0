/*
 * Replays one call of SpotlightOverlayKt.SpotlightOverlay_FU0evQE, with the items, modifier,
 * color, radius, two callbacks and two ints captured at construction, each time it is invoked with
 * a Composer. Unlike the other wrappers in the document it has no mode and always returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.navigation.aigc.components.SpotlightOverlayKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SpotlightOverlayComposable implements Function2 {

    public final List items;
    public final Modifier modifier;
    public final long color;
    public final float radius;
    public final Function0 onClose;
    public final Function1 onSelect;
    public final int changed;
    public final int defaults;

    public SpotlightOverlayComposable(List list, Modifier modifier, long color, float radius, Function0 function0, Function1 function1, int changed, int defaults) {
        this.items = list;
        this.modifier = modifier;
        this.color = color;
        this.radius = radius;
        this.onClose = function0;
        this.onSelect = function1;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming flag argument is only null-checked. The stored changed value is used
        // instead: 1 is ORed into it and the result goes through
        // RecomposeScopeImplKt.updateChangedFlags, while defaults is passed on unchanged.
        SpotlightOverlayKt.SpotlightOverlay_FU0evQE(this.items, this.modifier, this.color, this.radius, this.onClose, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
