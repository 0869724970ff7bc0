/*
 * Stores ten positional values, an int flags word and a selector, and on invoke feeds them with
 * the Composer to one of three composable calls: ComposableLambdaImpl.k, DateRangePickerKt.g or
 * GenerateDialog4Kt.referenceInputContent. A single untyped constructor serves all three, so the
 * caller decides what each slot holds, and the casts in invoke enforce it at run time.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog4Kt;
import com.selretix.chanjing.ui.navigation.aigc.proto.CreationInputState;
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceMediaPolicy;
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceResource;
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceValidationResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.IntRange;

public final class MultiComposableLambda4 implements Function2 {
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final Object arg6;
    public final Object arg7;
    public final Object arg8;
    public final Object arg9;
    public final int flags;
    public final int selector;

    /**
     * Parameters are the ten values, then flags, then selector; swapping the two trailing ints
     * would pick the wrong branch. A slot of the wrong type only fails later, as a
     * ClassCastException inside invoke.
     */
    public MultiComposableLambda4(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9, Object obj10, int i, int i2) {
        this.selector = i2;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
        this.arg3 = obj4;
        this.arg4 = obj5;
        this.arg5 = obj6;
        this.arg6 = obj7;
        this.arg7 = obj8;
        this.arg8 = obj9;
        this.arg9 = obj10;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                // Only arg0 is cast here. The other nine slots pass as plain Objects, followed by
                // flags, the Composer and the unboxed Integer.
                obj = ComposableLambdaImpl.k((ComposableLambdaImpl) this.arg0, this.arg1, this.arg2, this.arg3, this.arg4, this.arg5, this.arg6, this.arg7, this.arg8, this.arg9, this.flags, (Composer) obj, ((Integer) obj2).intValue());
                return obj;
            case 1:
                // Expects arg1 and arg2 as boxed Longs and arg6 as an IntRange; a null Long passes
                // the cast because nothing is unboxed here.
                obj = DateRangePickerKt.g((LazyListState) this.arg0, (Long) this.arg1, (Long) this.arg2, (Function2) this.arg3, (Function1) this.arg4, (CalendarModel) this.arg5, (IntRange) this.arg6, (DatePickerFormatter) this.arg7, (SelectableDates) this.arg8, (DatePickerColors) this.arg9, this.flags, (Composer) obj, ((Integer) obj2).intValue());
                return obj;
            default:
                // This branch never reads the second argument. The stored flags value goes in the
                // Integer's place after the Composer, so obj2 may be anything, even null.
                obj = GenerateDialog4Kt.referenceInputContent((ReferenceMediaPolicy) this.arg0, (CreationInputState) this.arg1, (ReferenceValidationResult) this.arg2, (ReferenceResource) this.arg3, (ReferenceResource) this.arg4, (Function3) this.arg5, (Function2) this.arg6, (Function1) this.arg7, (Function1) this.arg8, (Function1) this.arg9, (Composer) obj, this.flags);
                return obj;
        }
    }
}
