/*
 * Composable slot of the form (Composer, Int) that replays a captured call to one static helper in
 * DatePickerKt, NavigationBarKt, NavigationRailKt, NavigationItemKt or one of the two
 * TextFieldDefaults classes. Three untyped slots, primary, secondary and tertiary, plus the
 * enabled and selected flags carry the arguments. Each constructor fixes what goes into which
 * slot, and invoke casts the slots back according to kind. The caller's change flags are passed
 * straight through and the helper's result is returned.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.NavigationBarItemColors;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationItemColors;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.NavigationRailItemColors;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MaterialComponentLambda implements Function2 {
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final boolean enabled;
    public final boolean selected;
    // Selects which Material component body is recomposed.
    public final int kind;

    /**
     * The kind comes from the caller. Only kinds 1 and 4 read primary as item colors and secondary
     * as a FiniteAnimationSpec, so those are the kinds whose casts match this layout.
     */
    public MaterialComponentLambda(Object colors, boolean enabled, boolean selected, FiniteAnimationSpec animationSpec, Function2 content, int kind) {
        this.kind = kind;
        this.primary = colors;
        this.enabled = enabled;
        this.selected = selected;
        this.secondary = animationSpec;
        this.tertiary = content;
    }

    /**
     * Kind 0 layout: the two callbacks sit in primary and secondary, and the Modifier in tertiary.
     */
    public MaterialComponentLambda(Function0 onDismiss, boolean enabled, Function0 onConfirm, Modifier modifier, boolean selected) {
        this.kind = 0;
        this.primary = onDismiss;
        this.enabled = enabled;
        this.secondary = onConfirm;
        this.tertiary = modifier;
        this.selected = selected;
    }

    /**
     * Kind 2 layout: item colors in primary, the content lambda in secondary and the State in
     * tertiary.
     */
    public MaterialComponentLambda(boolean enabled, NavigationItemColors colors, boolean selected, Function2 content, State state) {
        this.kind = 2;
        this.enabled = enabled;
        this.primary = colors;
        this.selected = selected;
        this.secondary = content;
        this.tertiary = state;
    }

    /**
     * Kind 3 layout: unlike kind 2, the TextStyle takes primary and the colors move to secondary.
     */
    public MaterialComponentLambda(boolean enabled, TextStyle style, NavigationItemColors colors, boolean selected, Function2 content) {
        this.kind = 3;
        this.enabled = enabled;
        this.primary = style;
        this.secondary = colors;
        this.selected = selected;
        this.tertiary = content;
    }

    /**
     * Text field layout with a caller-chosen kind. Kind 5 reads secondary as Material 3
     * TextFieldColors, while any kind without its own case reads it as the Material
     * TextFieldColors.
     */
    public MaterialComponentLambda(boolean enabled, boolean selected, InteractionSource interactionSource, Object colors, Shape shape, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.selected = selected;
        this.primary = interactionSource;
        this.secondary = colors;
        this.tertiary = shape;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.kind;
        Object tertiaryValue = this.tertiary;
        Object secondaryValue = this.secondary;
        Object primaryValue = this.primary;
        // The default label sits among the cases, but it only catches kinds without their own
        // case, such as 6 or -1; in Java its position does not change matching.
        switch (i) {
            case 4:
                NavigationRailItemColors navigationRailItemColors = (NavigationRailItemColors) primaryValue;
                FiniteAnimationSpec railAnimationSpec = (FiniteAnimationSpec) secondaryValue;
                // The bar and rail branches share the argument order colors, enabled, selected,
                // spec, content, but with different color types, so the colors object stored in
                // primary must match the kind.
                return NavigationRailKt.d(navigationRailItemColors, this.enabled, this.selected, railAnimationSpec, (Function2) tertiaryValue, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 5:
                return TextFieldDefaults.b(this.enabled, this.selected, (InteractionSource) primaryValue, (TextFieldColors) secondaryValue, (Shape) tertiaryValue, (Composer) composerArg, ((Integer) changedArg).intValue());
            default:
                return androidx.compose.material.TextFieldDefaults.h(this.enabled, this.selected, (InteractionSource) primaryValue, (androidx.compose.material.TextFieldColors) secondaryValue, (Shape) tertiaryValue, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 0:
                return DatePickerKt.p0((Function0) primaryValue, this.enabled, (Function0) secondaryValue, (Modifier) tertiaryValue, this.selected, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 1:
                NavigationBarItemColors navigationBarItemColors = (NavigationBarItemColors) primaryValue;
                FiniteAnimationSpec barAnimationSpec = (FiniteAnimationSpec) secondaryValue;
                return NavigationBarKt.e(navigationBarItemColors, this.enabled, this.selected, barAnimationSpec, (Function2) tertiaryValue, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 2:
                NavigationItemColors navigationItemColors = (NavigationItemColors) primaryValue;
                Function2 composableFunction = (Function2) secondaryValue;
                return NavigationItemKt.x(this.enabled, navigationItemColors, this.selected, composableFunction, (State) tertiaryValue, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 3:
                return NavigationItemKt.j(this.enabled, (TextStyle) primaryValue, (NavigationItemColors) secondaryValue, this.selected, (Function2) tertiaryValue, (Composer) composerArg, ((Integer) changedArg).intValue());
        }
    }
}
