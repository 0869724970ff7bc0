/*
 * Maps a payment channel code to its icon and display name. Any code other than "wechat",
 * including "ali", falls back to the Alipay entries.
 */
package com.selretix.chanjing.entity.order

import com.selretix.chanjing.R

fun iconResIdForChannel(code: String): Int = when (code) {
    "wechat" -> R.drawable.ic_pay_wechat
    "ali" -> R.drawable.ic_pay_alipay
    else -> R.drawable.ic_pay_alipay
}

fun displayNameForChannel(code: String): String = when (code) {
    "wechat" -> "微信"
    "ali" -> "支付宝"
    else -> "支付宝"
}
