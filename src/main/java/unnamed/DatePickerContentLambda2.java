/*
 * Captures the arguments for one of two Material3 picker functions, DatePickerKt.g0 or
 * DateRangePickerKt.o, and supplies them as a four-argument function. Each constructor fixes a
 * variant and fills a shared set of fields. Two Object fields are reused for values whose types
 * differ between the pickers. When invoked, the object casts its four arguments and appends them
 * after the captured fields in the chosen call.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.internal.CalendarDate;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.material3.internal.CalendarMonth;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusManager;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class DatePickerContentLambda2 implements Function4 {
    public final CalendarModel model;
    public final CalendarMonth month;
    public final Function1 onSelect;
    // FocusManager for the date picker, end date millis (Long) for the date range picker
    public final Object focusManagerOrEndDateMillis;
    // Function0 for the date picker, displayed months (List) for the date range picker
    public final Object onRefreshOrDisplayedMonths;
    public final CalendarDate selectedDate;
    public final Long selectedStartDateMillis;
    public final DatePickerFormatter formatter;
    public final SelectableDates selectableDates;
    public final DatePickerColors colors;
    public final LazyListState listState;
    /**
     * Set only by the constructors. The one taking a FocusManager and a Function0 sets 0, and the
     * one taking an end Long and a List sets 1. invoke treats any value other than 0 as the range
     * variant, which casts the shared Object fields to Long and List.
     */
    public final int variant;

    /**
     * Date picker variant. The FocusManager and the Function0 go into the shared Object fields,
     * and invoke later casts them back to these same types.
     */
    public DatePickerContentLambda2(CalendarModel model, CalendarMonth month, Function1 onSelect, CalendarDate selectedDate, Long selectedStartDateMillis, DatePickerFormatter formatter, SelectableDates selectableDates, DatePickerColors colors, LazyListState listState, FocusManager focusManager, Function0 onRefresh) {
        this.variant = 0;
        this.model = model;
        this.month = month;
        this.onSelect = onSelect;
        this.selectedDate = selectedDate;
        this.selectedStartDateMillis = selectedStartDateMillis;
        this.formatter = formatter;
        this.selectableDates = selectableDates;
        this.colors = colors;
        this.listState = listState;
        this.focusManagerOrEndDateMillis = focusManager;
        this.onRefreshOrDisplayedMonths = onRefresh;
    }

    /**
     * Range variant. The parameter order differs from the other constructor, because both Longs
     * come before onSelect. The end Long and the List go into the shared Object fields, and a null
     * end Long still passes the later cast, since casting null never fails.
     */
    public DatePickerContentLambda2(CalendarModel model, CalendarMonth month, Long selectedStartDateMillis, Long selectedEndDateMillis, Function1 onSelect, CalendarDate selectedDate, DatePickerFormatter formatter, SelectableDates selectableDates, DatePickerColors colors, LazyListState listState, List displayedMonthsMillis) {
        this.variant = 1;
        this.model = model;
        this.month = month;
        this.selectedStartDateMillis = selectedStartDateMillis;
        this.focusManagerOrEndDateMillis = selectedEndDateMillis;
        this.onSelect = onSelect;
        this.selectedDate = selectedDate;
        this.formatter = formatter;
        this.selectableDates = selectableDates;
        this.colors = colors;
        this.listState = listState;
        this.onRefreshOrDisplayedMonths = displayedMonthsMillis;
    }

    /**
     * The arguments are cast in order to LazyItemScope, Integer, Composer and Integer, and are
     * appended after the captured fields. A wrong type, or a null where an Integer is unboxed,
     * throws before the target runs.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Object result;

        // The casts of the shared fields depend on the variant matching the constructor that
        // filled them. All three are final and are set together, so that pairing holds for the
        // object's whole life.
        switch (this.variant) {
            case 0:
                result = DatePickerKt.g0(this.model,
                        this.month,
                        this.onSelect,
                        this.selectedDate,
                        this.selectedStartDateMillis,
                        this.formatter,
                        this.selectableDates,
                        this.colors,
                        this.listState,
                        (FocusManager) this.focusManagerOrEndDateMillis,
                        (Function0) this.onRefreshOrDisplayedMonths,
                        (LazyItemScope) obj,
                        ((Integer) obj2).intValue(),
                        (Composer) obj3,
                        ((Integer) obj4).intValue());
                break;

            // The List takes the same argument position after listState that the Function0 takes
            // in the other branch.
            default:
                result = DateRangePickerKt.o(this.model,
                        this.month,
                        this.selectedStartDateMillis,
                        (Long) this.focusManagerOrEndDateMillis,
                        this.onSelect,
                        this.selectedDate,
                        this.formatter,
                        this.selectableDates,
                        this.colors,
                        this.listState,
                        (List) this.onRefreshOrDisplayedMonths,
                        (LazyItemScope) obj,
                        ((Integer) obj2).intValue(),
                        (Composer) obj3,
                        ((Integer) obj4).intValue());
                break;
        }

        return result;
    }
}
