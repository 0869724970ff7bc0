package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentManager;

import com.airbnb.mvrx.ViewModelStateContainerKt;
import com.selretix.chanjing.databinding.ActivityBeanRechargeBinding;
import com.selretix.chanjing.entity.order.GoodsItem;
import com.selretix.chanjing.ui.activity.NewBeanRechargeActivity;
import com.selretix.chanjing.ui.activity.bean.BeanDetailActivity;
import com.selretix.chanjing.ui.activity.vip.way.ChoosePayWayFragment;
import com.selretix.chanjing.ui.vm.NewBeanRechargeViewModel;
import com.selretix.chanjing.ui.vm.NewBeanRechargeViewState;
import com.selretix.chanjing.utils.InputUtils;
import com.selretix.chanjing.zfb.AliPayManager;

import java.util.Collection;
import java.util.List;

public final class NewBeanRechargeClickListener2 implements View.OnClickListener {
    public final int mode;
    public final NewBeanRechargeActivity activity;

    public NewBeanRechargeClickListener2(NewBeanRechargeActivity newBeanRechargeActivity, int i) {
        this.mode = i;
        this.activity = newBeanRechargeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.mode) {
            case 0:
                this.activity.finish();
                return;
            case 1: {
                // The referral input loses focus and the keyboard is hidden before paying, so no
                // edit is left open on screen while payment starts.
                if (((ActivityBeanRechargeBinding) this.activity.getViewBinding()).etRecommend.hasFocus()) {
                    ((ActivityBeanRechargeBinding) this.activity.getViewBinding()).etRecommend.clearFocus();
                }
                AppCompatEditText etRecommend = ((ActivityBeanRechargeBinding) this.activity.getViewBinding()).etRecommend;
                InputUtils.hideSoftInput(this.activity, etRecommend);
                // withState runs the activity callback against the current state before pay is
                // called, so whatever that callback does happens ahead of the payment request.
                ViewModelStateContainerKt.withState(this.activity.getViewModel(), new NewBeanRechargeActivityLambda(this.activity, 2));
                NewBeanRechargeViewModel model = this.activity.getViewModel();
                AliPayManager aliPayManager = this.activity.aliPayManager;
                // The activity's payment manager is passed to pay on every click; the listener
                // keeps no reference to it.
                model.pay(aliPayManager);
                return;
            }
            case 2:
                this.activity.startActivity(new Intent(this.activity, BeanDetailActivity.class));
                return;
            default: {
                // The state is read once and every value below comes from this snapshot, so the
                // check and the picker's arguments agree.
                NewBeanRechargeViewState state = this.activity.getViewModel().getState$mvrx_release();
                GoodsItem currentGoodsItem = state.getCurrentGoodsItem();
                // The pay-way picker needs a selected item and at least one pay channel
                if (currentGoodsItem != null && state.getCurrentPayChannel() != null
                        && !((Collection) state.getCurrentPayChannelList()).isEmpty()) {
                    FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
                    String currentPayChannel = state.getCurrentPayChannel();
                    List<String> currentPayChannelList = state.getCurrentPayChannelList();
                    NewBeanRechargeActivityLambda callback = new NewBeanRechargeActivityLambda(this.activity, 0);
                    ActivityCallbackLambda secondCallback = new ActivityCallbackLambda(this.activity, 28);
                    ChoosePayWayFragment.Companion.show(supportFragmentManager, currentGoodsItem, currentPayChannel,
                            currentPayChannelList, callback, secondCallback);
                }
                // When any of the checks fails, the click does nothing and shows no message.
                return;
            }
        }
    }
}
