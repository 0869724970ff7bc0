/*
 * Adapts a fixed set of carousel inputs to a two-argument Kotlin function. The density, spacing,
 * carousel state and the two size bounds are captured at construction. Each invoke unboxes its two
 * Float arguments and passes them, after the captured values, to one of two static CarouselKt
 * helpers chosen by kind.
 */
package unnamed;

import androidx.compose.material3.carousel.CarouselKt;
import androidx.compose.material3.carousel.CarouselState;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function2;

public final class CarouselMeasureFunction implements Function2 {

    /**
     * Selects which carousel calculation {@link #invoke} runs.
     */
    public final int kind;

    public final Density density;

    public final float spacing;

    public final CarouselState state;

    public final float minSize;

    public final float maxSize;

    public CarouselMeasureFunction(Density density, float spacing, CarouselState state, float minSize, float maxSize, int kind) {
        this.kind = kind;
        this.density = density;
        this.spacing = spacing;
        this.state = state;
        this.minSize = minSize;
        this.maxSize = maxSize;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Object unitA;
        Object unitB;
        // kind 0 calls CarouselKt.a. Every other value, negative ones included, falls to the
        // default branch and calls r with the same seven arguments.
        switch(this.kind) {
            case 0 -> {
                // Both arguments must be Float: any other type fails the cast with a
                // ClassCastException, and a null fails the unboxing.
                float density = ((Float)first).floatValue();
                float maxScrollOffset = ((Float)second).floatValue();
                unitB = CarouselKt.a(this.density, this.spacing, this.state, this.minSize, this.maxSize, density, maxScrollOffset);
                return unitB;
            }
            default -> {
                float density = ((Float)first).floatValue();
                float maxScrollOffset = ((Float)second).floatValue();
                unitA = CarouselKt.r(this.density, this.spacing, this.state, this.minSize, this.maxSize, density, maxScrollOffset);
                return unitA;
            }
        }
    }
}
