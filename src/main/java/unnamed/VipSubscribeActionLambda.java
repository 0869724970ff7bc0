/*
 * Runs one of four subscription-screen actions on a VipSubscribeFragment and returns Unit: dismiss
 * the dialog; dismiss it and open VipRedemptionCodeActivity; pay through AliPay via the view
 * model; or dismiss it and then pay. The fragment is captured, and the view model is fetched from
 * it on each invoke rather than stored.
 */
package unnamed;

import android.content.Intent;

import com.selretix.chanjing.ui.activity.vip.VipSubscribeFragment;
import com.selretix.chanjing.ui.activity.vip.VipSubscribeViewModel;
import com.selretix.chanjing.ui.activity.vip.redemption.VipRedemptionCodeActivity;
import com.selretix.chanjing.zfb.AliPayManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VipSubscribeActionLambda implements Function0 {
    public final VipSubscribeFragment fragment;
    public final int selector;

    public VipSubscribeActionLambda(VipSubscribeFragment fragment, int i) {
        this.selector = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        AliPayManager aliPayManager = null;
        VipSubscribeFragment vipSubscribeFragment = this.fragment;
        switch (this.selector) {
            case 0:
                VipSubscribeFragment.Companion companion = VipSubscribeFragment.Companion;
                VipSubscribeViewModel viewModel3 = vipSubscribeFragment.getViewModel3();
                viewModel3.dismissDialog();
                return Unit.INSTANCE;
            case 1:
                VipSubscribeFragment.Companion companion2 = VipSubscribeFragment.Companion;
                vipSubscribeFragment.getViewModel3().dismissDialog();
                // requireContext throws IllegalStateException if the fragment is not attached, and
                // by then dismissDialog has already run.
                vipSubscribeFragment.startActivity(new Intent(vipSubscribeFragment.requireContext(), VipRedemptionCodeActivity.class));
                return Unit.INSTANCE;
            // Unlike the default branch, this one pays without dismissing the dialog first.
            case 2:
                VipSubscribeFragment.Companion companion4 = VipSubscribeFragment.Companion;
                VipSubscribeViewModel viewModel = vipSubscribeFragment.getViewModel3();
                // The local starts as null and the check copies the field into it only when the
                // field is non-null, so payWithAliPay receives the field's value either way, or
                // null when none was set.
                AliPayManager aliPayManager2 = vipSubscribeFragment.aliPayManager;
                if (aliPayManager2 != null) {
                    aliPayManager = aliPayManager2;
                }
                viewModel.payWithAliPay(aliPayManager);
                return Unit.INSTANCE;
            // Covers selector 3 and every other value outside 0 to 2.
            default:
                VipSubscribeFragment.Companion companion3 = VipSubscribeFragment.Companion;
                vipSubscribeFragment.getViewModel3().dismissDialog();
                VipSubscribeViewModel viewModel2 = vipSubscribeFragment.getViewModel3();
                AliPayManager aliPayManager3 = vipSubscribeFragment.aliPayManager;
                if (aliPayManager3 != null) {
                    aliPayManager = aliPayManager3;
                }
                viewModel2.payWithAliPay(aliPayManager);
                return Unit.INSTANCE;
        }
    }
}
