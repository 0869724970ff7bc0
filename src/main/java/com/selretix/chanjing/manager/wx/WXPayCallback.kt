/*
 * WXPayManager reports each payment's result by calling at most one of these.
 */
package com.selretix.chanjing.manager.wx

/**
 * 微信支付回调接口
 */
interface WXPayCallback {
  fun onSuccess()
  fun onError(code: Int, message: String)
  fun onCancel()
}
