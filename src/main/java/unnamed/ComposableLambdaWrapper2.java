/*
 * Captures a target object, twelve arguments and two change-flag words so they can be replayed
 * later as a two-argument Composer callback. The kind field picks the target: kind 0 forwards
 * everything, plus the incoming int, to ComposableLambdaImpl.c with the stored object as the
 * lambda impl. Any other kind treats the stored object as a StyleExtensionState and calls
 * StyleExtensionScreenKt.renderPage with twelve callbacks and the two stored flag words. In both
 * paths the caller supplies only the Composer and a boxed int.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.StyleExtensionScreenKt;
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.StyleExtensionState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaWrapper2 implements Function2 {
    /**
     * First and second change-flag words, fixed when the wrapper is built and forwarded unchanged
     * to whichever target runs.
     */
    public final int changedFlags;
    public final int changedFlags1;
    /**
     * Holds the ComposableLambdaImpl for kind 0 or the StyleExtensionState for other kinds, so the
     * cast in invoke only succeeds when kind and this object match.
     */
    public final Object impl;
    public final Object param1;
    public final Object param10;
    public final Object param11;
    public final Object param12;
    public final Object param2;
    public final Object param3;
    public final Object param4;
    public final Object param5;
    public final Object param6;
    public final Object param7;
    public final Object param8;
    public final Object param9;
    /**
     * Selects the branch in invoke: 0 replays through the lambda impl, and every other value
     * renders the style page.
     */
    public final int kind;

    public ComposableLambdaWrapper2(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9, Object obj10, Object obj11, Object obj12, Object obj13, int i, int i2, int i3) {
        this.kind = i3;
        this.impl = obj;
        this.param1 = obj2;
        this.param2 = obj3;
        this.param3 = obj4;
        this.param4 = obj5;
        this.param5 = obj6;
        this.param6 = obj7;
        this.param7 = obj8;
        this.param8 = obj9;
        this.param9 = obj10;
        this.param10 = obj11;
        this.param11 = obj12;
        this.param12 = obj13;
        this.changedFlags = i;
        this.changedFlags1 = i2;
    }

    /**
     * obj must be a Composer and obj2 a boxed Integer, or the casts throw ClassCastException.
     * Unboxing a null obj2 throws NullPointerException.
     */
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = this.impl;
        switch (i) {
            case 0:
                return ComposableLambdaImpl.c((ComposableLambdaImpl) obj3, this.param1, this.param2, this.param3, this.param4, this.param5, this.param6, this.param7, this.param8, this.param9, this.param10, this.param11, this.param12, this.changedFlags, this.changedFlags1, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // In this branch param1 to param12 must hold, in order, Function0, Function0,
                // Function1, Function0, Function1, Function1 and then six Function0 values,
                // matching the argument order of renderPage.
                StyleExtensionState styleExtensionState = (StyleExtensionState) obj3;
                Function0 function0 = (Function0) this.param1;
                Function0 function02 = (Function0) this.param2;
                Function1 function1 = (Function1) this.param3;
                Function0 function03 = (Function0) this.param4;
                Function1 function12 = (Function1) this.param5;
                Function1 function13 = (Function1) this.param6;
                Function0 function04 = (Function0) this.param7;
                Function0 function05 = (Function0) this.param8;
                Function0 function06 = (Function0) this.param9;
                Function0 function07 = (Function0) this.param10;
                Function0 function08 = (Function0) this.param11;
                Function0 function09 = (Function0) this.param12;
                int intValue = ((Integer) obj2).intValue();
                return StyleExtensionScreenKt.renderPage(styleExtensionState, function0, function02, function1, function03, function12, function13, function04, function05, function06, function07, function08, function09, (Composer) obj, this.changedFlags, this.changedFlags1);
        }
    }
}
