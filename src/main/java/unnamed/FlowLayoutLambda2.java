/*
 * Defers one of two FlowLayoutKt composable calls. It passes the captured modifier, arrangements,
 * alignment, two spacing ints, content and two trailing ints, plus the incoming Composer and int.
 * The constructor overload decides the branch: the one taking a Horizontal arrangement first sets
 * switching_field to 1, and the one taking a Vertical arrangement first sets it to 0.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FlowLayoutLambda2 implements Function2 {
    /**
     * Typed Object because it holds either an Alignment.Vertical or an Alignment.Horizontal,
     * depending on the constructor. invoke casts it to the type that overload stored, so the two
     * always agree.
     */
    public final Object $alignment;
    public final int $changed;
    public final Function3 $content;
    public final int $itemHorizontalSpacing;
    public final int $itemVerticalSpacing;
    public final Modifier $modifier;
    /**
     * Both overloads store the Horizontal arrangement here and the Vertical one in
     * $verticalArrangement2, whatever their position in the parameter list.
     */
    public final Arrangement.Horizontal $verticalArrangement1;
    public final Arrangement.Vertical $verticalArrangement2;
    public final int switching_field;
    public final int $default;

    public FlowLayoutLambda2(Modifier modifier, Arrangement.Horizontal horizontal, Arrangement.Vertical vertical, Alignment.Vertical vertical2, int i, int i2, Function3 function3, int i3, int i4) {
        this.switching_field = 1;
        this.$modifier = modifier;
        this.$verticalArrangement1 = horizontal;
        this.$verticalArrangement2 = vertical;
        this.$alignment = vertical2;
        this.$itemHorizontalSpacing = i;
        this.$itemVerticalSpacing = i2;
        this.$content = function3;
        this.$changed = i3;
        this.$default = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0:
                // Case 0 passes the Vertical arrangement before the Horizontal one. This is the
                // reverse of the default branch and matches the order its constructor accepts
                // them.
                return FlowLayoutKt.h(this.$modifier, this.$verticalArrangement2, this.$verticalArrangement1, (Alignment.Horizontal) this.$alignment, this.$itemHorizontalSpacing, this.$itemVerticalSpacing, this.$content, this.$changed, this.$default, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return FlowLayoutKt.g(this.$modifier, this.$verticalArrangement1, this.$verticalArrangement2, (Alignment.Vertical) this.$alignment, this.$itemHorizontalSpacing, this.$itemVerticalSpacing, this.$content, this.$changed, this.$default, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    public FlowLayoutLambda2(Modifier modifier, Arrangement.Vertical vertical, Arrangement.Horizontal horizontal, Alignment.Horizontal horizontal2, int i, int i2, Function3 function3, int i3, int i4) {
        this.switching_field = 0;
        this.$modifier = modifier;
        this.$verticalArrangement2 = vertical;
        this.$verticalArrangement1 = horizontal;
        this.$alignment = horizontal2;
        this.$itemHorizontalSpacing = i;
        this.$itemVerticalSpacing = i2;
        this.$content = function3;
        this.$changed = i3;
        this.$default = i4;
    }
}
