/*
 * Helper storing eight untyped captured values plus flags, reused for two unrelated calls. With
 * kind 0 the first value must be a composable lambda implementation, and the other seven are
 * forwarded untouched as its arguments. Any other kind casts the eight values to a selected date,
 * change callback, calendar model, year range, formatter, selectable dates, colors and focus
 * requester. It then composes the date input with them.
 */
package unnamed;

import androidx.compose.material3.DateInputKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

/** Either invokes a composable lambda with eight arguments or composes a date input. */
public final class DateInputContent implements Function2 {
    public final int kind;
    /**
     * Field declaration order differs from constructor order. The constructor assigns each
     * parameter to the field with the same ordinal name, so positions follow the constructor
     * arguments, not these declarations.
     */
    public final Object first;
    public final Object third;
    public final Object fifth;
    public final Object seventh;
    public final Object second;
    public final Object fourth;
    public final Object sixth;
    public final Object eighth;
    public final int flags;

    public DateInputContent(final Object first, final Object second, final Object third, final Object fourth, final Object fifth, final Object sixth, final Object seventh, final Object eighth, final int flags, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final int kind = this.kind;
        final Object first = this.first;
        switch (kind) {
            default: {
                // The selected date is a nullable boxed Long. Casting null succeeds, so a missing
                // date is passed on rather than unboxed.
                final Long n = (Long)first;
                final Function1 function1 = (Function1)this.second;
                final CalendarModel calendarModel = (CalendarModel)this.third;
                final IntRange intRange = (IntRange)this.fourth;
                final DatePickerFormatter datePickerFormatter = (DatePickerFormatter)this.fifth;
                final SelectableDates selectableDates = (SelectableDates)this.sixth;
                final DatePickerColors datePickerColors = (DatePickerColors)this.seventh;
                final FocusRequester focusRequester = (FocusRequester)this.eighth;
                final Composer composer = (Composer)p1;
                // Each cast matches the parameter order of the date input call, so a capture in
                // the wrong position fails with ClassCastException on invoke.
                final int intValue = (int)p2;
                return DateInputKt.a(n, function1, calendarModel, intRange, datePickerFormatter, selectableDates, datePickerColors, focusRequester, this.flags, composer, intValue);
            }
            case 0: {
                final ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl)first;
                final Object second = this.second;
                final Object third = this.third;
                final Object fourth = this.fourth;
                final Object fifth = this.fifth;
                final Object sixth = this.sixth;
                final Object seventh = this.seventh;
                final Object eighth = this.eighth;
                final Composer composer = (Composer)p1;
                final int intValue = (int)p2;
                // Flags, composer and change bits follow the seven forwarded values, in the same
                // order as in the other branch.
                return ComposableLambdaImpl.s(composableLambdaImpl, second, third, fourth, fifth, sixth, seventh, eighth, this.flags, composer, intValue);
            }
        }
    }
}
