/*
 * Turns a PopupLayout into a one-argument callback whose argument type depends on kind. Kind 0
 * expects LayoutCoordinates and goes to AndroidPopup_androidKt.d, and kind 1 expects an IntSize
 * and goes to AndroidPopup_androidKt.l. Any other kind expects a Function0 for PopupLayout.f.
 * Passing the wrong argument type for the kind throws a ClassCastException.
 */
package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.window.AndroidPopup_androidKt;
import androidx.compose.ui.window.PopupLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PopupPositionFunction implements Function1 {
    // Selects which popup callback handles the argument.
    public final int kind;
    public final PopupLayout layout;

    public PopupPositionFunction(PopupLayout popupLayout, int kind) {
        this.kind = kind;
        this.layout = popupLayout;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                return AndroidPopup_androidKt.d(this.layout, (LayoutCoordinates) argument);
            case 1:
                return AndroidPopup_androidKt.l(this.layout, (IntSize) argument);
            default:
                return PopupLayout.f(this.layout, (Function0) argument);
        }
    }
}
