/*
 * Packs the arguments of one of three Compose app-bar or drawer calls into a Function2, so the
 * call can run later with a live Composer and a flags int. Each constructor fixes kind and stores
 * its arguments in shared fields, some typed Object, whose real type depends on kind. invoke casts
 * those fields back and forwards them to the matching static function, together with the stored
 * changed and defaults ints. A constructor and its switch branch must agree on which value sits in
 * which field. If they do not, invoke fails with a ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.BottomAppBarScrollBehavior;
import androidx.compose.material3.DrawerPredictiveBackState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppBarContent3 implements Function2 {
    // Selects which composable is invoked; the Object fields hold kind-specific types.
    public final int kind;
    /**
     * Holds a Function2 for kind 0, an Arrangement.Horizontal for kind 1 and a
     * DrawerPredictiveBackState for kind 2.
     */
    public final Object primary;
    public final WindowInsets windowInsets;
    public final Modifier modifier;
    /**
     * Holds PaddingValues for kinds 0 and 1, and a Shape for kind 2.
     */
    public final Object paddingOrShape;
    public final long containerColor;
    public final long contentColor;
    public final float tonalElevation;
    /**
     * Holds a BottomAppBarScrollBehavior for kinds 0 and 1, and a FloatProducer for kind 2.
     */
    public final Object scrollBehaviorOrProgress;
    public final Function3 content;
    /**
     * changed and defaults are captured at construction and are passed ahead of the Composer and
     * flags that invoke receives.
     */
    public final int changed;
    public final int defaults;

    /**
     * Kind 2 stores the arguments for NavigationDrawerKt.a, with the drawer state in primary and
     * the shape in paddingOrShape.
     */
    public AppBarContent3(DrawerPredictiveBackState drawerPredictiveBackState, WindowInsets windowInsets, Modifier modifier, Shape shape, long containerColor, long contentColor, float tonalElevation, FloatProducer floatProducer, Function3 content, int changed, int defaults) {
        this.kind = 2;
        this.primary = drawerPredictiveBackState;
        this.windowInsets = windowInsets;
        this.modifier = modifier;
        this.paddingOrShape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.tonalElevation = tonalElevation;
        this.scrollBehaviorOrProgress = floatProducer;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 1 stores the arguments for AppBarKt.f and keeps the horizontal arrangement in primary.
     */
    public AppBarContent3(Modifier modifier, long containerColor, long contentColor, PaddingValues paddingValues, Arrangement.Horizontal horizontal, float tonalElevation, WindowInsets windowInsets, BottomAppBarScrollBehavior bottomAppBarScrollBehavior, Function3 content, int changed, int defaults) {
        this.kind = 1;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.paddingOrShape = paddingValues;
        this.primary = horizontal;
        this.tonalElevation = tonalElevation;
        this.windowInsets = windowInsets;
        this.scrollBehaviorOrProgress = bottomAppBarScrollBehavior;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 0 stores the arguments for AppBarKt.B; content comes first here, in the same order as
     * that call.
     */
    public AppBarContent3(Function3 content, Modifier modifier, Function2 function2, long containerColor, long contentColor, float tonalElevation, PaddingValues paddingValues, WindowInsets windowInsets, BottomAppBarScrollBehavior bottomAppBarScrollBehavior, int changed, int defaults) {
        this.kind = 0;
        this.content = content;
        this.modifier = modifier;
        this.primary = function2;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.tonalElevation = tonalElevation;
        this.paddingOrShape = paddingValues;
        this.windowInsets = windowInsets;
        this.scrollBehaviorOrProgress = bottomAppBarScrollBehavior;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedFlags) {
        // changedFlags is unboxed with intValue, so it must be a non-null Integer.
        switch (this.kind) {
            case 0:
                return AppBarKt.B(this.content, this.modifier, (Function2) this.primary, this.containerColor, this.contentColor, this.tonalElevation, (PaddingValues) this.paddingOrShape, this.windowInsets, (BottomAppBarScrollBehavior) this.scrollBehaviorOrProgress, this.changed, this.defaults, (Composer) composer, ((Integer) changedFlags).intValue());
            case 1:
                return AppBarKt.f(this.modifier, this.containerColor, this.contentColor, (PaddingValues) this.paddingOrShape, (Arrangement.Horizontal) this.primary, this.tonalElevation, this.windowInsets, (BottomAppBarScrollBehavior) this.scrollBehaviorOrProgress, this.content, this.changed, this.defaults, (Composer) composer, ((Integer) changedFlags).intValue());
            // Only the first constructor sets kind 2, and that is the only value that reaches this
            // branch.
            default:
                return NavigationDrawerKt.a((DrawerPredictiveBackState) this.primary, this.windowInsets, this.modifier, (Shape) this.paddingOrShape, this.containerColor, this.contentColor, this.tonalElevation, (FloatProducer) this.scrollBehaviorOrProgress, this.content, this.changed, this.defaults, (Composer) composer, ((Integer) changedFlags).intValue());
        }
    }
}
