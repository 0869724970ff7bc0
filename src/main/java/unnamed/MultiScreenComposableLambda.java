/*
 * Lets many different composables share one two-argument Composer callback. At construction it
 * stores an object, a boolean, a second object and two ints, and invoke casts them back according
 * to caseIndex. Three constructors fix the index at 9, 2 and 7 and one takes it from the caller,
 * so what each slot means depends on which constructor built the object. Cases 0, 2, 6, 7 and 8
 * call a composable with the stored changed value, with bit 0 set and passed through
 * updateChangedFlags, and return Unit. The other cases return whatever their callee returns.
 */
package unnamed;

import androidx.compose.material3.ExposedDropdownMenuDefaults;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.material3.internal.BasicEdgeToEdgeDialogKt;
import androidx.compose.material3.internal.PredictiveBackState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.common.components.ConfirmDialogKt;
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeHistoryMediaSize;
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeHistoryTaskKt;
import com.selretix.chanjing.ui.navigation.aigc.components.AiWarnDialogKt;
import com.selretix.chanjing.ui.navigation.aigc.itf.AigcInputItf;
import com.selretix.chanjing.ui.navigation.home.HomeFeatureGridSectionKt;
import com.selretix.chanjing.ui.navigation.home.v2.avatar.HomeAvatar;
import com.selretix.chanjing.ui.navigation.home.v2.components.HomeAvatarMediaKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralPickersKt;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MultiScreenComposableLambda implements Function2 {
    public final int caseIndex;
    /**
     * Changed flags captured from the enclosing call. Some cases forward them as they are, and
     * others set bit 0 first.
     */
    public final int $changed;
    public final Object $state$inlined;
    /**
     * Every case reads this as its boolean argument, not only the time picker branch.
     */
    public final boolean $is24Hour$inlined;
    public final Object $modifier$inlined;
    /**
     * A second int that every case forwards without change.
     */
    public final int $$dirty$inlined;

    /**
     * Fixes index 9, which invoke reaches through its default branch. That branch passes the
     * values to TimePickerKt.p in the same order as these parameters.
     */
    public MultiScreenComposableLambda(Modifier modifier, int changed, TimePickerState state, boolean is24Hour,
            int dirty) {
        this.caseIndex = 9;
        this.$modifier$inlined = modifier;
        this.$changed = changed;
        this.$state$inlined = state;
        this.$is24Hour$inlined = is24Hour;
        this.$$dirty$inlined = dirty;
    }

    /**
     * Fixes index 2. The int array goes into the second object slot, which case 2 reads back as an
     * int array.
     */
    public MultiScreenComposableLambda(Modifier modifier, int[] colors, boolean is24Hour, int changed, int dirty) {
        this.caseIndex = 2;
        this.$modifier$inlined = modifier;
        this.$state$inlined = colors;
        this.$is24Hour$inlined = is24Hour;
        this.$changed = changed;
        this.$$dirty$inlined = dirty;
    }

    /**
     * General form for any index. The caller must supply first and second objects of the types
     * that index casts to, or invoke throws ClassCastException.
     */
    public MultiScreenComposableLambda(Object first, boolean is24Hour, Object second, int changed, int dirty,
            int caseIndex) {
        this.caseIndex = caseIndex;
        this.$modifier$inlined = first;
        this.$is24Hour$inlined = is24Hour;
        this.$state$inlined = second;
        this.$changed = changed;
        this.$$dirty$inlined = dirty;
    }

    /**
     * Fixes index 7. The list goes into the first object slot and the content function into the
     * second, matching how case 7 reads them.
     */
    public MultiScreenComposableLambda(boolean is24Hour, List list, Function2 content, int changed, int dirty) {
        this.caseIndex = 7;
        this.$is24Hour$inlined = is24Hour;
        this.$modifier$inlined = list;
        this.$state$inlined = content;
        this.$changed = changed;
        this.$$dirty$inlined = dirty;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        // Cases 0 to 8 match exactly, and 9 or any other value, including negatives, takes the
        // TimePickerKt.p default.
        switch (caseIndex) {
            case 0: {
                AigcInputItf aigcInputItf = (AigcInputItf) this.$modifier$inlined;
                Function0 function0 = (Function0) this.$state$inlined;
                Composer composer2 = (Composer) composer;
                ((Integer) i).intValue();
                // Bit 0 is set before updateChangedFlags, so a stored value of 6 becomes 7 while
                // an odd value such as 7 is unchanged by the OR.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags($changed | 1);
                AiWarnDialogKt.AiWarnDialog(aigcInputItf, $is24Hour$inlined, function0, composer2, changedFlags,
                        $$dirty$inlined);
                return Unit.INSTANCE;
            }
            // This case and cases 4, 5 and the default pass the raw changed value, the second int,
            // the Composer and the boxed invocation argument to a static helper, then return its
            // result.
            case 1:
                return BasicEdgeToEdgeDialogKt.a(
                        (PredictiveBackState) this.$modifier$inlined,
                        this.$is24Hour$inlined,
                        (Function0) this.$state$inlined,
                        $changed,
                        $$dirty$inlined,
                        (Composer) composer,
                        (Integer) i);
            case 2:
                ((Integer) i).intValue();
                ConfirmDialogKt.EllipticalGradientWithDrawWithCache(
                        (Modifier) this.$modifier$inlined,
                        (int[]) this.$state$inlined,
                        this.$is24Hour$inlined,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags($changed | 1),
                        $$dirty$inlined);
                return Unit.INSTANCE;
            // Unlike the other direct composable calls, this one gets the stored changed value
            // without bit 0 set or updateChangedFlags. It returns its result instead of Unit.
            case 3:
                ((Integer) i).intValue();
                return CreativeHistoryTaskKt.renderCreativeHistoryMediaFrame(
                        (CreativeHistoryMediaSize) this.$modifier$inlined,
                        this.$is24Hour$inlined,
                        (Function3) this.$state$inlined,
                        (Composer) composer,
                        $changed,
                        $$dirty$inlined);
            case 4:
                return ExposedDropdownMenuDefaults.a((ExposedDropdownMenuDefaults) this.$modifier$inlined,
                        this.$is24Hour$inlined, (Modifier) this.$state$inlined,
                        $changed,
                        $$dirty$inlined,
                        (Composer) composer,
                        (Integer) i);
            // Uses the material library's ExposedDropdownMenuDefaults, named in full because case
            // 4 uses the imported material3 class of the same name.
            case 5:
                return androidx.compose.material.ExposedDropdownMenuDefaults.b(
                        (androidx.compose.material.ExposedDropdownMenuDefaults) this.$modifier$inlined,
                        this.$is24Hour$inlined, (Function0) this.$state$inlined,
                        $changed,
                        $$dirty$inlined,
                        (Composer) composer,
                        (Integer) i);
            case 6:
                ((Integer) i).intValue();
                HomeAvatarMediaKt.HomeAvatarPortrait(
                        (HomeAvatar) this.$modifier$inlined,
                        this.$is24Hour$inlined,
                        (Modifier) this.$state$inlined,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags($changed | 1),
                        $$dirty$inlined);
                return Unit.INSTANCE;
            // Here the boolean comes first and the list and content function follow, so the
            // argument order differs from the order of the stored slots.
            case 7:
                ((Integer) i).intValue();
                HomeFeatureGridSectionKt.FeatureGridSection(
                        this.$is24Hour$inlined,
                        (List) this.$modifier$inlined,
                        (Function2) this.$state$inlined,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags($changed | 1),
                        $$dirty$inlined);
                return Unit.INSTANCE;
            case 8:
                ((Integer) i).intValue();
                OralPickersKt.OralPersonPicker(
                        (OralCreationRp) this.$modifier$inlined,
                        this.$is24Hour$inlined,
                        (Function0) this.$state$inlined,
                        (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags($changed | 1),
                        $$dirty$inlined);
                return Unit.INSTANCE;
            default:
                return TimePickerKt.p(
                        (Modifier) this.$modifier$inlined,
                        this.$changed,
                        (TimePickerState) this.$state$inlined,
                        this.$is24Hour$inlined,
                        this.$$dirty$inlined,
                        (Composer) composer,
                        (Integer) i);

        }
    }
}
