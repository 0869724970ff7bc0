/*
 * Holds the three repository providers, for subscription, user and order, that
 * NewBeanRechargeViewModel needs besides its state. It builds nothing itself.
 * NewBeanRechargeViewModel_Factory_Impl reads these public fields and combines them with a state
 * that is passed in when a view model is created. The constructor is private, so the static create
 * method is the way to make an instance.
 */
package com.selretix.chanjing.ui.vm;

import com.selretix.chanjing.repo.order.OrderRepository;
import com.selretix.chanjing.repo.user.UserRepository;
import com.selretix.chanjing.response.SubscribeRepository;

import dagger.internal.Provider;

public final class NewBeanRechargeViewModel_Factory {
  public final Provider<SubscribeRepository> subscribeRepositoryProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public final Provider<OrderRepository> orderRepositoryProvider;

  private NewBeanRechargeViewModel_Factory(
      Provider<SubscribeRepository> subscribeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.subscribeRepositoryProvider = subscribeRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  public static NewBeanRechargeViewModel_Factory create(
      Provider<SubscribeRepository> subscribeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new NewBeanRechargeViewModel_Factory(subscribeRepositoryProvider, userRepositoryProvider, orderRepositoryProvider);
  }
}
