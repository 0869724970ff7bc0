/*
 * Captures the arguments of one of five composable calls and makes that call when invoked with a
 * Composer and an Integer. Each constructor fixes classId and arranges its arguments across the
 * five Object slots and two flags. invoke casts the slots back to the types its branch expects.
 * Branches 0, 1 and 3 return their callee's result, while branch 2 and the default branch return
 * Unit. Only those last two adjust changed with updateChangedFlags.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconToggleButtonColors;
import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigationevent.compose.NavigationEventHandlerKt;
import androidx.navigationevent.compose.NavigationEventState;

import com.selretix.chanjing.db.pojo.aigc.AigcTpl;
import com.selretix.chanjing.ui.navigation.aigc.itf.AigcTplMediaItf;
import com.selretix.chanjing.ui.navigation.aigc.screen.AigcTplMediaScreenKt;
import com.selretix.chanjing.ui.navigation.mine.video.VideoPageScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeEventLambda implements Function2 {
    // Selects which captured call invoke() makes.
    public final int classId;
    /**
     * Holds a Modifier for every branch except 2, where it holds the NavigationEventState.
     */
    public final Object first;
    /**
     * Holds the text for branch 0, a Function1 for branches 1 and 3, and a Function0 for branch 2
     * and the default branch.
     */
    public final Object second;
    /**
     * Holds secondText for 0, IconToggleButtonColors for 1, a Function2 for 3, and a Function0 for
     * 2 and the default branch.
     */
    public final Object third;
    /**
     * Holds the AigcTpl for 0, a MutableInteractionSource for 1, SwitchColors for 3, and a
     * Function0 for the others.
     */
    public final Object fourth;
    /**
     * Holds the AigcTplMediaItf for 0, a Function2 for 1, a MutableInteractionSource for 3, and a
     * Function0 for the others.
     */
    public final Object fifth;
    /**
     * Passed raw to the callees of branches 0, 1 and 3. Branch 2 and the default branch first OR
     * it with 1 and run it through updateChangedFlags.
     */
    public final int changed;
    public final int defaults;
    public final boolean flag;
    public final boolean secondFlag;

    /**
     * Sets classId 4, which has no case of its own and is handled by the default branch, the
     * more-actions popup.
     */
    public ComposeEventLambda(boolean flag, boolean secondFlag, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Modifier modifier, int changed, int defaults) {
        this.classId = 4;
        this.flag = flag;
        this.secondFlag = secondFlag;
        this.second = function0;
        this.third = function02;
        this.fourth = function03;
        this.fifth = function04;
        this.first = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The Function2 goes into third and the SwitchColors into fourth, which matches the order in
     * which branch 3 reads them back.
     */
    public ComposeEventLambda(boolean flag, Function1 function1, Modifier modifier, Function2 function2, boolean secondFlag, SwitchColors switchColors, MutableInteractionSource mutableInteractionSource, int changed, int defaults) {
        this.classId = 3;
        this.flag = flag;
        this.second = function1;
        this.first = modifier;
        this.third = function2;
        this.secondFlag = secondFlag;
        this.fourth = switchColors;
        this.fifth = mutableInteractionSource;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ComposeEventLambda(boolean flag, Function1 function1, Modifier modifier, boolean secondFlag, IconToggleButtonColors iconToggleButtonColors, MutableInteractionSource mutableInteractionSource, Function2 function2, int changed, int defaults) {
        this.classId = 1;
        this.flag = flag;
        this.second = function1;
        this.first = modifier;
        this.secondFlag = secondFlag;
        this.third = iconToggleButtonColors;
        this.fourth = mutableInteractionSource;
        this.fifth = function2;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ComposeEventLambda(NavigationEventState navigationEventState, boolean flag, Function0 function0, Function0 function02, boolean secondFlag, Function0 function03, Function0 function04, int changed, int defaults) {
        this.classId = 2;
        this.first = navigationEventState;
        this.flag = flag;
        this.second = function0;
        this.third = function02;
        this.secondFlag = secondFlag;
        this.fourth = function03;
        this.fifth = function04;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The slot order differs from the parameter order: text goes to second, secondText to third
     * and aigcTpl to fourth. Branch 0 restores the parameter order when it calls.
     */
    public ComposeEventLambda(Modifier modifier, String text, AigcTpl aigcTpl, boolean flag, boolean secondFlag, String secondText, AigcTplMediaItf aigcTplMediaItf, int changed, int defaults) {
        this.classId = 0;
        this.first = modifier;
        this.second = text;
        this.fourth = aigcTpl;
        this.flag = flag;
        this.secondFlag = secondFlag;
        this.third = secondText;
        this.fifth = aigcTplMediaItf;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            case 0:
                // getClass on the Integer only makes a null argument throw NullPointerException;
                // its value is not forwarded.
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                Modifier modifier = (Modifier) this.first;
                String text = (String) this.second;
                AigcTpl aigcTpl = (AigcTpl) this.fourth;
                String secondText = (String) this.third;
                AigcTplMediaItf aigcTplMediaItf = (AigcTplMediaItf) this.fifth;
                return AigcTplMediaScreenKt.aigcTplMediaItemRecompose(modifier, text, aigcTpl, this.flag, this.secondFlag, secondText, aigcTplMediaItf, composer, this.changed, this.defaults);
            case 1:
                Composer composer2 = (Composer) p1;
                // changed and defaults go in unmodified, and the unboxed Integer comes last, after
                // the Composer.
                return IconButtonKt.y(this.flag, (Function1) this.second, (Modifier) this.first, this.secondFlag, (IconToggleButtonColors) this.third, (MutableInteractionSource) this.fourth, (Function2) this.fifth, this.changed, this.defaults, composer2, ((Integer) p2).intValue());
            case 2:
                Composer composer3 = (Composer) p1;
                ((Integer) p2).intValue();
                NavigationEventState navigationEventState = (NavigationEventState) this.first;
                boolean enabled = this.flag;
                Function0 function0 = (Function0) this.second;
                Function0 function02 = (Function0) this.third;
                boolean secondEnabled = this.secondFlag;
                Function0 function03 = (Function0) this.fourth;
                Function0 function04 = (Function0) this.fifth;
                // For example, changed 4 becomes 5 before updateChangedFlags, and an odd changed
                // stays as it is.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                NavigationEventHandlerKt.NavigationEventHandler(navigationEventState, enabled, function0, function02, secondEnabled, function03, function04, composer3, changedFlags, this.defaults);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) p1;
                return SwitchKt.b(this.flag, (Function1) this.second, (Modifier) this.first, (Function2) this.third, this.secondFlag, (SwitchColors) this.fourth, (MutableInteractionSource) this.fifth, this.changed, this.defaults, composer4, ((Integer) p2).intValue());
            // Handles classId 4 and any other unmatched value. The captured slots must then hold
            // four Function0 callbacks and a Modifier.
            default:
                Composer composer5 = (Composer) p1;
                ((Integer) p2).intValue();
                VideoPageScreenKt.MoreActionPopup(this.flag, this.secondFlag, (Function0) this.second, (Function0) this.third, (Function0) this.fourth, (Function0) this.fifth, (Modifier) this.first, composer5, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
