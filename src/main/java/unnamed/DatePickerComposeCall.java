/*
 * Defers one of three Compose helper calls until invoke, holding five untyped arguments plus an
 * int that are cast to each callee's parameter types at call time. Kind 0 goes to
 * AndroidView_androidKt.f, kind 1 to DateInputKt.f, and any other kind to DatePickerKt.P. A wrong
 * argument type therefore only shows up as a ClassCastException when invoke runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.compose.material3.DateInputKt;
import androidx.compose.material3.DateInputValidator;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.material3.internal.DateInputFormat;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

public final class DatePickerComposeCall implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * The slot each value lands in must match the casts in invoke's branch for that kind; number
     * is passed in fifth position for kinds 0 and 1 but in fourth position for the default branch.
     */
    public final Object last;
    public final int number;

    /**
     * Fixes kind to 2 and stores selectableDates in fourth and locale in last, matching the order
     * in which the default branch passes them to DatePickerKt.P.
     */
    public DatePickerComposeCall(Long l, Long l1, IntRange range, int i, SelectableDates selectableDates, Locale locale) {
        this.kind = 2;
        this.first = l;
        this.second = l1;
        this.third = range;
        this.number = i;
        this.fourth = selectableDates;
        this.last = locale;
    }

    /**
     * Stores the arguments as given; the caller must supply objects matching the casts of the
     * chosen kind's branch.
     */
    public DatePickerComposeCall(int i, int kind, Object first, Object second, Object third, Object fourth, Object last) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.number = i;
        this.last = last;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        int number = this.number;
        Object last = this.last;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                return AndroidView_androidKt.f((Context) first, (Function1) second, (CompositionContext) third, (SaveableStateRegistry) fourth, number, (View) last);
            case 1:
                return DateInputKt.f((DateInputValidator) first, (CalendarModel) second, (DateInputFormat) third, (Locale) fourth, number, (MutableState) last);
            default:
                return DatePickerKt.P((Long) first, (Long) second, (IntRange) third, number, (SelectableDates) fourth, (Locale) last);
        }
    }
}
