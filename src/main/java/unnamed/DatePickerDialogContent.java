/*
 * Deferred Compose content that replays a date picker dialog call. Given a Composer and an int, it
 * forwards them together with the captured focus manager, content, flag and trailing content. Mode
 * 0 goes to DatePickerDialog_androidKt.d and any other mode to DatePickerDialog_androidKt.b. It
 * returns that call's result.
 */
package unnamed;

import androidx.compose.material3.DatePickerDialog_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusManager;

import kotlin.jvm.functions.Function2;

public final class DatePickerDialogContent implements Function2 {
    public final int mode;
    public final FocusManager manager;
    public final Function2 content;
    public final boolean flag;
    public final Function2 trailingContent;

    public DatePickerDialogContent(FocusManager focusManager, Function2 function2, boolean z, Function2 function22, int i) {
        this.mode = i;
        this.manager = focusManager;
        this.content = function2;
        this.flag = z;
        this.trailingContent = function22;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                // The second argument must be a non-null Integer; anything else fails here with
                // ClassCastException or NullPointerException.
                int intValue = ((Integer) obj2).intValue();
                return DatePickerDialog_androidKt.d(this.manager, this.content, this.flag, this.trailingContent, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return DatePickerDialog_androidKt.b(this.manager, this.content, this.flag, this.trailingContent, composer2, intValue2);
        }
    }
}
