/*
 * A supplier that calls one of two static ThreePaneScaffoldMotionDataProvider methods on the
 * stored provider, b for variant 0 and a for any other value, and returns the result unchanged.
 */
package unnamed;

import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldMotionDataProvider;

import kotlin.jvm.functions.Function0;

public final class ThreePaneMotionLambda implements Function0 {
    public final int variant;
    public final ThreePaneScaffoldMotionDataProvider provider;

    public ThreePaneMotionLambda(ThreePaneScaffoldMotionDataProvider threePaneScaffoldMotionDataProvider, int i) {
        this.variant = i;
        this.provider = threePaneScaffoldMotionDataProvider;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ThreePaneScaffoldMotionDataProvider.b(this.provider);
            default:
                return ThreePaneScaffoldMotionDataProvider.a(this.provider);
        }
    }
}
