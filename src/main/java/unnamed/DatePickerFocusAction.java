/*
 * Zero-argument function bound to one FocusRequester, which is reused on every call. invoke passes
 * the requester to DatePickerKt.H for variant 0 and to DatePickerKt.b for any other variant, and
 * returns that call's result.
 */
package unnamed;

import androidx.compose.material3.DatePickerKt;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function0;

public final class DatePickerFocusAction implements Function0 {
    public final FocusRequester focusRequester;
    public final int variant;

    public DatePickerFocusAction(FocusRequester focusRequester, int variant) {
        this.variant = variant;
        this.focusRequester = focusRequester;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return DatePickerKt.H(this.focusRequester);
            default:
                return DatePickerKt.b(this.focusRequester);
        }
    }
}
