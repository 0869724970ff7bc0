/*
 * Captures every argument of OralSubtitleContent together with its two changed masks and its
 * defaults mask, so the panel can be called again later with the same values. Each invocation
 * ignores the incoming flags integer, rebuilds the changed masks and redraws with the same state,
 * handlers and actions. Both switch branches make the same call, so the variant value does not
 * alter the result.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.ui.navigation.oralcreation.components.OralSubtitlePanelKt;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralSubtitleState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OralSubtitleContentLambda implements Function2 {
    public final int variant;
    public final OralSubtitleState state;
    public final Function1 firstHandler;
    public final Function1 secondHandler;
    public final Function1 thirdHandler;
    public final Function1 fourthHandler;
    public final Function1 fifthHandler;
    public final Function1 sixthHandler;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function1 seventhHandler;
    /**
     * Compose packs changed flags for up to ten parameters into one int. With eleven parameters,
     * the panel's flags spill into changed1.
     */
    public final int changed;
    public final int changed1;
    /**
     * Bit mask of parameters left at their defaults. Unlike the changed masks, it is passed back
     * untouched.
     */
    public final int defaults;

    public OralSubtitleContentLambda(OralSubtitleState oralSubtitleState, Function1 firstHandler, Function1 secondHandler, Function1 thirdHandler, Function1 fourthHandler, Function1 fifthHandler, Function1 sixthHandler, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function1 seventhHandler, int changed, int changed1, int defaults, int variant) {
        this.variant = variant;
        this.state = oralSubtitleState;
        this.firstHandler = firstHandler;
        this.secondHandler = secondHandler;
        this.thirdHandler = thirdHandler;
        this.fourthHandler = fourthHandler;
        this.fifthHandler = fifthHandler;
        this.sixthHandler = sixthHandler;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.seventhHandler = seventhHandler;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // ORing in 1 sets the force bit so the repeated call recomposes rather than skips,
                // and updateChangedFlags prepares the stored mask for reuse.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // changed1 gets no force bit. Only the first mask carries it.
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
                OralSubtitlePanelKt.OralSubtitleContent(this.state, this.firstHandler, this.secondHandler, this.thirdHandler, this.fourthHandler, this.fifthHandler, this.sixthHandler, this.firstAction, this.secondAction, this.thirdAction, this.seventhHandler, composer, iUpdateChangedFlags, iUpdateChangedFlags2, this.defaults);
                return Unit.INSTANCE;
            // Same call as branch 0. Every variant value reaches one of the two branches.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int iUpdateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
                OralSubtitlePanelKt.OralSubtitleContent(this.state, this.firstHandler, this.secondHandler, this.thirdHandler, this.fourthHandler, this.fifthHandler, this.sixthHandler, this.firstAction, this.secondAction, this.thirdAction, this.seventhHandler, composer2, iUpdateChangedFlags3, iUpdateChangedFlags4, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
