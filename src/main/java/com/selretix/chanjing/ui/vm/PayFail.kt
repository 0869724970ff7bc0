/*
 * Recharge UI effect for a failed payment, carrying its message text.
 */
package com.selretix.chanjing.ui.vm

data class PayFail(val msg: String) : BeanRechargeUIEffect()
