/*
 * Runs as a LazyColumn content builder for either the single-date picker or the date-range picker.
 * It receives the LazyListScope as its argument. The first constructor sets id 0 and stores a
 * FocusManager and a Function0 action. The second sets id 1 and stores a second Long date and a
 * List in the same two slots. invoke checks only whether id is 0. It then casts extra and trailing
 * to match, and forwards the shared fields in the order each target expects. The three orders
 * differ (constructor, e0 and c), so reordering any of them must be checked against all three.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.internal.CalendarDate;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.material3.internal.CalendarMonth;
import androidx.compose.ui.focus.FocusManager;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

/**
 * Builds the lazy list content of either the date picker or the date range picker.
 * The last two fields hold different types depending on the variant.
 */
public final class DatePickerContent implements Function1 {
    /**
     * Set only by the constructors, so it is always 0 or 1.
     */
    public final int id;

    public DatePickerContent(LazyListState listState, DatePickerColors colors,
            DatePickerFormatter formatter, SelectableDates selectableDates,
            CalendarDate calendarDate, CalendarModel model, CalendarMonth month,
            FocusManager focusManager, Long selectedDate, Function0 action,
            Function1 onSelect, IntRange yearRange) {
        // Single-date variant. Its constructor order differs from the range constructor's order,
        // so matching positions do not hold matching values.
        this.id = 0;
        this.yearRange = yearRange;
        this.model = model;
        this.currentMonth = month;
        this.onSelect = onSelect;
        this.calendarDate = calendarDate;
        this.selectedDate = selectedDate;
        this.formatter = formatter;
        this.selectableDates = selectableDates;
        this.colors = colors;
        this.listState = listState;
        this.extra = focusManager;
        this.trailing = action;
    }

    public DatePickerContent(IntRange yearRange, CalendarModel model, CalendarMonth month,
            Long selectedDate, Long otherDate, Function1 onSelect, CalendarDate calendarDate,
            DatePickerFormatter formatter, SelectableDates selectableDates,
            DatePickerColors colors, LazyListState listState, List list) {
        this.id = 1;
        this.yearRange = yearRange;
        this.model = model;
        this.currentMonth = month;
        this.selectedDate = selectedDate;
        // The second Long date takes the extra slot that the single-date variant uses for its
        // FocusManager.
        this.extra = otherDate;
        this.onSelect = onSelect;
        this.calendarDate = calendarDate;
        this.formatter = formatter;
        this.selectableDates = selectableDates;
        this.colors = colors;
        this.listState = listState;
        // The List takes the trailing slot that the single-date variant uses for its action.
        this.trailing = list;
    }

    @Override
    public final Object invoke(Object arg0) {
        if (id == 0) {
            FocusManager focusManager = (FocusManager) extra;
            Function0 action = (Function0) trailing;
            LazyListScope LazyColumn = (LazyListScope) arg0;
            // Passes yearRange, model and currentMonth first, then onSelect before calendarDate
            // and selectedDate, and ends with the focus manager, the action and the scope.
            return DatePickerKt.e0(yearRange, model, currentMonth, onSelect, calendarDate, selectedDate, formatter, selectableDates, colors, listState, focusManager, action, LazyColumn);
        } else {
            // Any id other than 0 reaches here, which is safe only because the constructors never
            // set a third value.
            Long otherDate = (Long) extra;
            List list = (List) trailing;
            LazyListScope LazyColumn = (LazyListScope) arg0;
            // Passes selectedDate and otherDate before onSelect, which is a different order from
            // the single-date call.
            return DateRangePickerKt.c(yearRange, model, currentMonth, selectedDate, otherDate, onSelect, calendarDate, formatter, selectableDates, colors, listState, list, LazyColumn);
        }
    }

    public final IntRange yearRange;
    public final CalendarModel model;
    public final CalendarMonth currentMonth;
    public final Function1 onSelect;
    public final CalendarDate calendarDate;
    public final Long selectedDate;
    public final DatePickerFormatter formatter;
    public final SelectableDates selectableDates;
    public final DatePickerColors colors;
    public final LazyListState listState;
    /**
     * Holds a FocusManager for id 0 or a Long for id 1.
     */
    public final Object extra;
    /**
     * Holds a Function0 for id 0 or a List for id 1.
     */
    public final Object trailing;
}
