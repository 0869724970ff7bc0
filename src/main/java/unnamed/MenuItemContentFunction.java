/*
 * Stores all arguments of a Material 3 menu item call and replays them as a Function2 over a
 * Composer and an int. The action is kept as the general kotlin Function and narrowed only in
 * invoke: type 0 casts it to Function1 and calls MenuKt.u, while any other type casts it to
 * Function0 and calls MenuKt.e. Every other field is forwarded in the same order to either target,
 * followed by the Composer and the unboxed int.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.material3.MenuItemShapes;
import androidx.compose.material3.MenuKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MenuItemContentFunction implements Function2 {
    public final int type;
    public final boolean selected;
    /**
     * Must match type: type 0 needs a Function1 and every other type a Function0, otherwise the
     * cast in invoke throws ClassCastException before any call. A null action passes either cast.
     */
    public final Function action;
    public final Function2 content;
    public final MenuItemShapes shapes;
    public final Modifier modifier;
    public final Function2 leadingContent;
    public final Function2 trailingContent;
    public final Function2 supportingContent;
    public final Function2 extraContent;
    public final boolean enabled;
    public final MenuItemColors colors;
    public final Arrangement.Horizontal horizontalArrangement;
    public final PaddingValues contentPadding;
    public final MutableInteractionSource interactionSource;
    /**
     * These three ints are passed through as stored; only the int given at invoke time comes from
     * the caller.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public MenuItemContentFunction(boolean selected, Function action, Function2 content, MenuItemShapes menuItemShapes, Modifier modifier, Function2 leadingContent, Function2 trailingContent, Function2 supportingContent, Function2 extraContent, boolean enabled, MenuItemColors menuItemColors, Arrangement.Horizontal horizontal, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, int changed, int changed1, int defaults, int type) {
        this.type = type;
        this.selected = selected;
        this.action = action;
        this.content = content;
        this.shapes = menuItemShapes;
        this.modifier = modifier;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.supportingContent = supportingContent;
        this.extraContent = extraContent;
        this.enabled = enabled;
        this.colors = menuItemColors;
        this.horizontalArrangement = horizontal;
        this.contentPadding = paddingValues;
        this.interactionSource = mutableInteractionSource;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // For example, type 0 with a Function1 action reaches MenuKt.u, and type 3 with a
        // Function0 action reaches MenuKt.e.
        switch (this.type) {
            case 0: {
                // The action is cast before the Composer and Integer casts, so a mismatched action
                // fails first even when the arguments are valid.
                Function1 function1 = (Function1) this.action;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return MenuKt.u(this.selected, function1, this.content, this.shapes, this.modifier, this.leadingContent, this.trailingContent, this.supportingContent, this.extraContent, this.enabled, this.colors, this.horizontalArrangement, this.contentPadding, this.interactionSource, this.changed, this.changed1, this.defaults, composer, intValue);
            }
            default: {
                Function0 function0 = (Function0) this.action;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return MenuKt.e(this.selected, function0, this.content, this.shapes, this.modifier, this.leadingContent, this.trailingContent, this.supportingContent, this.extraContent, this.enabled, this.colors, this.horizontalArrangement, this.contentPadding, this.interactionSource, this.changed, this.changed1, this.defaults, composer, intValue);
            }
        }
    }
}
