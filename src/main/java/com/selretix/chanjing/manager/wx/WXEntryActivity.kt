/*
 * Receives WeChat's replies. onCreate hands the intent to the share manager's SDK handle, which
 * then calls onReq or onResp. onResp reports the result to the stored share callback, clears it,
 * and then finishes.
 */
package com.selretix.chanjing.manager.wx

import android.app.Activity
import android.os.Bundle
import android.util.Log
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import timber.log.Timber

class WXEntryActivity : Activity(), IWXAPIEventHandler {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    WXShareManager.getInstance().api?.handleIntent(intent, this)
  }

  override fun onReq(req: BaseReq) {
    finish()
  }

  override fun onResp(resp: BaseResp?) {
    Timber.d("onResp")

    WXShareManager.getInstance().run {
      // A null response is treated as code -1, so it takes the error branch.
      val errCode = resp?.errCode ?: -1
      when (errCode) {
        BaseResp.ErrCode.ERR_OK -> {
          Log.d("WXShareManager", "分享成功")
          callback?.onSuccess()
        }

        else -> {
          Log.e("WXShareManager", "分享失败: errorCode = $errCode")
          callback?.onError(errCode, "分享失败")
        }
      }
      callback = null
    }
    finish()
  }
}
