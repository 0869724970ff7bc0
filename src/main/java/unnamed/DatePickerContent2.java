/*
 * Stores twelve date picker values, ranging from list scroll state and the year range to the
 * calendar model, colors, focus manager and callbacks. On each invoke it forwards all of them,
 * together with the Composer and int, to DatePickerKt.E and returns that result. Nothing is
 * computed here; the class only fixes the argument order for a later call.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.internal.CalendarDate;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.material3.internal.CalendarMonth;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

final public class DatePickerContent2 implements Function2 {
    public final LazyListState lazyListState;
    public final IntRange range;
    public final CalendarModel calendarModel;
    public final CalendarMonth calendarMonth;
    public final Function1 onSelectionChange;
    public final CalendarDate calendarDate;
    /**
     * A boxed Long, so unlike a primitive long it can hold null.
     */
    public final Long selectedMillis;
    public final DatePickerFormatter datePickerFormatter;
    public final SelectableDates selectableDates;
    public final DatePickerColors datePickerColors;
    public final FocusManager focusManager;
    public final Function0 callback;

    /**
     * The constructor parameters come in a different order from the fields and the forwarded call.
     * For example, colors is second here but tenth in invoke, and range is last here but second
     * there, so callers must match arguments by name and type.
     */
    public DatePickerContent2(LazyListState lazyListState, DatePickerColors datePickerColors, DatePickerFormatter datePickerFormatter, SelectableDates selectableDates, CalendarDate calendarDate, CalendarModel calendarModel, CalendarMonth calendarMonth, FocusManager focusManager, Long selectedMillis, Function0 callback, Function1 onSelectionChange, IntRange range) {
        this.lazyListState = lazyListState;
        this.range = range;
        this.calendarModel = calendarModel;
        this.calendarMonth = calendarMonth;
        this.onSelectionChange = onSelectionChange;
        this.calendarDate = calendarDate;
        this.selectedMillis = selectedMillis;
        this.datePickerFormatter = datePickerFormatter;
        this.selectableDates = selectableDates;
        this.datePickerColors = datePickerColors;
        this.focusManager = focusManager;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The int is passed on here rather than dropped, and the callee's return value is returned
        // as is.
        return DatePickerKt.E(this.lazyListState, this.range, this.calendarModel, this.calendarMonth, this.onSelectionChange, this.calendarDate, this.selectedMillis, this.datePickerFormatter, this.selectableDates, this.datePickerColors, this.focusManager, this.callback, composer, intValue);
    }
}
