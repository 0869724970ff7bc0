/*
 * Two-argument composable that passes a stored value, a long color and an int to one of three
 * targets. Variant 0 renders a rerun tile name from a String, 1 calls PullToRefreshKt.g with a
 * FloatProducer, and 2 calls TextFieldImplKt.m with a Function2. The three-argument constructor
 * always sets variant 2, and the four-argument one takes the variant as its last argument.
 */
package unnamed;

import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowConfigPageKt;

import kotlin.jvm.functions.Function2;

public final class TextFieldComposable3 implements Function2 {
    public final int variant;
    public final long color;
    public final Object value;
    public final int flags;

    public TextFieldComposable3(long color, Function2 function2, int i) {
        this.variant = 2;
        this.color = color;
        this.value = function2;
        this.flags = i;
    }

    public TextFieldComposable3(Object value, long color, int i, int i2) {
        this.variant = i2;
        this.value = value;
        this.color = color;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Unboxed before the switch, so a non-Integer second argument fails in every variant.
        int intValue = ((Integer) changedArg).intValue();
        Composer composer = (Composer) composerArg;
        Object value = this.value;
        long color = this.color;
        int flags = this.flags;
        switch (this.variant) {
            case 0:
                String text = (String) value;
                // The stored int is the last argument here, and the unboxed changed value from the
                // call is not passed.
                return HotFollowConfigPageKt.rerunDigitalHumanTileName(text, color, composer, flags);
            case 1:
                return PullToRefreshKt.g((FloatProducer) value, color, flags, composer, intValue);
            default:
                return TextFieldImplKt.m(color, (Function2) value, flags, composer, intValue);
        }
    }
}
