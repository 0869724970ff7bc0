/*
 * Packs the arguments of one of five composable calls into a single Function2 object, so the call
 * can be stored and run later with a Composer. classId picks the target in invoke: 0 calls
 * ConfirmDialog, 1 calls DigitalHumanDetailDialog, 2 calls renderRankList, 3 calls PaneKt.b, and
 * any other value calls TimePickerKt.C0. The seven Object slots hold that call's arguments in an
 * order set per target. A constructor and the matching case in invoke must therefore agree on
 * which slot holds which value. Both int masks are fixed at construction and forwarded on each
 * invocation.
 */
package unnamed;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerShapes;
import androidx.compose.material3.TimePickerState;
import androidx.compose.material3.adaptive.layout.ExtendedPaneScaffoldPaneScope;
import androidx.compose.material3.adaptive.layout.PaneKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.paging.compose.LazyPagingItems;

import com.selretix.chanjing.nav.DigitalHumanDetailCheck;
import com.selretix.chanjing.ui.common.components.ConfirmDialogKt;
import com.selretix.chanjing.ui.common.components.video.LazyVideoModel;
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDetailDialogKt;
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp;
import com.selretix.chanjing.ui.navigation.hotfollow.itf.HotFollowRankItf;
import com.selretix.chanjing.ui.navigation.hotfollow.proto.RankFilterState;
import com.selretix.chanjing.ui.navigation.hotfollow.screen.HotFollowRankScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * All fields are final and set once, so an instance always makes the same call with the same
 * arguments. Only the Composer and p2 change between invocations.
 */
public final class ComposableContentInvoker implements Function2 {
    public final int classId;
    /**
     * These slots are untyped, and invoke casts each one back to the type its case expects. A
     * value in the wrong slot therefore fails with ClassCastException on the first invocation, not
     * at construction.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final Object arg6;
    /**
     * This mask is passed as the target's changed argument. Cases 0 and 1 first OR in 1 and run it
     * through updateChangedFlags, while case 2, case 3 and the default target pass it as stored.
     */
    public final int changed;
    /**
     * Forwarded unchanged as this.defaults in every case.
     */
    public final int defaults;

