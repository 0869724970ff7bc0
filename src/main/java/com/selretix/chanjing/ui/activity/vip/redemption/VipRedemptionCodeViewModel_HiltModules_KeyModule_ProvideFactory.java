/*
 * Dagger factory whose get returns Boolean.TRUE on every call. InstanceHolder's static block
 * builds one instance when that class initializes.
 */
package com.selretix.chanjing.ui.activity.vip.redemption;

import dagger.internal.Factory;

/**
 * 模块配置工厂类
 */
public final class VipRedemptionCodeViewModel_HiltModules_KeyModule_ProvideFactory 
        implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        static {
            new VipRedemptionCodeViewModel_HiltModules_KeyModule_ProvideFactory();
        }

        private InstanceHolder() {}
    }
}
