/*
 * A Function2 recompose body that captures fourteen menu-item values. On invoke it passes them, in
 * the same order, to MenuKt.v when mode is 0 or to MenuKt.D for any other mode, together with the
 * Composer. The Integer argument is unboxed and forwarded directly, with no updateChangedFlags
 * step, and the result of the MenuKt call is returned as is.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.material3.MenuKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/* Recomposition body for one of two menu item composables, selected by mode. */
public final class MenuContent implements Function2 {
    public final Arrangement.Horizontal arrangement;
    public final Function2 bodyContent;
    public final MenuItemColors colors;
    public final FiniteAnimationSpec enterSpec;
    public final FiniteAnimationSpec exitSpec;
    public final Function2 footerContent;
    public final Function2 headerContent;
    public final boolean isExpanded;
    public final boolean isFocused;
    public final boolean isVisible;
    public final Function2 leadingContent;
    /**
     * Passed as the last constructor parameter; only 0 selects MenuKt.v.
     */
    public final int mode;
    public final PaddingValues paddingValues;
    public final Function2 trailingContent;
    public final boolean visible;

    /**
     * The positional parameters map as follows: z to isExpanded, z2 to visible, z3 to isVisible
     * and z4 to isFocused. function2 and function22 become the leading and trailing content, and
     * function25 to function27 become header, body and footer. Keeping this order matters because
     * the same-typed parameters compile in any order.
     */
    public MenuContent(PaddingValues paddingValues, Arrangement.Horizontal horizontal, boolean z, MenuItemColors menuItemColors, boolean z2, boolean z3, boolean z4, Function2 function2, Function2 function22, FiniteAnimationSpec spec, FiniteAnimationSpec spec2, Function2 function25, Function2 function26, Function2 function27, int i) {
        this.mode = i;
        this.paddingValues = paddingValues;
        this.arrangement = horizontal;
        this.isExpanded = z;
        this.colors = menuItemColors;
        this.visible = z2;
        this.isVisible = z3;
        this.isFocused = z4;
        this.leadingContent = function2;
        this.trailingContent = function22;
        this.enterSpec = spec;
        this.exitSpec = spec2;
        this.headerContent = function25;
        this.bodyContent = function26;
        this.footerContent = function27;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // intValue throws NullPointerException if the recompose scope passes a null
                // Integer.
                return MenuKt.v(this.paddingValues, this.arrangement, this.isExpanded, this.colors, this.visible, this.isVisible, this.isFocused, this.leadingContent, this.trailingContent, this.enterSpec, this.exitSpec, this.headerContent, this.bodyContent, this.footerContent, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Same arguments in the same order as case 0; only the target function differs.
                return MenuKt.D(this.paddingValues, this.arrangement, this.isExpanded, this.colors, this.visible, this.isVisible, this.isFocused, this.leadingContent, this.trailingContent, this.enterSpec, this.exitSpec, this.headerContent, this.bodyContent, this.footerContent, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
