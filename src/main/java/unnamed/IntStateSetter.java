package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;

import com.selretix.chanjing.ui.navigation.aicreative.components.CreativePromptFieldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

/**
 * One Function1 that writes a derived int into a MutableIntState, or reads it; kind picks the body
 * and never changes after construction.
 */
public final class IntStateSetter implements Function1 {
    // Selects which of the bundled lambda bodies runs.
    public final int kind;
    public final MutableIntState state;

    public IntStateSetter(MutableIntState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        Unit unit;
        int i = this.kind;
        MutableIntState this_with = this.state;
        switch (i) {
            case 0:
                // IntSize packs width in the high 32 bits and height in the low 32, so the mask
                // keeps the height: 300x200 gives 200.
                this_with.setIntValue((int) (((IntSize) it).unbox_impl() & 0xffffffffL));
                unit = Unit.INSTANCE;
                return unit;
            case 1: {
                IntSize size = (IntSize) it;
                // Reading the field makes sure the class is initialized.
                int initMarker = CreativePromptFieldKt.initMarker;
                // Shifting right by 32 keeps the width: 300x200 gives 300.
                this_with.setIntValue((int) (size.unbox_impl() >> 32));
                unit = Unit.INSTANCE;
                return unit;
            }
            case 2: {
                IntSize size = (IntSize) it;
                int initMarker = CreativePromptFieldKt.initMarker;
                this_with.setIntValue((int) (size.unbox_impl() >> 32));
                unit = Unit.INSTANCE;
                return unit;
            }
            case 5:
                this_with.setIntValue((int) (((IntSize) it).unbox_impl() & 0xffffffffL));
                return Unit.INSTANCE;
            case 6:
                this_with.setIntValue((int) (((IntSize) it).unbox_impl() & 0xffffffffL));
                return Unit.INSTANCE;
            case 7:
                // positionInRoot packs x and y as float bit patterns, with y in the low 32 bits.
                // The y float is rebuilt and then truncated toward zero, so 12.9 stores 12 and
                // -3.7 stores -3.
                this_with.setIntValue((int) Float.intBitsToFloat((int) (LayoutCoordinatesKt.positionInRoot((LayoutCoordinates) it) & 0xffffffffL)));
                return Unit.INSTANCE;
            case 8: {
                Density offset = (Density) it;
                // The mask puts the negated state value in the low 32 bits only, which is the y
                // half, so x is 0. A state of 120 gives the offset (0, -120).
                return IntOffset.box_impl(IntOffset.constructor_impl(-this_with.getIntValue() & 0xffffffffL));
            }
            case 9:
                // Stores the negated sum of the height and 50: a height of 200 stores -250.
                this_with.setIntValue(-((int) (((IntSize) it).unbox_impl() & 0xffffffffL) + 50));
                return Unit.INSTANCE;
            case 13:
                this_with.setIntValue(-((int) (((IntSize) it).unbox_impl() & 0xffffffffL) + 50));
                return Unit.INSTANCE;
            case 14:
                this_with.setIntValue((int) (((IntSize) it).unbox_impl() >> 32));
                return Unit.INSTANCE;
            default:
                // Rounds the Float to the nearest int. Kotlin roundToInt throws on NaN.
                this_with.setIntValue(MathKt.roundToInt((Float) it));
                unit = Unit.INSTANCE;
                return unit;
        }
    }
}
