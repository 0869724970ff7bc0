/*
 * Wraps one of three composable calls in a Function2 that takes the Composer and a changed
 * integer: two IconButtonKt helpers and TextImageCustomPersonScreenKt.emptyGenerationSlot. Each
 * field's runtime type depends on kind. For kinds 0 and 1, state, hazeState, onClick, colors,
 * border, source and content carry a Function1, a Modifier, a shape, colors, a border, an
 * interaction source and a Function2, all cast back in invoke.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconToggleButtonColors;
import androidx.compose.material3.IconToggleButtonShapes;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageCustomPersonState;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.TextImageCustomPersonScreenKt;

import dev.chrisbanes.haze.HazeState;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* Composable lambdas sharing one class; kind selects the target that is invoked. */
public final class ScreenButtonLambda implements Function2 {
    public final int kind;
    public final boolean enabled;
    public final Object state;
    public final Object hazeState;
    public final boolean selected;
    /**
     * Holds a Shape for kind 0, an IconToggleButtonShapes for kind 1 and a Function0 callback for
     * kind 2, hence the Object type.
     */
    public final Object onClick;
    public final Object colors;
    public final Object border;
    public final Object source;
    /**
     * Typed Function so it can hold the Function2 content of kinds 0 and 1 or the fifth Function0
     * of kind 2.
     */
    public final Function content;
    public final int changedFlags;

    /**
     * Caller supplies kind; the typed parameters fit kinds 0 and 1, and with kind 2 invoke would
     * fail casting the stored Function1 to TextImageCustomPersonState.
     */
    public ScreenButtonLambda(boolean enabled, Function1 state, Modifier hazeState, boolean selected, Object onClick, IconToggleButtonColors colors, BorderStroke border, MutableInteractionSource source, Function2 content, int changedFlags, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.state = state;
        this.hazeState = hazeState;
        this.selected = selected;
        this.onClick = onClick;
        this.colors = colors;
        this.border = border;
        this.source = source;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind to 2 and stores the five Function0 callbacks in onClick, colors, border, source
     * and content, the order emptyGenerationSlot receives them in.
     */
    public ScreenButtonLambda(TextImageCustomPersonState state, HazeState hazeState, boolean enabled, boolean selected, Function0 onClick, Function0 colors, Function0 border, Function0 source, Function0 content, int changedFlags) {
        this.kind = 2;
        this.state = state;
        this.hazeState = hazeState;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.colors = colors;
        this.border = border;
        this.source = source;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // Kinds 0 and 1 pass changedFlags and then the unboxed p1; kind 2 and any other value
        // ignore p1 and pass changedFlags as the last argument.
        switch (this.kind) {
            case 0:
                return IconButtonKt.q(this.enabled, (Function1) this.state, (Modifier) this.hazeState, this.selected, (Shape) this.onClick, (IconToggleButtonColors) this.colors, (BorderStroke) this.border, (MutableInteractionSource) this.source, (Function2) this.content, this.changedFlags, (Composer) p0, ((Integer) p1).intValue());
            case 1:
                return IconButtonKt.a(this.enabled, (Function1) this.state, (Modifier) this.hazeState, this.selected, (IconToggleButtonShapes) this.onClick, (IconToggleButtonColors) this.colors, (BorderStroke) this.border, (MutableInteractionSource) this.source, (Function2) this.content, this.changedFlags, (Composer) p0, ((Integer) p1).intValue());
            default:
                return TextImageCustomPersonScreenKt.emptyGenerationSlot((TextImageCustomPersonState) this.state, (HazeState) this.hazeState, this.enabled, this.selected, (Function0) this.onClick, (Function0) this.colors, (Function0) this.border, (Function0) this.source, (Function0) this.content, (Composer) p0, this.changedFlags);
        }
    }
}
