/*
 * Stores the three providers a VipSubscribeViewModel is built from: the subscription, user and
 * order repositories. Nothing here calls them; VipSubscribeViewModel_Factory_Impl reads the fields
 * and calls get on each one when it creates a view model.
 */
package com.selretix.chanjing.ui.activity.vip;

import com.selretix.chanjing.repo.order.OrderRepository;
import com.selretix.chanjing.repo.user.UserRepository;
import com.selretix.chanjing.response.SubscribeRepository;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class VipSubscribeViewModel_Factory {
  public final Provider<SubscribeRepository> subscribeRepositoryProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public final Provider<OrderRepository> orderRepositoryProvider;

  // The only constructor is private, so instances can be made only inside this class.
  private VipSubscribeViewModel_Factory(
      Provider<SubscribeRepository> subscribeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.subscribeRepositoryProvider = subscribeRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }
}
