/*
 * Collection of small Compose callbacks that write a measured or computed int into a
 * MutableIntState, chosen by kind. Most kinds read a size, a layout position or a float and store
 * the derived int. Kind 8 reads the state instead, turning it into an offset. Size and position
 * values are read through ComposeJavaBridge, and the stored state is shared with whatever
 * composable reads it.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntSize;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

public final class IntStateSetter implements Function1 {
    // Selects which of the bundled lambda bodies runs.
    public final int kind;
    public final MutableIntState state;

    public IntStateSetter(MutableIntState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object it) {
        MutableIntState this_with = this.state;
        // Kinds 3, 4, 10, 11, 12 and anything above 14 have no case of their own and take the
        // default branch, which expects a Float.
        switch (this.kind) {
            case 0:
                // Keeps the height: 300x200 gives 200.
                this_with.setIntValue(ComposeJavaBridge.intSizeHeight(it));
                return Unit.INSTANCE;
            case 1: {
                IntSize size = (IntSize) it;
                // Keeps the width: 300x200 gives 300.
                this_with.setIntValue(ComposeJavaBridge.intSizeWidth(size));
                return Unit.INSTANCE;
            }
            case 2: {
                IntSize size = (IntSize) it;
                this_with.setIntValue(ComposeJavaBridge.intSizeWidth(size));
                return Unit.INSTANCE;
            }
            // Kinds 5 and 6 repeat kind 0: store the height.
            case 5:
                this_with.setIntValue(ComposeJavaBridge.intSizeHeight(it));
                return Unit.INSTANCE;
            case 6:
                this_with.setIntValue(ComposeJavaBridge.intSizeHeight(it));
                return Unit.INSTANCE;
            case 7:
                // The y of positionInRoot, truncated toward zero, so 12.9 stores 12 and -3.7 stores
                // -3.
                this_with.setIntValue((int) ComposeJavaBridge.positionInRootY((LayoutCoordinates) it));
                return Unit.INSTANCE;
            case 8: {
                Density offset = (Density) it;
                // x is 0 and y the negated state value: a state of 120 gives the offset (0, -120).
                return ComposeJavaBridge.boxedIntOffset(0, -this_with.getIntValue());
            }
            // Stores the negated height plus a margin of 50: a height of 200 stores -250. Kind 13
            // does the same.
            case 9:
                this_with.setIntValue(-(ComposeJavaBridge.intSizeHeight(it) + 50));
                return Unit.INSTANCE;
            case 13:
                this_with.setIntValue(-(ComposeJavaBridge.intSizeHeight(it) + 50));
                return Unit.INSTANCE;
            // Width again, reading the argument the same way as kinds 1 and 2.
            case 14:
                this_with.setIntValue(ComposeJavaBridge.intSizeWidth(it));
                return Unit.INSTANCE;
            // Rounds to the nearest int: 12.6 stores 13 and -2.4 stores -2. Kotlin's roundToInt
            // throws on NaN, and a non-Float argument fails the cast.
            default:
                this_with.setIntValue(MathKt.roundToInt((Float) it));
                return Unit.INSTANCE;
        }
    }
}
