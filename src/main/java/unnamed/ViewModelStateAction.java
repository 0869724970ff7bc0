/*
 * Action on the subscription view state that schedules a further state update on the captured view
 * model. The update applies a reducer built from the captured key. Kind 0 builds the reducer with
 * selector 4 and any other kind with selector 5, so the two paths differ only in that number.
 */
package unnamed;

import com.airbnb.mvrx.MavericksViewModel;
import com.selretix.chanjing.ui.activity.vip.VipSubscribeViewModel;
import com.selretix.chanjing.ui.activity.vip.VipSubscribeViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Applies a state change keyed by a string to the VIP subscribe view model. */
public final class ViewModelStateAction implements Function1 {
    public final int kind;
    public final VipSubscribeViewModel model;
    public final String key;

    public ViewModelStateAction(final VipSubscribeViewModel model, final String key, final int kind) {
        this.kind = kind;
        this.model = model;
        this.key = key;
    }

    @Override
    public final Object invoke(final Object p1) {
        final int kind = this.kind;
        final String key = this.key;
        // Held as the base view model type and cast back to the subscription view model before
        // updateState is called.
        final MavericksViewModel model = this.model;
        final VipSubscribeViewState vipSubscribeViewState = (VipSubscribeViewState)p1;
        switch (kind) {
            default: {
                ((VipSubscribeViewModel) model).updateState((Function1) new EditorStateReducer(key, 5));
                return Unit.INSTANCE;
            }
            case 0: {
                ((VipSubscribeViewModel) model).updateState((Function1) new EditorStateReducer(key, 4));
                return Unit.INSTANCE;
            }
        }
    }
}
