/*
 * A one-argument callback that updates a BeautyViewModel in one of two modes, chosen by which
 * constructor is used: the order (model, enabled) gives kind 1 and (enabled, model) gives kind 0.
 * Both modes hand the model a BeautyStateReducer built from the captured flag. Kind 0 first writes
 * the inverted flag to the shared LocalParamManager instance.
 */
package unnamed;

import com.selretix.component.dh.v.beauty.BeautyViewModel;
import com.selretix.component.dh.v.beauty.BeautyViewState;
import com.selretix.component.dh.v.effect.LocalParamManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BeautyToggleAction implements Function1 {
    /**
     * Set only by the two constructors, so it is always 0 or 1.
     */
    public final int kind;
    public final boolean enabled;
    public final BeautyViewModel model;

    public BeautyToggleAction(BeautyViewModel model, boolean enabled) {
        this.kind = 1;
        this.model = model;
        this.enabled = enabled;
    }

    public BeautyToggleAction(boolean enabled, BeautyViewModel model) {
        this.kind = 0;
        this.enabled = enabled;
        this.model = model;
    }

    @Override
    public final Object invoke(Object obj) {
        int stable = BeautyViewModel.$stable;
        switch (this.kind) {
            case 0:
                BeautyViewState it = (BeautyViewState) obj;
                // The stored setting is the opposite of the flag: with enabled true, setOpenBeauty
                // receives false.
                LocalParamManager.Companion.getInstance().setOpenBeauty(!this.enabled);
                // The second reducer argument is 2 here and 1 in the other branch, so the two
                // modes build different reducers from the same flag.
                this.model.updateState(new BeautyStateReducer(this.enabled, 2));
                return Unit.INSTANCE;
            default:
                BeautyViewState it2 = (BeautyViewState) obj;
                this.model.updateState(new BeautyStateReducer(this.enabled, 1));
                return Unit.INSTANCE;
        }
    }
}
