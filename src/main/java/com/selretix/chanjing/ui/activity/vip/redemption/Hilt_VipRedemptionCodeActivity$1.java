/*
 * Listener that the VIP redemption activity's constructor registers. On the first context callback
 * it sets the activity's injected flag, fetches the generated component and casts it to the
 * injector interface. It also casts the activity to its concrete type. Later callbacks do nothing.
 */
package com.selretix.chanjing.ui.activity.vip.redemption;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * 内部类用于处理上下文可用时的注入
 */
class Hilt_VipRedemptionCodeActivity$1 implements OnContextAvailableListener {
    public final Hilt_VipRedemptionCodeActivity activity;

    public Hilt_VipRedemptionCodeActivity$1(Hilt_VipRedemptionCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            // 注入接口为空，这里只做类型转换检查
            VipRedemptionCodeActivity_GeneratedInjector injector =
                    (VipRedemptionCodeActivity_GeneratedInjector) activity.generatedComponent();
            VipRedemptionCodeActivity target = (VipRedemptionCodeActivity) activity;
        }
    }
}
