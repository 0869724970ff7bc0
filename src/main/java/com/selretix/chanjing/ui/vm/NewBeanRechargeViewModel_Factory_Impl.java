/*
 * Mavericks view model factory that turns a state into a NewBeanRechargeViewModel. It casts the
 * state, takes one instance from each of the delegate's three repository providers, and passes all
 * four values to the constructor. The providers are read again on every create call, so each new
 * view model gets whatever they return at that moment.
 */
package com.selretix.chanjing.ui.vm;

import com.airbnb.mvrx.MavericksState;
import com.airbnb.mvrx.MavericksViewModel;
import com.selretix.chanjing.repo.order.OrderRepository;
import com.selretix.chanjing.repo.user.UserRepository;
import com.selretix.chanjing.response.SubscribeRepository;

public final class NewBeanRechargeViewModel_Factory_Impl implements NewBeanRechargeViewModel.Factory {
  public final NewBeanRechargeViewModel_Factory delegateFactory;

  public NewBeanRechargeViewModel_Factory_Impl(NewBeanRechargeViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final MavericksViewModel create(MavericksState state) {
    // Any state of another type throws ClassCastException here.
    NewBeanRechargeViewState viewState = (NewBeanRechargeViewState) state;
    NewBeanRechargeViewModel_Factory factory = this.delegateFactory;
    SubscribeRepository subscribeRepository = factory.subscribeRepositoryProvider.get();
    UserRepository userRepository = factory.userRepositoryProvider.get();
    OrderRepository orderRepository = factory.orderRepositoryProvider.get();
    return new NewBeanRechargeViewModel(viewState, subscribeRepository, userRepository, orderRepository);
  }
}
