/*
 * Captures every argument of a Material3 menu item composable, so the call can be repeated with a
 * Composer and an Integer changed value supplied at invoke time. The two constructors take the
 * same values in different orders and fix the variant at 1 or 0. invoke then passes the stored
 * fields in one shared order, plus the Composer and the unboxed Integer. The target is MenuKt.t
 * for variant 0 and MenuKt.b for variant 1.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.material3.MenuKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MenuItemLambda implements Function2 {
    public final int variant;
    public final Function0 action;

    public final Function2 content;

    public final Shape shape;

    public final Modifier modifier;

    /**
     * firstSlot, secondSlot and thirdSlot share the type Function2 with content. Swapping them at
     * a constructor call still compiles but changes which slot each value ends up in.
     */
    public final Function2 firstSlot;

    public final Function2 secondSlot;

    public final Function2 thirdSlot;

    public final boolean flag;

    public final MenuItemColors colors;

    public final Arrangement.Horizontal arrangement;

    public final PaddingValues padding;

    public final MutableInteractionSource interactionSource;

    /**
     * changed, changed1 and defaults are passed unchanged as the trailing ints before the
     * Composer.
     */
    public final int changed;

    public final int changed1;

    public final int defaults;

    /**
     * Variant 1 order: the boolean comes right after the second slot, and the third slot is taken
     * after the interaction source.
     */
    public MenuItemLambda(Function0 function0, Function2 function2, Shape shape, Modifier modifier, Function2 function22, Function2 function23, boolean z, MenuItemColors menuItemColors, Arrangement.Horizontal horizontal, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, Function2 function24, int i, int i2, int i3) {
        this.variant = 1;
        this.action = function0;
        this.content = function2;
        this.shape = shape;
        this.modifier = modifier;
        this.firstSlot = function22;
        this.secondSlot = function23;
        this.flag = z;
        this.colors = menuItemColors;
        this.arrangement = horizontal;
        this.padding = paddingValues;
        this.interactionSource = mutableInteractionSource;
        this.thirdSlot = function24;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 or 1 can reach here, since each constructor writes a constant.
        switch (this.variant) {
            case 0:
                return MenuKt.t(this.action, this.content, this.shape, this.modifier, this.firstSlot, this.secondSlot, this.thirdSlot, this.flag, this.colors, this.arrangement, this.padding, this.interactionSource, this.changed, this.changed1, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return MenuKt.b(this.action, this.content, this.shape, this.modifier, this.firstSlot, this.secondSlot, this.thirdSlot, this.flag, this.colors, this.arrangement, this.padding, this.interactionSource, this.changed, this.changed1, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Variant 0 order: the third slot precedes the boolean, matching the order used in invoke.
     */
    public MenuItemLambda(Function0 function0, Function2 function2, Shape shape, Modifier modifier, Function2 function22, Function2 function23, Function2 function24, boolean z, MenuItemColors menuItemColors, Arrangement.Horizontal horizontal, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, int i, int i2, int i3) {
        this.variant = 0;
        this.action = function0;
        this.content = function2;
        this.shape = shape;
        this.modifier = modifier;
        this.firstSlot = function22;
        this.secondSlot = function23;
        this.thirdSlot = function24;
        this.flag = z;
        this.colors = menuItemColors;
        this.arrangement = horizontal;
        this.padding = paddingValues;
        this.interactionSource = mutableInteractionSource;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }
}
