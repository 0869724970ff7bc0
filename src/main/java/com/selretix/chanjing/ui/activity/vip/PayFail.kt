/*
 * A UIEffect carrying a failure message; instances with the same msg are equal.
 */
package com.selretix.chanjing.ui.activity.vip

data class PayFail(val msg: String) : UIEffect()
