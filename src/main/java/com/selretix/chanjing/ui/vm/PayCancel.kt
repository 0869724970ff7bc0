/*
 * Singleton recharge UI effect that signals a cancelled payment and carries no data.
 */
package com.selretix.chanjing.ui.vm

data object PayCancel : BeanRechargeUIEffect()
