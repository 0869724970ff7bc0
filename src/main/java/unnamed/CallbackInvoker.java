/*
 * Binds one Function1 callback to a fixed argument so it can be handed out as a no-argument
 * Function0. The constructor stores the callback and an integer variant once, and each invoke()
 * switches on that variant. Most variants call the callback directly with a constant and return
 * Unit; the constant is an enum value, a Boolean, a string, an Integer, null or a text-style
 * object. Variants 1 to 11 instead pass the callback to a library function and return that
 * function's result. Values outside 0 to 28 fall to the default branch.
 */
package unnamed;

import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.ExposedDropdownMenuKt;
import androidx.compose.material3.FloatingToolbarKt;

import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeConfigurationFocus;
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralTextStyleChange;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralPanelKind;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackInvoker implements Function0 {
    /**
     * Selects the branch in invoke(). Values 0 to 28 each have their own case, and every other
     * value, including negatives, takes the default.
     */
    public final int variant;
    public final Function1 callback;

    public CallbackInvoker(Function1 function1, int i) {
        this.variant = i;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        Function1 function1 = this.callback;
        switch (i) {
            case 0:
                function1.invoke(CreativeConfigurationFocus.TOP);
                return Unit.INSTANCE;
            case 1:
                // Here the callback itself is handed to a library function rather than called.
                // Whether and when it runs depends on that function, and its return value is
                // passed back unchanged.
                return DatePickerKt.y(function1);
            case 2:
                return DatePickerKt.d(function1);
            case 3:
                return ExposedDropdownMenuKt.c(function1);
            case 4:
                return FloatingToolbarKt.G(function1);
            case 5:
                return FloatingToolbarKt.C(function1);
            case 6:
                return FloatingToolbarKt.b(function1);
            case 7:
                return FloatingToolbarKt.B(function1);
            case 8:
                return FloatingToolbarKt.r(function1);
            case 9:
                return FloatingToolbarKt.M(function1);
            case 10:
                return FloatingToolbarKt.c(function1);
            case 11:
                return FloatingToolbarKt.g(function1);
            case 12:
                // Variants 12, 13 and 26 behave identically, each passing Boolean.TRUE. Variants
                // 19, 20, 21 and 27 all pass null, so the callback must accept a null argument.
                function1.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 13:
                function1.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 14:
                function1.invoke("video");
                return Unit.INSTANCE;
            case 15:
                function1.invoke("digitalHuman");
                return Unit.INSTANCE;
            case 16:
                // The literal 1 is boxed, so the callback receives an Integer object rather than a
                // primitive int.
                function1.invoke(1);
                return Unit.INSTANCE;
            case 17:
                function1.invoke("#00000000");
                return Unit.INSTANCE;
            case 18:
                function1.invoke("");
                return Unit.INSTANCE;
            case 19:
                function1.invoke(null);
                return Unit.INSTANCE;
            case 20:
                function1.invoke(null);
                return Unit.INSTANCE;
            case 21:
                function1.invoke(null);
                return Unit.INSTANCE;
            case 22:
                function1.invoke(OralPanelKind.PERSON);
                return Unit.INSTANCE;
            case 23:
                function1.invoke(OralPanelKind.AUDIO);
                return Unit.INSTANCE;
            case 24:
                function1.invoke(OralPanelKind.BACKGROUND);
                return Unit.INSTANCE;
            case 25:
                function1.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 26:
                function1.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 27:
                function1.invoke(null);
                return Unit.INSTANCE;
            case 28:
                function1.invoke(OralTextStyleChange.Bold.INSTANCE);
                return Unit.INSTANCE;
            // Any variant above 28 or below 0 lands here and applies the Italic style change. An
            // out-of-range variant therefore acts like variant 29 instead of throwing.
            default:
                function1.invoke(OralTextStyleChange.Italic.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
