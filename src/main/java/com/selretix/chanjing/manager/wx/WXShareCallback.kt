package com.selretix.chanjing.manager.wx

/**
 * 微信分享回调接口
 */
interface WXShareCallback {
  fun onSuccess()
  /**
   * Receives every non-OK code from WXEntryActivity, user cancel included.
   */
  fun onError(code: Int, message: String)
}
