/*
 * One class serves three composable calls, and i picks which one. Each constructor fixes i: 0 for
 * an AppBarMenuState item, 1 for a ButtonGroupMenuState item, and 2 for ConfirmBlackDialogCard.
 * The Object fields change meaning with i, so invoke casts them back according to the same value.
 * Only the Composer and change mask arrive at call time.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.AppBarDslKt;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.ButtonGroupDefaults;
import androidx.compose.material3.ButtonGroupMenuState;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.selretix.chanjing.ui.common.components.ConfirmDialogKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeMenuDialogLambda implements Function2 {
    /**
     * Holds the AppBarMenuState for case 0, the ButtonGroupMenuState for case 1, or the dialog
     * title string for case 2.
     */
    public final Object state;
    /**
     * Holds a Modifier in cases 0 and 1, or the dialog content string in case 2.
     */
    public final Object modifier;
    /**
     * For case 2 this holds the constructor's boolean named confirmText, and it is passed to the
     * dialog in the fifth position.
     */
    public final boolean enabled;
    /**
     * Holds IconButtonColors in cases 0 and 1, or the onConfirm callback in case 2.
     */
    public final Object colors;
    /**
     * Holds a MutableInteractionSource in cases 0 and 1, or the onCancel callback in case 2.
     */
    public final Object source;
    /**
     * Holds a Shape in cases 0 and 1, or the string read back as lastText in case 2.
     */
    public final Object shape;
    /**
     * Holds the button label in cases 0 and 1. For case 2 it holds the constructor's first string,
     * named cancel, which becomes the dialog's first argument.
     */
    public final String label;
    public final int i;

    public ComposeMenuDialogLambda(AppBarMenuState appBarMenuState, Modifier modifier, boolean enabled, IconButtonColors iconButtonColors, MutableInteractionSource mutableInteractionSource, Shape shape, String label) {
        this.i = 0;
        this.state = appBarMenuState;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = iconButtonColors;
        this.source = mutableInteractionSource;
        this.shape = shape;
        this.label = label;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        return switch (this.i) {
            case 0 -> {
                AppBarMenuState appBarMenuState = (AppBarMenuState) this.state;
                Modifier modifier = (Modifier) this.modifier;
                IconButtonColors iconButtonColors = (IconButtonColors) this.colors;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) this.source;
                Shape shape = (Shape) this.shape;
                Composer composer = (Composer) composerArg;
                // Unboxing fails with a NullPointerException if the change mask argument is null.
                int intValue = (Integer) changedArg;
                yield AppBarDslKt.g(appBarMenuState, modifier, this.enabled, iconButtonColors, mutableInteractionSource, shape, this.label, composer, intValue);
            }
            case 1 -> {
                ButtonGroupMenuState buttonGroupMenuState = (ButtonGroupMenuState) this.state;
                Modifier modifier = (Modifier) this.modifier;
                Shape shape = (Shape) this.shape;
                IconButtonColors iconButtonColors = (IconButtonColors) this.colors;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) this.source;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // ButtonGroupDefaults.c takes shape before colors, which is the reverse of the
                // AppBarDslKt.g order above.
                yield ButtonGroupDefaults.c(buttonGroupMenuState, modifier, this.enabled, shape, iconButtonColors, mutableInteractionSource, this.label, composer, intValue);
            }
            // Reached for i == 2, which only the third constructor sets.
            default -> {
                String title = (String) this.state;
                String content = (String) this.modifier;
                Function0 onConfirm = (Function0) this.colors;
                Function0 onCancel = (Function0) this.source;
                String lastText = (String) this.shape;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // The label field goes first, ahead of title, so the dialog's argument order
                // differs from the field layout. Swapping these would silently mix up the strings,
                // because all of them are String.
                yield ConfirmDialogKt.ConfirmBlackDialogCard(this.label, title, content, onConfirm, this.enabled, onCancel, lastText, composer, intValue);
            }
        };
    }

    /**
     * Sets i to 1. Its parameters list shape before the colors, unlike the case 0 constructor.
     */
    public ComposeMenuDialogLambda(ButtonGroupMenuState menuState, Modifier modifier, boolean enabled, Shape shape, IconButtonColors iconButtonColors, MutableInteractionSource mutableInteractionSource, String label) {
        this.i = 1;
        this.state = menuState;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = iconButtonColors;
        this.source = mutableInteractionSource;
        this.label = label;
    }

    /**
     * Sets i to 2. The boolean is stored in enabled and the last string is stored in shape, so
     * changing this mapping also requires changing the default branch of invoke.
     */
    public ComposeMenuDialogLambda(String cancel, String title, String content, Function0 onConfirm, boolean confirmText, Function0 onCancel, String str) {
        this.i = 2;
        this.label = cancel;
        this.state = title;
        this.modifier = content;
        this.colors = onConfirm;
        this.enabled = confirmText;
        this.source = onCancel;
        this.shape = str;
    }
}
