package com.selretix.chanjing.ui.activity.vip.redemption;

/**
 * 生成的Hilt注入接口
 */
public interface VipRedemptionCodeActivity_GeneratedInjector {
}
