package com.selretix.chanjing.manager.wx

import com.tencent.mm.opensdk.modelbase.BaseResp

/**
 * 微信分享回调接口
 */
interface WXShareCallback {
  fun onSuccess()
  /**
   * Receives every non-OK code from WXEntryActivity, user cancel included.
   */
  fun onError(code: Int, message: String)

  /**
   * A failure on this side (no WeChat client, an old version, a failed request): reported through
   * onError with WeChat's common error code.
   */
  fun onFailure(message: String) = onError(BaseResp.ErrCode.ERR_COMM, message)
}
