/*
 * Dagger factory for VipRedemptionCodeViewModel: each get call builds a new view model from
 * whatever SubscribeRepository the provider returns at that moment.
 */
package com.selretix.chanjing.ui.activity.vip.redemption;

import com.selretix.chanjing.response.SubscribeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * VipRedemptionCodeViewModel的工厂类
 */
public final class VipRedemptionCodeViewModel_Factory implements Factory<VipRedemptionCodeViewModel> {
    /**
     * Raw-typed, so get must cast the provided value to SubscribeRepository.
     */
    public final Provider repositoryProvider;

    private VipRedemptionCodeViewModel_Factory(Provider<SubscribeRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public VipRedemptionCodeViewModel get() {
        return new VipRedemptionCodeViewModel((SubscribeRepository) repositoryProvider.get());
    }
}
