/*
 * Binds a SelectableDates and a Locale into a one-argument function that takes a List. It returns
 * the result of Companion.b of DatePickerStateImpl for variant 0, or of DateRangePickerStateImpl
 * for any other variant.
 */
package unnamed;

import androidx.compose.material3.DatePickerStateImpl;
import androidx.compose.material3.DateRangePickerStateImpl;
import androidx.compose.material3.SelectableDates;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

public final class DateStateInitializer implements Function1 {
    public final int variant;
    public final Locale locale;
    public final SelectableDates selectableDates;

    public DateStateInitializer(SelectableDates selectableDates, Locale locale, int i) {
        this.variant = i;
        this.selectableDates = selectableDates;
        this.locale = locale;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is cast to List, so any non-list input throws ClassCastException before
        // either call.
        switch (this.variant) {
            case 0:
                return DatePickerStateImpl.Companion.b(this.selectableDates, this.locale, (List) obj);
            default:
                return DateRangePickerStateImpl.Companion.b(this.selectableDates, this.locale, (List) obj);
        }
    }
}
