/*
 * Holds the SubscribeRepository provider that BeanDetailViewModel_Factory_Impl reads each time it
 * builds a BeanDetailViewModel.
 */
package com.selretix.chanjing.ui.activity.bean;

import com.selretix.chanjing.response.SubscribeRepository;

import dagger.internal.Provider;

public final class BeanDetailViewModel_Factory {
    public final Provider repositoryProvider;

    private BeanDetailViewModel_Factory(Provider<SubscribeRepository> provider) {
        this.repositoryProvider = provider;
    }
}
