/*
 * Packages the arguments of either a loading indicator call or a navigation rail call, and replays
 * them when invoked with a Composer and an Integer. Both constructors write into the same fields.
 * For kind 0, content, shape and items hold a Function0, a Shape and a List. For kind 1 they hold
 * a Function3, a WindowInsets and a second Function3.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.LoadingIndicatorKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// 加载指示器 / 导航栏组件 lambda
public final class IndicatorLambda implements Function2 {
    /**
     * Set to 0 by the indicator constructor and 1 by the rail constructor. invoke routes every
     * value other than 0 to the rail.
     */
    public final int kind;
    public final Function content;
    public final Modifier modifier;
    public final long startColor;
    public final long endColor;
    public final Object shape;
    public final Object items;
    /**
     * width and height take the two trailing int constructor arguments. They are passed unchanged
     * to the target just before the Composer.
     */
    public final int width;
    public final int height;

    /**
     * Arguments reach LoadingIndicatorKt.h in exactly this order, with the incoming Composer and
     * flags appended.
     */
    public IndicatorLambda(Function0 function0, Modifier modifier, long j, long j2, Shape shape, List list, int i, int i2) {
        this.kind = 0;
        this.content = function0;
        this.modifier = modifier;
        this.startColor = j;
        this.endColor = j2;
        this.shape = shape;
        this.items = list;
        this.width = i;
        this.height = i2;
    }

    /**
     * The first Function3 becomes content and the second becomes items. NavigationRailKt.m
     * receives them on either side of the WindowInsets, in that order.
     */
    public IndicatorLambda(Modifier modifier, long j, long j2, Function3 function3, WindowInsets windowInsets, Function3 function32, int i, int i2) {
        this.kind = 1;
        this.modifier = modifier;
        this.startColor = j;
        this.endColor = j2;
        this.content = function3;
        this.shape = windowInsets;
        this.items = function32;
        this.width = i;
        this.height = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            default:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return NavigationRailKt.m(this.modifier, this.startColor, this.endColor, (Function3) this.content, (WindowInsets) this.shape, (Function3) this.items, this.width, this.height, composer, intValue);
            case 0:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return LoadingIndicatorKt.h((Function0) this.content, this.modifier, this.startColor, this.endColor, (Shape) this.shape, (List) this.items, this.width, this.height, composer2, intValue2);
        }
    }
}
