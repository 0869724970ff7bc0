package com.selretix.chanjing.ui.activity.vip;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VipSubscribeCancelCallback implements Function1 {
    public final VipSubscribeViewModel viewModel;

    public VipSubscribeCancelCallback(VipSubscribeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cancel request runs in the view model; failures end up as Fail in
        // cancelSubscribeRequest and are not rethrown.
        this.viewModel.cancelSubscribe();
        return Unit.INSTANCE;
    }
}
