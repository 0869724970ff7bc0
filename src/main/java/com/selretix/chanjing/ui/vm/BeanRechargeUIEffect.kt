/*
 * Sealed root for recharge effects; subclasses must share its package and module.
 */
package com.selretix.chanjing.ui.vm

sealed class BeanRechargeUIEffect
