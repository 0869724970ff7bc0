/*
 * Composable lambda that captures every argument of a basic tooltip box. These are the position
 * provider, tooltip, state, modifier, focusable and enabled flags, content and two Compose flag
 * words. It forwards them with the Composer to BasicTooltipKt.j for mode 0 or
 * BasicTooltip_androidKt.a for any other mode.
 */
package unnamed;

import androidx.compose.foundation.BasicTooltipKt;
import androidx.compose.foundation.BasicTooltipState;
import androidx.compose.foundation.BasicTooltip_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;

import kotlin.jvm.functions.Function2;

public final class TooltipContent implements Function2 {
    public final int mode;
    /**
     * Decides where the tooltip popup is placed on screen.
     */
    public final PopupPositionProvider positionProvider;
    public final Function2 tooltip;
    /**
     * Tooltip state, passed through unchanged to the chosen function.
     */
    public final BasicTooltipState state;
    public final Modifier modifier;
    public final boolean focusable;
    public final boolean enabled;
    public final Function2 content;
    public final int changed;
    public final int defaults;

    public TooltipContent(PopupPositionProvider positionProvider, Function2 tooltip, BasicTooltipState state, Modifier modifier, boolean focusable, boolean enabled, Function2 content, int changed, int defaults, int mode) {
        this.mode = mode;
        this.positionProvider = positionProvider;
        this.tooltip = tooltip;
        this.state = state;
        this.modifier = modifier;
        this.focusable = focusable;
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                // The Int from the caller goes after the Composer, separate from the captured
                // changed and defaults words.
                int intValue = ((Number) flagsArg).intValue();
                return BasicTooltipKt.j(this.positionProvider, this.tooltip, this.state, this.modifier, this.focusable, this.enabled, this.content, this.changed, this.defaults, composer, intValue);
            default:
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Number) flagsArg).intValue();
                return BasicTooltip_androidKt.a(this.positionProvider, this.tooltip, this.state, this.modifier, this.focusable, this.enabled, this.content, this.changed, this.defaults, composer2, intValue2);
        }
    }
}
