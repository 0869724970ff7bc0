/*
 * Holds one compile-time int constant named DEFAULT_KEY.
 */
package com.selretix.chanjing.ui.activity.vip.redemption;

/**
 * 绑定键的懒加载映射
 */
public final class VipRedemptionCodeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int DEFAULT_KEY = 0;
}
