/*
 * Holds a full set of text-field arguments and, when called with a Composer and an Integer,
 * forwards them to BasicTextFieldKt.d or BasicTextFieldKt.l. The constructor stores every argument
 * in a final field, and $r8$classId picks the target: 0 treats f$0 as a String, and any other
 * value treats it as a TextFieldValue. Both targets receive the same fields in the same order,
 * followed by the Composer and the unboxed Integer, and invoke returns the target's result
 * unchanged.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final /* synthetic */ class BasicTextFieldLambda implements Function2 {
    /**
     * Branch selector taken from the constructor's last argument. Only 0 is tested, so 1, 7 or -1
     * all take the default branch to l.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * Typed as Object because it carries a String for id 0 and a TextFieldValue otherwise. The
     * wrong kind fails with ClassCastException only when invoke runs, not at construction.
     */
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Function1 f$1;
    public final /* synthetic */ Modifier f$10;
    public final /* synthetic */ boolean f$11;
    public final /* synthetic */ boolean f$12;
    public final /* synthetic */ TextStyle f$13;
    public final /* synthetic */ KeyboardOptions f$14;
    public final /* synthetic */ KeyboardActions f$15;
    public final /* synthetic */ boolean f$16;
    public final /* synthetic */ int f$17;
    public final /* synthetic */ int f$18;
    public final /* synthetic */ VisualTransformation f$19;
    public final /* synthetic */ Function1 f$20;
    public final /* synthetic */ MutableInteractionSource f$21;
    public final /* synthetic */ Brush f$22;
    public final /* synthetic */ Function3 f$23;
    public final /* synthetic */ int f$24;
    public final /* synthetic */ int f$25;
    public final /* synthetic */ int f$26;

    /**
     * Parameters map to fields in order except i6, the last one, which becomes $r8$classId. The
     * three ints before it, i3, i4 and i5, fill f$24 to f$26.
     */
    public /* synthetic */ BasicTextFieldLambda(Object obj, Function1 function1, Modifier modifier, boolean z, boolean z2, TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean z3, int i, int i2, VisualTransformation visualTransformation, Function1 function12, MutableInteractionSource mutableInteractionSource, Brush brush, Function3 function3, int i3, int i4, int i5, int i6) {
        this.$r8$classId = i6;
        this.f$0 = obj;
        this.f$1 = function1;
        this.f$10 = modifier;
        this.f$11 = z;
        this.f$12 = z2;
        this.f$13 = textStyle;
        this.f$14 = keyboardOptions;
        this.f$15 = keyboardActions;
        this.f$16 = z3;
        this.f$17 = i;
        this.f$18 = i2;
        this.f$19 = visualTransformation;
        this.f$20 = function12;
        this.f$21 = mutableInteractionSource;
        this.f$22 = brush;
        this.f$23 = function3;
        this.f$24 = i3;
        this.f$25 = i4;
        this.f$26 = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                // obj is cast to Composer and obj2 is unboxed with intValue, so a null obj2 throws
                // NullPointerException before the call is made.
                return BasicTextFieldKt.d((String) this.f$0, this.f$1, this.f$10, this.f$11, this.f$12, this.f$13, this.f$14, this.f$15, this.f$16, this.f$17, this.f$18, this.f$19, this.f$20, this.f$21, this.f$22, this.f$23, this.f$24, this.f$25, this.f$26, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return BasicTextFieldKt.l((TextFieldValue) this.f$0, this.f$1, this.f$10, this.f$11, this.f$12, this.f$13, this.f$14, this.f$15, this.f$16, this.f$17, this.f$18, this.f$19, this.f$20, this.f$21, this.f$22, this.f$23, this.f$24, this.f$25, this.f$26, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
