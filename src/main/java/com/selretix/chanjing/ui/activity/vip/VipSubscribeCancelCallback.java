package com.selretix.chanjing.ui.activity.vip;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.Dispatchers;

import org.koin.java.KoinJavaComponent;

public final class VipSubscribeCancelCallback implements Function1 {
    public final VipSubscribeViewModel viewModel;

    public VipSubscribeCancelCallback(VipSubscribeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        VipSubscribeViewState state = (VipSubscribeViewState) obj;
        int stable = VipSubscribeViewModel.$stable;
        // The exception handler from the container joins the IO context, so uncaught failures in
        // the cancel work go to it and are not rethrown.
        BuildersKt.d(this.viewModel.getViewModelScope(), Dispatchers.getIO().plus((CoroutineContext) KoinJavaComponent.a(CoroutineExceptionHandler.class, null)), null, new VipSubscribeViewModel$cancelSubscribe$1$1(this.viewModel, null), 2);
        return Unit.INSTANCE;
    }
}
