/*
 * Stores the full argument set of one FloatingActionButtonKt call: two content lambdas, the click
 * handler, modifier, enabled flag, shape, colors, elevation and interaction source. The call is
 * repeated when Compose invokes this object with a Composer and changed flags. The kind field
 * picks which of four FloatingActionButtonKt functions receives the arguments. All four take the
 * same parameters in the same order, so only the target changes.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.FloatingActionButtonElevation;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FabContentLambda implements Function2 {
    public final Function2 firstContent;
    public final Function2 secondContent;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final Shape shape;
    /**
     * Colors are held as packed long values, the form Compose uses for Color in Java. Both colors
     * are passed through unchanged.
     */
    public final long containerColor;
    public final long contentColor;
    public final FloatingActionButtonElevation elevation;
    public final MutableInteractionSource interactionSource;
    /**
     * Two flag words captured at construction. They are forwarded after the interaction source and
     * ahead of the Composer and the flags given to invoke.
     */
    public final int flags;
    public final int flags2;
    public final int kind;

    public FabContentLambda(Function2 firstContent, Function2 secondContent, Function0 onClick, Modifier modifier, boolean enabled, Shape shape, long containerColor, long contentColor, FloatingActionButtonElevation elevation, MutableInteractionSource interactionSource, int flags, int flags2, int kind) {
        this.kind = kind;
        this.firstContent = firstContent;
        this.secondContent = secondContent;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.interactionSource = interactionSource;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Function2 firstContent = this.firstContent;
        FloatingActionButtonElevation elevation = this.elevation;
        long containerColor = this.containerColor;
        Function2 secondContent = this.secondContent;
        boolean enabled = this.enabled;
        Shape shape = this.shape;
        long contentColor = this.contentColor;
        Modifier modifier = this.modifier;
        MutableInteractionSource interactionSource = this.interactionSource;
        Function0 onClick = this.onClick;
        Composer composer = (Composer) composerArg;
        // The changed flags given to invoke go last, after flags and flags2.
        int intValue = ((Integer) changedArg).intValue();
        // Kinds 0, 1 and 2 each have a target, and any other value uses the last one. Because
        // every argument list is identical, adding a case only needs a new target with the same
        // signature.
        switch (kind) {
            case 0:
                return FloatingActionButtonKt.g(firstContent, secondContent, onClick, modifier, enabled, shape, containerColor, contentColor, elevation, interactionSource, this.flags, this.flags2, composer, intValue);
            case 1:
                return FloatingActionButtonKt.x(firstContent, secondContent, onClick, modifier, enabled, shape, containerColor, contentColor, elevation, interactionSource, this.flags, this.flags2, composer, intValue);
            case 2:
                return FloatingActionButtonKt.o(firstContent, secondContent, onClick, modifier, enabled, shape, containerColor, contentColor, elevation, interactionSource, this.flags, this.flags2, composer, intValue);
            default:
                return FloatingActionButtonKt.h(firstContent, secondContent, onClick, modifier, enabled, shape, containerColor, contentColor, elevation, interactionSource, this.flags, this.flags2, composer, intValue);
        }
    }
}
