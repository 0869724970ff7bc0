/*
 * Captures the drawer's insets, modifier, shape, colors, elevation, state and content so they can
 * be supplied later as a three-argument composable that takes a predictive-back state, a Composer
 * and a boxed int. caseIndex 0 forwards everything to one NavigationDrawerKt method, and any other
 * value forwards identical arguments to another. The method's result is returned.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.DrawerPredictiveBackState;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function3;

public final class NavigationDrawerContentFunction implements Function3 {
    public final int caseIndex;
    public final Function3 content;
    public final WindowInsets windowInsets;
    /**
     * Both colors are held as long values, the packed form of a Compose Color, and are passed on
     * unchanged.
     */
    public final long containerColor;
    public final long contentColor;
    /**
     * tonalElevation holds a Dp as its raw float value.
     */
    public final float tonalElevation;
    public final DrawerState drawerState;
    public final Shape shape;
    public final Modifier modifier;

    public NavigationDrawerContentFunction(WindowInsets windowInsets, Modifier modifier, Shape shape, long j, long j2, float f, DrawerState drawerState, Function3 function3, int i) {
        this.caseIndex = i;
        this.windowInsets = windowInsets;
        this.modifier = modifier;
        this.shape = shape;
        this.containerColor = j;
        this.contentColor = j2;
        this.tonalElevation = f;
        this.drawerState = drawerState;
        this.content = function3;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Both calls put the captured values first and the three invoke arguments last. The
        // predictive-back state is not captured, so the caller must supply it on every invoke.
        switch (this.caseIndex) {
            case 0: {
                DrawerPredictiveBackState predictiveBackState = (DrawerPredictiveBackState) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return NavigationDrawerKt.d(this.windowInsets, this.modifier, this.shape, this.containerColor, this.contentColor, this.tonalElevation, this.drawerState, this.content, predictiveBackState, composer, intValue);
            }
            default: {
                DrawerPredictiveBackState predictiveBackState = (DrawerPredictiveBackState) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return NavigationDrawerKt.p(this.windowInsets, this.modifier, this.shape, this.containerColor, this.contentColor, this.tonalElevation, this.drawerState, this.content, predictiveBackState, composer, intValue);
            }
        }
    }
}
