package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.DrawerPredictiveBackState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorProducer;

import kotlin.Function;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DrawerOrSurfaceLambda implements Function2 {
    /**
     * Holds WindowInsets in mode 0 and a ColorScheme in mode 1.
     */
    public final Object insets;
    /**
     * Holds Function3 content in mode 0 and Function2 content in mode 1, matching the cast each
     * branch applies.
     */
    public final Function content;
    public final float secondFloat;
    public final float firstFloat;
    public final boolean enabled;
    /**
     * Holds a FloatProducer in mode 0 and a ColorProducer in mode 1.
     */
    public final Object producer;
    /**
     * Holds the DrawerPredictiveBackState in mode 0 and the Modifier in mode 1.
     */
    public final Object state;
    public final int mode;

    public DrawerOrSurfaceLambda(final DrawerPredictiveBackState state, final boolean enabled, final float firstFloat, final FloatProducer producer, final float secondFloat, final WindowInsets insets, final Function3 content) {
        this.mode = 0;
        this.state = state;
        this.enabled = enabled;
        this.firstFloat = firstFloat;
        this.producer = producer;
        this.secondFloat = secondFloat;
        this.insets = insets;
        this.content = content;
    }

    /**
     * The first float goes to firstFloat and the second to secondFloat, and SurfaceKt.h receives
     * them back in that same order.
     */
    public DrawerOrSurfaceLambda(final Modifier modifier, final float n, final ColorProducer colorProducer, final ColorScheme colorScheme, final boolean b, final float n2, final Function2 function2) {
        this.mode = 1;
        this.state = modifier;
        this.firstFloat = n;
        this.producer = colorProducer;
        this.insets = colorScheme;
        this.enabled = b;
        this.secondFloat = n2;
        this.content = function2;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.mode) {
            case 0: {
                final Composer composer = (Composer)o;
                final int intValue = (Integer)o2;
                // The caller's Integer is forwarded as is; neither branch rebuilds a mask.
                return NavigationDrawerKt.y((DrawerPredictiveBackState)this.state, this.enabled, this.firstFloat, (FloatProducer)this.producer, this.secondFloat, (WindowInsets)this.insets, (Function3)this.content, composer, intValue);
            }
            default: {
                final Composer composer2 = (Composer)o;
                final int intValue2 = (Integer)o2;
                return SurfaceKt.h((Modifier)this.state, this.firstFloat, (ColorProducer)this.producer, (ColorScheme)this.insets, this.enabled, this.secondFloat, (Function2)this.content, composer2, intValue2);
            }
        }
    }
}
