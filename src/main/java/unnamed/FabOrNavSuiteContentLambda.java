/*
 * Replays one of two composables with arguments captured at construction. i == 0 calls
 * FloatingActionButtonKt.a, and any other i calls NavigationSuiteScaffoldKt.c. Several fields are
 * typed Object or Function and mean different things per case, so invoke casts them to match. The
 * modifier, both longs, the trailing lambda and both change masks sit in the same argument
 * positions in either call, with the Composer and the invoke-time mask appended last.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.FloatingActionButtonElevation;
import androidx.compose.material.FloatingActionButtonKt;
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteColors;
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldKt;
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FabOrNavSuiteContentLambda implements Function2 {
    /**
     * A Function0 for case 0 and a Function1 otherwise. A mismatch with i throws a
     * ClassCastException in invoke.
     */
    public final Function content;
    public final Modifier modifier;
    /**
     * A MutableInteractionSource in case 0, or a String label in the other case.
     */
    public final Object interactionSource;
    /**
     * A Shape in case 0, or NavigationSuiteColors otherwise.
     */
    public final Object shape;
    /**
     * Both longs are passed unchanged as the fifth and sixth arguments of whichever target runs.
     */
    public final long firstLong;
    public final long secondLong;
    /**
     * A FloatingActionButtonElevation in case 0, or a NavigationSuiteScaffoldState otherwise.
     */
    public final Object elevation;
    public final Function2 trailingLambda;
    /**
     * These masks are fixed at construction and travel alongside the call-time mask, which goes in
     * the last position.
     */
    public final int changed;
    public final int changed1;
    /**
     * Only 0 selects the first path. For example, 1 or 5 both take the default branch.
     */
    public final int i;

    public FabOrNavSuiteContentLambda(Function function, Modifier modifier, Object interactionSource, Object shape, long firstLong, long secondLong, Object elevation, Function2 trailingLambda, int changed, int changed1, int i) {
        this.i = i;
        this.content = function;
        this.modifier = modifier;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
        this.elevation = elevation;
        this.trailingLambda = trailingLambda;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        return switch (this.i) {
            case 0 -> {
                Function0 function0 = (Function0) this.content;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) this.interactionSource;
                Shape shape = (Shape) this.shape;
                FloatingActionButtonElevation floatingActionButtonElevation = (FloatingActionButtonElevation) this.elevation;
                Composer composer = (Composer) composerArg;
                // A null change mask throws a NullPointerException on unboxing.
                int intValue = (Integer) changedArg;
                yield FloatingActionButtonKt.a(function0, this.modifier, mutableInteractionSource, shape, this.firstLong, this.secondLong, floatingActionButtonElevation, trailingLambda, changed, changed1, composer, intValue);
            }
            default -> {
                Function1 function1 = (Function1) this.content;
                String label = (String) this.interactionSource;
                NavigationSuiteColors navigationSuiteColors = (NavigationSuiteColors) this.shape;
                NavigationSuiteScaffoldState navigationSuiteScaffoldState = (NavigationSuiteScaffoldState) this.elevation;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                yield NavigationSuiteScaffoldKt.c(function1, this.modifier, label, navigationSuiteColors, this.firstLong, this.secondLong, navigationSuiteScaffoldState, trailingLambda, changed, changed1, composer, intValue);
            }
        };
    }
}
