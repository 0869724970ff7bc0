/*
 * Bundles the arguments of one of five composable calls into a single Function2 over a Composer
 * and a boxed int: two IconKt calls (one for an ImageVector, one for an ImageBitmap), a
 * LoadingIndicatorKt call, a ModalBottomSheet_androidKt call and a TextFieldImplKt call. Three
 * generic Object slots hold different types depending on kind. Each constructor therefore fixes
 * what every slot holds, and invoke casts the slots back according to kind. If the kind and the
 * stored types disagree, the error appears only when invoke runs, as a ClassCastException.
 */
package unnamed;

import androidx.compose.material.TextFieldImplKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.LoadingIndicatorKt;
import androidx.compose.material3.ModalBottomSheetProperties;
import androidx.compose.material3.ModalBottomSheet_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda2 implements Function2 {
    // Selects which composable this instance forwards to.
    public final int kind;
    /**
     * Holds an ImageVector for kind 0, an ImageBitmap for kind 1, a Function0 for kinds 2 and 3,
     * and a TextStyle for kind 4.
     */
    public final Object subject;
    /**
     * Holds a String for kinds 0 and 1, a List for kind 2, a ModalBottomSheetProperties for kind 3
     * and a Float for kind 4.
     */
    public final Object detail;
    /**
     * Holds a Modifier for kinds 0 to 2 and a Function2 for kinds 3 and 4.
     */
    public final Object modifierOrContent;
    /**
     * The long value is forwarded as-is. Its position in the argument list differs by kind: third
     * for kinds 0 to 2, second for kind 3 and first for kind 4.
     */
    public final long color;
    public final int changed;
    public final int defaults;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return IconKt.c((ImageVector) this.subject, (String) this.detail, (Modifier) this.modifierOrContent, this.color, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return IconKt.d((ImageBitmap) this.subject, (String) this.detail, (Modifier) this.modifierOrContent, this.color, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                // For kind 2 the List stored in detail is passed after the long, not before it as
                // detail is for kinds 0 and 1.
                return LoadingIndicatorKt.b((Function0) this.subject, (Modifier) this.modifierOrContent, this.color, (List) this.detail, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return ModalBottomSheet_androidKt.c((Function0) this.subject, this.color, (ModalBottomSheetProperties) this.detail, (Function2) this.modifierOrContent, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return TextFieldImplKt.d(this.color, (TextStyle) this.subject, (Float) this.detail, (Function2) this.modifierOrContent, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * This is the only constructor that takes kind as a parameter. Its String detail and Modifier
     * slot match the casts only for kinds 0 and 1. The other three constructors set kind 2, 3 or 4
     * themselves.
     */
    public ComposableLambda2(Object obj, String str, Modifier modifier, long j, int i, int i2, int i3) {
        this.kind = i3;
        this.subject = obj;
        this.detail = str;
        this.modifierOrContent = modifier;
        this.color = j;
        this.changed = i;
        this.defaults = i2;
    }

    public ComposableLambda2(Function0 function0, Modifier modifier, long j, List list, int i, int i2) {
        this.kind = 2;
        this.subject = function0;
        this.modifierOrContent = modifier;
        this.color = j;
        this.detail = list;
        this.changed = i;
        this.defaults = i2;
    }

    public ComposableLambda2(long j, TextStyle textStyle, Float f, Function2 function2, int i, int i2) {
        this.kind = 4;
        this.color = j;
        this.subject = textStyle;
        this.detail = f;
        this.modifierOrContent = function2;
        this.changed = i;
        this.defaults = i2;
    }

    public ComposableLambda2(Function0 function0, long j, ModalBottomSheetProperties modalBottomSheetProperties, Function2 function2, int i, int i2) {
        this.kind = 3;
        this.subject = function0;
        this.color = j;
        this.detail = modalBottomSheetProperties;
        this.modifierOrContent = function2;
        this.changed = i;
        this.defaults = i2;
    }
}