    /**
     * Sets classId 2, stores the String in arg0 and puts the other six values in arg1–arg6, which
     * is the layout case 2 reads back.
     */
    public ComposableContentInvoker(Modifier modifier, RankFilterState rankFilterState, LazyPagingItems lazyPagingItems, LazyListState lazyListState, Integer num, String str, HotFollowRankItf hotFollowRankItf, int changed, int defaults) {
        this.classId = 2;
        this.arg1 = modifier;
        this.arg2 = rankFilterState;
        this.arg3 = lazyPagingItems;
        this.arg4 = lazyListState;
        this.arg5 = num;
        this.arg0 = str;
        this.arg6 = hotFollowRankItf;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Sets classId 1. The two Function0 callbacks go to arg4 and arg5, and the Function1 and
     * Function4 go to arg2 and arg3, so the slots do not follow parameter order; case 1 reads them
     * back with the same mapping.
     */
    public ComposableContentInvoker(DigitalHumanDetailCheck digitalHumanDetailCheck, DigitalHumanRp digitalHumanRp, Function0 onFirst, Function0 onSecond, Function1 function1, Function4 function4, LazyVideoModel lazyVideoModel, int changed, int defaults) {
        this.classId = 1;
        this.arg0 = digitalHumanDetailCheck;
        this.arg1 = digitalHumanRp;
        this.arg4 = onFirst;
        this.arg5 = onSecond;
        this.arg2 = function1;
        this.arg3 = function4;
        this.arg6 = lazyVideoModel;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Generic form for any classId, needed for 0, 3 and the default target, which neither typed
     * constructor sets. Values land in arg0–arg6 in parameter order, and classId comes last.
     */
    public ComposableContentInvoker(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, int changed, int defaults, int classId) {
        this.classId = classId;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
        this.arg3 = obj4;
        this.arg4 = obj5;
        this.arg5 = obj6;
        this.arg6 = obj7;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * p1 is cast to Composer in every case. Only case 3 and the default target unbox p2 as an
     * Integer, so cases 0–2 ignore p2 entirely.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.classId;
        int changed = this.changed;
        Object arg6 = this.arg6;
        Object arg5 = this.arg5;
        Object arg4 = this.arg4;
        Object arg3 = this.arg3;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        Object arg0 = this.arg0;
        switch (i) {
            case 0:
                // The four Strings and three Function0 callbacks sit in arg0–arg6 in the same
                // order ConfirmDialog takes them.
                String str = (String) arg0;
                String str2 = (String) arg1;
                String str3 = (String) arg2;
                String str4 = (String) arg3;
                Function0 function0 = (Function0) arg4;
                Function0 function02 = (Function0) arg5;
                Function0 function03 = (Function0) arg6;
                Composer composer = (Composer) p1;
                // Sets bit 0 of the stored mask before updateChangedFlags; for example, a stored 6
                // becomes 7. ConfirmDialog's result is not used, and Unit.INSTANCE is returned
                // instead.
                ConfirmDialogKt.ConfirmDialog(str, str2, str3, str4, function0, function02, function03, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 1:
                DigitalHumanDetailCheck digitalHumanDetailCheck = (DigitalHumanDetailCheck) arg0;
                DigitalHumanRp digitalHumanRp = (DigitalHumanRp) arg1;
                Function0 function04 = (Function0) arg4;
                Function0 function05 = (Function0) arg5;
                Function1 function1 = (Function1) arg2;
                Function4 function4 = (Function4) arg3;
                LazyVideoModel lazyVideoModel = (LazyVideoModel) arg6;
                Composer composer2 = (Composer) p1;
                float appearanceItemWidth = DigitalHumanDetailDialogKt.appearanceItemWidth;
                // Handles the mask as case 0 does. Arguments go out in the order arg0, arg1, arg4,
                // arg5, arg2, arg3, arg6, matching the slots the classId-1 constructor filled.
                DigitalHumanDetailDialogKt.DigitalHumanDetailDialog(digitalHumanDetailCheck, digitalHumanRp, function04, function05, function1, function4, lazyVideoModel, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 2:
                // arg0 holds the String here, and it is passed sixth, after num.
                Modifier modifier = (Modifier) arg1;
                RankFilterState rankFilterState = (RankFilterState) arg2;
                LazyPagingItems lazyPagingItems = (LazyPagingItems) arg3;
                LazyListState lazyListState = (LazyListState) arg4;
                Integer num = (Integer) arg5;
                String str5 = (String) arg0;
                HotFollowRankItf hotFollowRankItf = (HotFollowRankItf) arg6;
                Composer composer3 = (Composer) p1;
                // Unlike cases 0 and 1, the mask is passed unmodified and renderRankList's result
                // is returned directly instead of Unit.
                return HotFollowRankScreenKt.renderRankList(modifier, rankFilterState, lazyPagingItems, lazyListState, num, str5, hotFollowRankItf, composer3, changed, this.defaults);
            case 3:
                ExtendedPaneScaffoldPaneScope extendedPaneScaffoldPaneScope = (ExtendedPaneScaffoldPaneScope) arg0;
                Modifier modifier2 = (Modifier) arg1;
                EnterTransition enterTransition = (EnterTransition) arg2;
                ExitTransition exitTransition = (ExitTransition) arg3;
                FiniteAnimationSpec finiteAnimationSpec = (FiniteAnimationSpec) arg4;
                Function3 function3 = (Function3) arg5;
                Function3 function32 = (Function3) arg6;
                Composer composer4 = (Composer) p1;
                // p2 is unboxed here, so a null or non-Integer second argument throws before the
                // call is made.
                int intValue = ((Integer) p2).intValue();
                // This target takes the Composer and the unboxed p2 after the two masks, whereas
                // cases 0–2 pass the Composer before them.
                return PaneKt.b(extendedPaneScaffoldPaneScope, modifier2, enterTransition, exitTransition, finiteAnimationSpec, function3, function32, changed, this.defaults, composer4, intValue);
            default:
                // Reached for classId 4 and any other unmatched value, using the same argument
                // layout as case 3: seven values, both masks, then the Composer and p2.
                Modifier modifier3 = (Modifier) arg0;
                TimePickerState timePickerState = (TimePickerState) arg1;
                TimePickerColors timePickerColors = (TimePickerColors) arg2;
                MeasurePolicy measurePolicy = (MeasurePolicy) arg3;
                Shape shape = (Shape) arg4;
                Shape shape2 = (Shape) arg5;
                TimePickerShapes timePickerShapes = (TimePickerShapes) arg6;
                Composer composer5 = (Composer) p1;
                int intValue2 = ((Integer) p2).intValue();
                return TimePickerKt.C0(modifier3, timePickerState, timePickerColors, measurePolicy, shape, shape2, timePickerShapes, changed, this.defaults, composer5, intValue2);
        }
    }
}
