/*
 * Wraps a FocusRequester and a FocusManager as a no-argument Kotlin function whose result is
 * whatever the chosen DatePickerKt method returns.
 */
package unnamed;

import androidx.compose.material3.DatePickerKt;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function0;

public final class FocusRequestAction implements Function0 {
    public final int variant;
    public final FocusRequester focusRequester;
    public final FocusManager focusManager;

    public FocusRequestAction(FocusRequester focusRequester, FocusManager focusManager, int i) {
        this.variant = i;
        this.focusRequester = focusRequester;
        this.focusManager = focusManager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        FocusRequester focusRequester = this.focusRequester;
        FocusManager focusManager = this.focusManager;
        // Variant 0 calls DatePickerKt.j; every other value, such as 1, calls c0, always with the
        // requester before the manager.
        switch (i) {
            case 0:
                return DatePickerKt.j(focusRequester, focusManager);
            default:
                return DatePickerKt.c0(focusRequester, focusManager);
        }
    }
}
