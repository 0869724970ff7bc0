/*
 * Turns a NewBeanRechargeViewState callback into a state update on NewBeanRechargeViewModel. Each
 * invoke builds a StringStateReducer from the stored string, with code 16 when the variant is 0 or
 * 17 otherwise. It hands the reducer to updateState and returns Unit.
 */
package unnamed;

import com.selretix.chanjing.ui.vm.NewBeanRechargeViewModel;
import com.selretix.chanjing.ui.vm.NewBeanRechargeViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RechargeStateLambda implements Function1 {
    public final int variant;
    public final NewBeanRechargeViewModel viewModel;

    public final String value;

    public RechargeStateLambda(NewBeanRechargeViewModel newBeanRechargeViewModel, String str, int i) {
        this.variant = i;
        this.viewModel = newBeanRechargeViewModel;
        this.value = str;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = this.value;
        NewBeanRechargeViewModel model = this.viewModel;
        // The argument must be a NewBeanRechargeViewState; any other type fails here with
        // ClassCastException.
        NewBeanRechargeViewState state = (NewBeanRechargeViewState) obj;
        switch (this.variant) {
            case 0:
                model.updateState(new StringStateReducer(str, 16));
                return Unit.INSTANCE;
            default:
                model.updateState(new StringStateReducer(str, 17));
                return Unit.INSTANCE;
        }
    }
}
