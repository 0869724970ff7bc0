/*
 * A composable-content callback that holds every argument of a menu-item call: onClick, Modifier,
 * enabled flag, padding, interaction source, content and two changed-flag words. When called with
 * a Composer and an Integer, it passes all of them to one of two static menu helpers and returns
 * the result. Kind 0 goes to AndroidMenu_androidKt and any other value to MenuKt. Both receive the
 * arguments in the same order.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.AndroidMenu_androidKt;
import androidx.compose.material.MenuKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MenuComposable implements Function2 {
    public final int kind;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final PaddingValues contentPadding;
    public final MutableInteractionSource interactionSource;
    public final Function3 content;
    public final int changedA;
    public final int changedB;

    /**
     * The seventh and eighth ints are the two stored flag words; the ninth is kind.
     */
    public MenuComposable(Function0 function0, Modifier modifier, boolean z, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, Function3 function3, int i, int i2, int i3) {
        this.kind = i3;
        this.onClick = function0;
        this.modifier = modifier;
        this.enabled = z;
        this.contentPadding = paddingValues;
        this.interactionSource = mutableInteractionSource;
        this.content = function3;
        this.changedA = i;
        this.changedB = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Here the Integer is unboxed and passed on, so a null argument throws
                // NullPointerException.
                int intValue = ((Integer) obj2).intValue();
                return AndroidMenu_androidKt.c(this.onClick, this.modifier, this.enabled, this.contentPadding, this.interactionSource, this.content, this.changedA, this.changedB, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return MenuKt.b(this.onClick, this.modifier, this.enabled, this.contentPadding, this.interactionSource, this.content, this.changedA, this.changedB, composer2, intValue2);
        }
    }
}
