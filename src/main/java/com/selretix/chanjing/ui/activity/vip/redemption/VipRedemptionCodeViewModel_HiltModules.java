/*
 * Holder that cannot be instantiated, for two empty Dagger modules, BindsModule and KeyModule,
 * each with a private constructor.
 */
package com.selretix.chanjing.ui.activity.vip.redemption;

/**
 * Hilt模块定义类
 */
public final class VipRedemptionCodeViewModel_HiltModules {
    private VipRedemptionCodeViewModel_HiltModules() {}

    @dagger.Module
    public abstract static class BindsModule {

        private BindsModule() {}
    }

    @dagger.Module
    public static final class KeyModule {

        private KeyModule() {}
    }
}
