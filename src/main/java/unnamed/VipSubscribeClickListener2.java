/*
 * Dispatches clicks on the subscription screen's controls to the matching fragment action, chosen
 * by branch from 0 to 7, with any other value opening the pay-way chooser. The payment-success,
 * buy, redeem and contact paths first send an analytics event through
 * CommercializationReportHelper.reportWithoutExtra. Most paths read the current
 * VipSubscribeViewState from the fragment's getViewModel3() to decide what to do. Buy and redeem
 * check state.getUserInfo() and, when it is null, give requireLogin a VipSubscribeActionLambda
 * with a path-specific int instead of acting.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.airbnb.mvrx.ViewModelStateContainerKt;
import com.selretix.chanjing.entity.order.GoodsItem;
import com.selretix.chanjing.ui.activity.vip.CommercializationReportHelper;
import com.selretix.chanjing.ui.activity.vip.VipSubscribeFragment;
import com.selretix.chanjing.ui.activity.vip.VipSubscribeViewModel;
import com.selretix.chanjing.ui.activity.vip.VipSubscribeViewState;
import com.selretix.chanjing.ui.activity.vip.redemption.VipRedemptionCodeActivity;
import com.selretix.chanjing.ui.activity.vip.way.ChoosePayWayFragment;
import com.selretix.chanjing.ui.activity.webview.NewWebViewActivity;
import com.selretix.chanjing.zfb.AliPayManager;
import com.selretix.lib_base.environment.EnvironmentManager;

import java.util.Collection;
import java.util.List;

public final class VipSubscribeClickListener2 implements View.OnClickListener {

    public final int branch;
    public final VipSubscribeFragment fragment;

    public VipSubscribeClickListener2(VipSubscribeFragment vipSubscribeFragment, int i) {
        this.branch = i;
        this.fragment = vipSubscribeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Branch values: 0 cancel, 1 login-gated action, 2 payment success, 3 buy, 4 redemption
        // code, 5 contact page, 6 agreement toggle, 7 state handler, anything else the pay-way
        // chooser.
        int i = this.branch;
        VipSubscribeFragment vipSubscribeFragment = this.fragment;
        switch (i) {
            case 0:
                onCancelClick(vipSubscribeFragment);
                return;
            case 1:
                VipSubscribeFragment.Companion companion = VipSubscribeFragment.Companion;
                // requireLogin gets action 0 here without a user check, unlike the buy and redeem
                // paths, which test getUserInfo first.
                vipSubscribeFragment.requireLogin(new VipSubscribeActionLambda(vipSubscribeFragment, 0));
                return;
            case 2:
                onPaySuccessClick(vipSubscribeFragment);
                return;
            case 3:
                onBuyClick(vipSubscribeFragment);
                return;
            case 4:
                onRedeemClick(vipSubscribeFragment);
                return;
            case 5:
                VipSubscribeFragment.Companion companion2 = VipSubscribeFragment.Companion;
                new CommercializationReportHelper();
                CommercializationReportHelper.reportWithoutExtra("buy_vip_purchase_connectUs", "会员订购页", "点击", "联系我们");
                VipSubscribeViewState state = vipSubscribeFragment.getViewModel3().getState$mvrx_release();
                NewWebViewActivity.Companion companion3 = NewWebViewActivity.companion;
                Context context = vipSubscribeFragment.requireContext();
                // Only an empty string triggers the fallback; a URL made of spaces is passed
                // through as it is.
                String contactUsH5Url = state.getContactUsH5Url();
                // Falls back to the environment's contact page when no URL is configured
                NewWebViewActivity.Companion.start(companion3, context, contactUsH5Url.length() == 0 ? EnvironmentManager.INSTANCE.getContactUrl() : contactUsH5Url, 8);
                return;
            case 6:
                onAgreeClick(vipSubscribeFragment);
                return;
            case 7:
                onStateClick(vipSubscribeFragment);
                return;
            default:
                onChoosePayWayClick(vipSubscribeFragment);
                return;
        }
    }

    private static void onCancelClick(VipSubscribeFragment vipSubscribeFragment) {
        VipSubscribeFragment.Companion companion = VipSubscribeFragment.Companion;
        vipSubscribeFragment.onCancel2();
    }

    private static void onPaySuccessClick(VipSubscribeFragment vipSubscribeFragment) {
        VipSubscribeFragment.Companion companion = VipSubscribeFragment.Companion;
        new CommercializationReportHelper();
        CommercializationReportHelper.reportWithoutExtra("buy_success_click", "支付成功", "点击", "会员");
        // Stops the fragment's countdown before the success path runs; the null check covers a
        // fragment that never created a timer.
        CountDownTimer countDownTimer = vipSubscribeFragment.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        vipSubscribeFragment.onPaymentSuccess();
    }

    private static void onBuyClick(VipSubscribeFragment vipSubscribeFragment) {
        VipSubscribeFragment.Companion companion = VipSubscribeFragment.Companion;
        new CommercializationReportHelper();
        CommercializationReportHelper.reportWithoutExtra("buy_vip_purchase_button", "会员订购页", "点击", "立即开通");
        VipSubscribeViewState state = vipSubscribeFragment.getViewModel3().getState$mvrx_release();
        VipSubscribeFragment.Companion companion1 = VipSubscribeFragment.Companion;
        // Without a user the purchase is handed to requireLogin with action 3 instead of starting;
        // a signed-in user goes straight to startPay with the fragment's AliPayManager, which may
        // be null.
        if (state.getUserInfo() == null) {
            vipSubscribeFragment.requireLogin(new VipSubscribeActionLambda(vipSubscribeFragment, 3));
        } else {
            VipSubscribeViewModel model3 = vipSubscribeFragment.getViewModel3();
            AliPayManager aliPayManager = vipSubscribeFragment.aliPayManager;
            model3.startPay(aliPayManager != null ? aliPayManager : null);
        }
    }

    private static void onRedeemClick(VipSubscribeFragment vipSubscribeFragment) {
        VipSubscribeFragment.Companion companion = VipSubscribeFragment.Companion;
        new CommercializationReportHelper();
        CommercializationReportHelper.reportWithoutExtra("buy_vip_purchase_exchange", "会员订购页", "点击", "兑换码开通");
        // Same login gate as buying but with action 1; signed-in users go directly to
        // VipRedemptionCodeActivity.
        if (vipSubscribeFragment.getViewModel3().getState$mvrx_release().getUserInfo() == null) {
            vipSubscribeFragment.requireLogin(new VipSubscribeActionLambda(vipSubscribeFragment, 1));
        } else {
            vipSubscribeFragment.startActivity(new Intent(vipSubscribeFragment.requireContext(), VipRedemptionCodeActivity.class));
        }
    }

    private static void onAgreeClick(VipSubscribeFragment vipSubscribeFragment) {
        VipSubscribeFragment.Companion companion = VipSubscribeFragment.Companion;
        VipSubscribeViewState state = vipSubscribeFragment.getViewModel3().getState$mvrx_release();
        VipSubscribeFragment.Companion companion1 = VipSubscribeFragment.Companion;
        // Writes back the negation of the snapshot's isCheckConfirm; for example, false is stored
        // as true.
        vipSubscribeFragment.getViewModel3().setCheckConfirm(!state.isCheckConfirm);
    }

    private static void onStateClick(VipSubscribeFragment vipSubscribeFragment) {
        VipSubscribeFragment.Companion companion = VipSubscribeFragment.Companion;
        // withState passes the view model's current state to a VipSubscribeClickHandler built with
        // mode 0, and that handler does the work.
        ViewModelStateContainerKt.withState(vipSubscribeFragment.getViewModel3(), new VipSubscribeClickHandler(vipSubscribeFragment, 0));
    }

    private static void onChoosePayWayClick(VipSubscribeFragment vipSubscribeFragment) {
        VipSubscribeFragment.Companion companion = VipSubscribeFragment.Companion;
        VipSubscribeViewState state = vipSubscribeFragment.getViewModel3().getState$mvrx_release();
        GoodsItem currentGoodsItem = state.getCurrentGoodsItem();
        // The chooser needs a selected goods item, a current channel and at least one listed
        // channel; if any is missing the click does nothing, so a channel that is set but has an
        // empty list still returns here.
        if (currentGoodsItem == null || state.getCurrentPayChannel() == null || ((Collection) state.getCurrentPayChannelList()).isEmpty()) {
            return;
        }

        ChoosePayWayFragment.Companion companion2 = ChoosePayWayFragment.Companion;
        FragmentManager childFragmentManager = vipSubscribeFragment.getChildFragmentManager();
        String currentPayChannel = state.getCurrentPayChannel();
        List<String> currentPayChannelList = state.getCurrentPayChannelList();

        // Handler 1 and action 2 go to the chooser as its two callbacks, in that order, after the
        // goods item, the current channel and the channel list.
        VipSubscribeClickHandler clickHandler = new VipSubscribeClickHandler(vipSubscribeFragment, 1);
        VipSubscribeActionLambda actionLambda = new VipSubscribeActionLambda(vipSubscribeFragment, 2);
        ChoosePayWayFragment.Companion.show(childFragmentManager, currentGoodsItem, currentPayChannel, currentPayChannelList, clickHandler, actionLambda);
    }
}
