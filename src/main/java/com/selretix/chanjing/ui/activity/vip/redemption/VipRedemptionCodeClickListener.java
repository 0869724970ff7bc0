/*
 * Click handler that reads the text in etRedemption and passes it through StringsKt.f0. It builds
 * two callbacks, one around the activity, and hands the code and callbacks to the view model's
 * exchange-code coroutine.
 */
package com.selretix.chanjing.ui.activity.vip.redemption;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.selretix.chanjing.databinding.ActivityVipRedemptionCodeBinding;

import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;

import unnamed.LambdaDispatchFunction1;
import unnamed.SwitchCallable;

public final class VipRedemptionCodeClickListener implements View.OnClickListener {

    public final VipRedemptionCodeActivity activity;
    public final ActivityVipRedemptionCodeBinding binding;

    public VipRedemptionCodeClickListener(VipRedemptionCodeActivity activity, ActivityVipRedemptionCodeBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        // Kotlin's Lazy returns the same value on every getValue, so repeated clicks reach the
        // same view model.
        VipRedemptionCodeViewModel viewModel = (VipRedemptionCodeViewModel) activity.viewModelLazy.getValue();
        String code = StringsKt.f0(binding.etRedemption.getText().toString()).toString();
        SwitchCallable activityCallback = new SwitchCallable(activity, 15);
        // Tying the coroutine to the view model's scope means it is cancelled when the view model
        // is cleared, not when this view goes away.
        LambdaDispatchFunction1 callback = new LambdaDispatchFunction1(12);
        // 在 ViewModel 作用域中启动兑换协程
        BuildersKt.d(ViewModelKt.getViewModelScope(viewModel), null, null,
                new VipRedemptionCodeViewModel$exchangeCode$1(viewModel, code, callback, activityCallback, null), 3);
    }
}
