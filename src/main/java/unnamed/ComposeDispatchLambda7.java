package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DateRangeInputKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.StyleExtensionDetail;
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.StyleExtensionScreenKt;
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.StyleExtensionState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class ComposeDispatchLambda7 implements Function2 {
    public final int mode;
    /**
     * Its real type depends on the mode: it holds a ComposableLambdaImpl in mode 0, a Long in mode
     * 1 and an Animatable in mode 2.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;
    public final Object sixthArg;
    public final Object seventhArg;
    public final Object eighthArg;
    public final Object ninthArg;
    /**
     * Changed mask from the original call. Only the default branch alters it before use.
     */
    public final int arg$changedRaw$iv;

    /**
     * The mask comes tenth and the mode comes last, after the nine slots. Swapping n and n2 would
     * select the wrong branch.
     */
    public ComposeDispatchLambda7(final Object t, final Object t2, final Object t3, final Object t4, final Object t5, final Object t6, final Object t7, final Object t8, final Object t9, final int n, final int n2) {
        this.mode = n2;
        this.firstArg = t;
        this.secondArg = t2;
        this.thirdArg = t3;
        this.fourthArg = t4;
        this.fifthArg = t5;
        this.sixthArg = t6;
        this.seventhArg = t7;
        this.eighthArg = t8;
        this.ninthArg = t9;
        this.arg$changedRaw$iv = n;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.mode) {
            case 0: {
                final Composer composer = (Composer)o;
                final int intValue = (Integer)o2;
                // The receiver of j is itself read from the first slot, and the remaining eight
                // slots follow in their stored order.
                return ComposableLambdaImpl.j((ComposableLambdaImpl)this.firstArg, this.secondArg, this.thirdArg, this.fourthArg, this.fifthArg, this.sixthArg, this.seventhArg, this.eighthArg, this.ninthArg, this.arg$changedRaw$iv, composer, intValue);
            }
            case 1: {
                final Composer composer2 = (Composer)o;
                final int intValue2 = (Integer)o2;
                // The two Long casts accept null, so the first two slots may be empty. A value of
                // any other type there throws ClassCastException.
                return DateRangeInputKt.b((Long)this.firstArg, (Long)this.secondArg, (Function2)this.thirdArg, (CalendarModel)this.fourthArg, (IntRange)this.fifthArg, (DatePickerFormatter)this.sixthArg, (SelectableDates)this.seventhArg, (DatePickerColors)this.eighthArg, (FocusRequester)this.ninthArg, this.arg$changedRaw$iv, composer2, intValue2);
            }
            case 2: {
                final Composer composer3 = (Composer)o;
                final int intValue3 = (Integer)o2;
                // Slots three and four are both cast to MutableState, and the last three are all
                // cast to Function2. Two of these passed in the wrong order are not caught by a
                // cast here.
                return SearchBarKt.q((Animatable)this.firstArg, (MutableFloatState)this.secondArg, (MutableState)this.thirdArg, (MutableState)this.fourthArg, (Modifier)this.fifthArg, (WindowInsets)this.sixthArg, (Function2)this.seventhArg, (Function2)this.eighthArg, (Function2)this.ninthArg, this.arg$changedRaw$iv, composer3, intValue3);
            }
            // Any mode other than 0, 1 or 2 lands here. Setting bit 0 turns a stored mask of 2
            // into 3 before updateChangedFlags.
            default: {
                final Composer composer4 = (Composer)o;
                final int intValue4 = (Integer)o2;
                // Argument order differs here: the composer comes before the updated stored mask, and the
                // Integer from the caller is not passed on.
                return StyleExtensionScreenKt.renderReadyContent((StyleExtensionState)this.firstArg, (StyleExtensionDetail)this.secondArg, (Function1)this.thirdArg, (Function1)this.fourthArg, (Function1)this.fifthArg, (Function0)this.sixthArg, (Function0)this.seventhArg, (Function0)this.eighthArg, (Function0)this.ninthArg, composer4, RecomposeScopeImplKt.updateChangedFlags(this.arg$changedRaw$iv | 1));
            }
        }
    }
}
