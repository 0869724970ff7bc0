/*
 * Holds the arguments of one of two Material 3 date picker bodies and replays them when Compose
 * invokes the three-argument content lambda. The first constructor captures single-date arguments
 * and sets variant 0. The second captures range arguments and sets variant 1. Several fields hold
 * different types depending on the variant, so each branch of invoke casts them back to what its
 * constructor stored. The lambda's own arguments (a scope or display mode, the Composer and the
 * flags integer) go after the captured values.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.DisplayMode;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.material3.internal.CalendarMonth;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.IntRange;

import kotlinx.coroutines.CoroutineScope;

public final class DatePickerContentLambda implements Function3 {

    // 0 runs the date picker body, 1 the date range picker body
    public final int variant;
    /**
     * In variant 0 this is the first argument passed on. In variant 1 it comes third, after the
     * start and end values.
     */
    public final long millis;
    /**
     * Variant 0 stores a MutableState here and variant 1 a boxed Long that may be null. Reading it
     * with the other variant's cast throws ClassCastException.
     */
    public final Object stateOrStartMillis;
    /**
     * Variant 0 stores a CoroutineScope and variant 1 a boxed Long that may be null.
     */
    public final Object scopeOrEndMillis;
    /**
     * Variant 0 stores a LazyListState and variant 1 a two-argument callback.
     */
    public final Object listStateOrCallback;
    public final IntRange yearRange;
    /**
     * Variant 0 stores a CalendarMonth and variant 1 a one-argument callback.
     */
    public final Object monthOrCallback;
    public final SelectableDates selectableDates;
    public final CalendarModel calendarModel;
    public final DatePickerColors colors;
    public final FocusRequester firstFocusRequester;
    public final FocusRequester secondFocusRequester;
    public final FocusRequester thirdFocusRequester;
    /**
     * Variant 0 stores a FocusManager and variant 1 a DatePickerFormatter.
     */
    public final Object focusManagerOrFormatter;

    /**
     * Stores the single-date arguments in the slots the variant 0 branch reads them back from.
     */
    public DatePickerContentLambda(long j, MutableState mutableState, CoroutineScope coroutineScope, LazyListState lazyListState, IntRange intRange, CalendarMonth calendarMonth, SelectableDates selectableDates, CalendarModel calendarModel, DatePickerColors datePickerColors, FocusRequester focusRequester, FocusRequester focusRequester2, FocusRequester focusRequester3, FocusManager focusManager) {
        this.variant = 0;
        this.millis = j;
        this.stateOrStartMillis = mutableState;
        this.scopeOrEndMillis = coroutineScope;
        this.listStateOrCallback = lazyListState;
        this.yearRange = intRange;
        this.monthOrCallback = calendarMonth;
        this.selectableDates = selectableDates;
        this.calendarModel = calendarModel;
        this.colors = datePickerColors;
        this.firstFocusRequester = focusRequester;
        this.secondFocusRequester = focusRequester2;
        this.thirdFocusRequester = focusRequester3;
        this.focusManagerOrFormatter = focusManager;
    }

    /**
     * The two Longs are kept boxed and never unboxed here, so null start or end values pass
     * through to the range body as they are.
     */
    public DatePickerContentLambda(Long l2, Long l3, long j, Function2 function2, Function1 function1, CalendarModel calendarModel, IntRange intRange, DatePickerFormatter datePickerFormatter, SelectableDates selectableDates, DatePickerColors datePickerColors, FocusRequester focusRequester, FocusRequester focusRequester2, FocusRequester focusRequester3) {
        this.variant = 1;
        this.stateOrStartMillis = l2;
        this.scopeOrEndMillis = l3;
        this.millis = j;
        this.listStateOrCallback = function2;
        this.monthOrCallback = function1;
        this.calendarModel = calendarModel;
        this.yearRange = intRange;
        this.focusManagerOrFormatter = datePickerFormatter;
        this.selectableDates = selectableDates;
        this.colors = datePickerColors;
        this.firstFocusRequester = focusRequester;
        this.secondFocusRequester = focusRequester2;
        this.thirdFocusRequester = focusRequester3;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int intValue;
        switch (this.variant) {
            case 0:
                // The AnimatedContent scope is appended after the thirteen captured values,
                // followed by the Composer and flags.
                AnimatedVisibilityScope AnimatedContent = (AnimatedVisibilityScope) obj;
                Composer composer = (Composer) obj2;
                intValue = ((Integer) obj3).intValue();
                return DatePickerKt.s0(this.millis, (MutableState) this.stateOrStartMillis, (CoroutineScope) this.scopeOrEndMillis, (LazyListState) this.listStateOrCallback, this.yearRange, (CalendarMonth) this.monthOrCallback, this.selectableDates, this.calendarModel, this.colors, this.firstFocusRequester, this.secondFocusRequester, this.thirdFocusRequester, (FocusManager) this.focusManagerOrFormatter, AnimatedContent, composer, intValue);
            // Any variant other than 0 takes the range path. Only the second constructor sets 1.
            default:
                DisplayMode displayModeState = (DisplayMode) obj;
                Composer composer2 = (Composer) obj2;
                intValue = ((Integer) obj3).intValue();
                return DateRangePickerKt.a((Long) this.stateOrStartMillis, (Long) this.scopeOrEndMillis, this.millis, (Function2) this.listStateOrCallback, (Function1) this.monthOrCallback, this.calendarModel, this.yearRange, (DatePickerFormatter) this.focusManagerOrFormatter, this.selectableDates, this.colors, this.firstFocusRequester, this.secondFocusRequester, this.thirdFocusRequester, displayModeState, composer2, intValue);
        }
    }
}
