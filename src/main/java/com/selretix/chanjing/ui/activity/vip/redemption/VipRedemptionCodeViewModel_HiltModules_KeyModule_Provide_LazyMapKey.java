/*
 * Holds one compile-time int constant named DEFAULT_KEY.
 */
package com.selretix.chanjing.ui.activity.vip.redemption;

public final class VipRedemptionCodeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int DEFAULT_KEY = 0;
}
