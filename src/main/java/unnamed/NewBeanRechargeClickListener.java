/*
 * Click handler for the bean recharge confirmation dialog. caseIndex 0 runs RechargeDialogCallback
 * with selector 1 against the view model's current state through withState. Any other value reads
 * the state directly and opens the pay-way chooser in the dialog's child fragment manager only
 * when a goods item, a current pay channel and a non-empty channel list are all present. Otherwise
 * the click does nothing.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.airbnb.mvrx.ViewModelStateContainerKt;
import com.selretix.chanjing.entity.order.GoodsItem;
import com.selretix.chanjing.ui.activity.vip.way.ChoosePayWayFragment;
import com.selretix.chanjing.ui.dialog.NewBeanRechargeConfirmDialog;
import com.selretix.chanjing.ui.vm.NewBeanRechargeViewState;

import java.util.List;

import kotlin.Unit;

public final class NewBeanRechargeClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final NewBeanRechargeConfirmDialog dialog;

    public NewBeanRechargeClickListener(NewBeanRechargeConfirmDialog newBeanRechargeConfirmDialog, int i) {
        this.caseIndex = i;
        this.dialog = newBeanRechargeConfirmDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        int i = this.caseIndex;
        NewBeanRechargeConfirmDialog dialog = this.dialog;
        switch (i) {
            case 0: {
                ViewModelStateContainerKt.withState(dialog.getViewModel(), new RechargeDialogCallback(dialog, 1));
                return;
            }
            default: {
                // The state is read synchronously here, so the check below and the arguments
                // passed to show all come from one snapshot.
                NewBeanRechargeViewState state = dialog.getViewModel().getState$mvrx_release();
                GoodsItem currentGoodsItem = state.getCurrentGoodsItem();
                // All three conditions must hold; for example, a state with a goods item and a
                // current channel but an empty channel list shows nothing.
                if (currentGoodsItem != null && state.getCurrentPayChannel() != null && !state.getCurrentPayChannelList().isEmpty()) {
                    ChoosePayWayFragment.Companion payWayCompanion = ChoosePayWayFragment.Companion;
                    // The child fragment manager ties the chooser to this dialog, so the chooser
                    // is removed when the dialog's fragment state is torn down.
                    FragmentManager childFragmentManager = dialog.getChildFragmentManager();
                    String currentPayChannel = state.getCurrentPayChannel();
                    List<String> currentPayChannelList = state.getCurrentPayChannelList();
                    // Both callbacks given to show are bound to this dialog: RechargeDialogCallback
                    // with selector 2, and the confirm callback that starts the payment.
                    RechargeDialogCallback rechargeDialogCallback = new RechargeDialogCallback(dialog, 2);
                    // Wrapping startPay in a lambda means payment starts only when the chooser
                    // calls it, not at click time. At that point the lambda reads the view model
                    // and aliPayManager again.
                    kotlin.jvm.functions.Function0<Unit> deferredInitializer = () -> {
                        dialog.getViewModel().startPay(dialog.aliPayManager);
                        return Unit.INSTANCE;
                    };
                    payWayCompanion.getClass();
                    ChoosePayWayFragment.Companion.show(childFragmentManager, currentGoodsItem, currentPayChannel, currentPayChannelList, rechargeDialogCallback, deferredInitializer);
                }
                Unit unit = Unit.INSTANCE;
                return;
            }
        }
    }
}
