/*
 * Adapts a tab composable to a Function2 of composer and flags. The two constructors fill the same
 * fields from different argument orders. invoke passes every stored field, plus the composer and
 * the incoming flags, to the chosen TabKt helper and returns its result unchanged.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.TabKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Renders a tab: the constructor taking the colors before the interaction source targets
 * the material3 tab, the other one the material tab.
 */
public final class TabRenderer implements Function2 {
    /**
     * Never passed in; each constructor fixes it, 0 for the first and 1 for the second, so the
     * default branch in invoke is reached only through the second constructor.
     */
    public final int kind;
    public final boolean selected;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * Colors are held as raw longs. Both constructors assign the same fields, and only the
     * parameter positions differ.
     */
    public final long selectedColor;
    public final long unselectedColor;
    public final MutableInteractionSource interactionSource;
    public final Function3 content;
    public final int changed;
    public final int defaults;

    public TabRenderer(boolean z, Function0 function0, Modifier modifier, boolean z2, long j, long j2, MutableInteractionSource mutableInteractionSource, Function3 function3, int i, int i2) {
        this.kind = 0;
        this.selected = z;
        this.onClick = function0;
        this.modifier = modifier;
        this.enabled = z2;
        this.selectedColor = j;
        this.unselectedColor = j2;
        this.interactionSource = mutableInteractionSource;
        this.content = function3;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Callers must pass the interaction source before the two colors here. Mixing up the two
     * constructors switches which library's tab is drawn.
     */
    public TabRenderer(boolean z, Function0 function0, Modifier modifier, boolean z2, MutableInteractionSource mutableInteractionSource, long j, long j2, Function3 function3, int i, int i2) {
        this.kind = 1;
        this.selected = z;
        this.onClick = function0;
        this.modifier = modifier;
        this.enabled = z2;
        this.selectedColor = j;
        this.unselectedColor = j2;
        this.interactionSource = mutableInteractionSource;
        this.content = function3;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // Unlike the other renderers, the incoming flags are forwarded to the helper alongside the
        // stored changed and defaults values rather than replaced by them.
        int intValue = (Integer) changedObject;
        switch (this.kind) {
            case 0:
                return TabKt.a(this.selected, this.onClick, this.modifier, this.enabled, this.selectedColor, this.unselectedColor, this.interactionSource, this.content, this.changed, this.defaults, composer, intValue);
            default:
                return androidx.compose.material.TabKt.f(this.selected, this.onClick, this.modifier, this.enabled, this.selectedColor, this.unselectedColor, this.interactionSource, this.content, this.changed, this.defaults, composer, intValue);
        }
    }
}
