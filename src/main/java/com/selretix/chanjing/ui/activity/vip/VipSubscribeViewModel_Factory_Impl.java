/*
 * Implements VipSubscribeViewModel.Factory. It casts the given Mavericks state to
 * VipSubscribeViewState and builds a VipSubscribeViewModel from it plus one repository from each
 * provider of the wrapped VipSubscribeViewModel_Factory.
 */
package com.selretix.chanjing.ui.activity.vip;

import com.airbnb.mvrx.MavericksState;
import com.airbnb.mvrx.MavericksViewModel;
import com.selretix.chanjing.repo.order.OrderRepository;
import com.selretix.chanjing.repo.user.UserRepository;
import com.selretix.chanjing.response.SubscribeRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class VipSubscribeViewModel_Factory_Impl implements VipSubscribeViewModel.Factory {
  public final VipSubscribeViewModel_Factory delegateFactory;

  public VipSubscribeViewModel_Factory_Impl(VipSubscribeViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final MavericksViewModel create(MavericksState state) {
    // A state of any other type throws ClassCastException before any provider is queried.
    VipSubscribeViewState viewState = (VipSubscribeViewState) state;
    VipSubscribeViewModel_Factory factory = this.delegateFactory;
    // Providers are queried on every create, in subscription, user, then order order; whether view
    // models share instances depends on how the providers were bound.
    SubscribeRepository subscribeRepository = factory.subscribeRepositoryProvider.get();
    UserRepository userRepository = factory.userRepositoryProvider.get();
    OrderRepository orderRepository = factory.orderRepositoryProvider.get();
    return new VipSubscribeViewModel(viewState, subscribeRepository, userRepository, orderRepository);
  }
}
