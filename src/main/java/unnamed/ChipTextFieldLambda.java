/*
 * Packs one of two three-argument composable calls into a single Function3 object, chosen by the
 * kind fixed at construction. Kind 0 forwards an AnimatedVisibilityScope receiver, two stored
 * Function2 values and a color to ChipKt.j. Kind 1 forwards a Modifier, a stored TextStyle, the
 * color and the content to TextFieldImplKt.j.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ChipTextFieldLambda implements Function3 {
    public final int kind;
    public final long color;
    /**
     * Holds a Function2 for kind 0 and a TextStyle for kind 1, so invoke must cast it by kind
     * before use.
     */
    public final Object style;
    public final Function2 content;

    public ChipTextFieldLambda(long color, TextStyle style, Function2 content) {
        super();
        this.kind = 1;
        this.color = color;
        this.style = style;
        this.content = content;
    }

    public ChipTextFieldLambda(Function2 content, Function2 style, long color) {
        super();
        this.kind = 0;
        this.content = content;
        this.style = style;
        this.color = color;
    }

    @Override
    public final Object invoke(Object arg, Object arg2, Object arg3) {
        switch (this.kind) {
            case 0: {
                Function2 function2 = (Function2) this.style;
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) arg;
                Composer composer = (Composer) arg2;
                // Unboxing arg3 throws if the caller passes null or a non-Integer; the same holds
                // in the kind 1 branch.
                int n = (Integer) arg3;
                return ChipKt.j(this.content, function2, this.color, animatedVisibilityScope, composer, n);
            }
            default: {
                TextStyle textStyle = (TextStyle) this.style;
                Modifier modifier = (Modifier) arg;
                Composer composer = (Composer) arg2;
                int n = (Integer) arg3;
                return TextFieldImplKt.j(this.color, textStyle, this.content, modifier, composer, n);
            }
        }
    }
}
