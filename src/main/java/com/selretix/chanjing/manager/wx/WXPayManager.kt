/*
 * Starts WeChat payments and routes their results back to the caller. startWXPay checks the client
 * on the main thread and stores the caller's callback. It then sends one of two requests: a plain
 * PayReq built from the order's app-pay fields or, for continuous billing, a business webview
 * request carrying the pre-entrust id. handlePayResult maps the SDK's error code to one callback
 * method and clears the callback, so only one payment is tracked at a time.
 */
package com.selretix.chanjing.manager.wx

import android.util.Log
import com.selretix.chanjing.entity.order.CreateOrderResponse
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 微信支付管理类
 */
class WXPayManager private constructor() {

  /**
   * Assigned by ThirdConfigManager; while it is null, both checks fail and startWXPay reports an
   * error.
   */
  internal var api: IWXAPI? = null
  /**
   * Holds the pending payment's callback; a second startWXPay overwrites it, leaving the first
   * caller without a result.
   */
  private var callback: WXPayCallback? = null

  companion object {
    private const val TAG = "WXPayManager"

    @Volatile
    private var INSTANCE: WXPayManager? = null

    fun getInstance(): WXPayManager {
      // Double-checked locking: the volatile read skips the lock once the instance exists, and the
      // inner check stops a second instance from being created.
      return INSTANCE ?: synchronized(this) {
        INSTANCE ?: WXPayManager().also {
          INSTANCE = it
        }
      }
    }
  }

  /**
   * 发起微信支付
   * @param response 创建订单响应数据
   * @param callback 支付回调
   * @param isContinuous 是否连续扣费
   */
  suspend fun startWXPay(
    response: CreateOrderResponse,
    callback: WXPayCallback,
    isContinuous: Boolean
  ) {
    withContext(Dispatchers.Main) {
      if (!isWXAppInstalled()) {
        callback.onError(-1, "请先安装微信")
        return@withContext
      }

      if (!isWXAppSupportAPI()) {
        callback.onError(-1, "当前微信版本不支持支付功能")
        return@withContext
      }

      // Stored before sending so handlePayResult can reach it; it is cleared below if sending
      // fails or throws.
      this@WXPayManager.callback = callback

      try {
        val baseReq = if (isContinuous) {
          val req = WXOpenBusinessWebview.Req().apply {
            businessType = 12
            // 连续扣费需要传入 query_info 参数
            queryInfo = hashMapOf(
              "pre_entrustweb_id" to (response.preEntrustWebResp?.preEntrustWebId ?: "")
            )
          }
          req
        } else {
          val req = PayReq().apply {
            appId = "YOUR_WECHAT_APP_ID"
            partnerId = response.appPay?.partnerId ?: ""
            prepayId = response.appPay?.prepayId ?: ""
            packageValue = response.appPay?.packageValue ?: "Sign=WXPay"
            nonceStr = response.appPay?.nonceStr ?: ""
            timeStamp = response.appPay?.timeStamp ?: ""
            sign = response.appPay?.sign ?: ""
          }
          Log.d(TAG, "发起微信支付:")
          Log.d(TAG, "appId: ${req.appId}")
          Log.d(TAG, "partnerId: ${req.partnerId}")
          Log.d(TAG, "prepayId: ${req.prepayId}")
          Log.d(TAG, "packageValue: ${req.packageValue}")
          Log.d(TAG, "nonceStr: ${req.nonceStr}")
          Log.d(TAG, "timeStamp: ${req.timeStamp}")
          Log.d(TAG, "sign: ${req.sign}")
          req
        }

        // A null api or a false return counts as failure. A true return only means the request was
        // handed off; the outcome is left to handlePayResult.
        if (api?.sendReq(baseReq) != true) {
          Log.e(TAG, "发起支付失败")
          callback.onError(-1, "发起支付失败")
          this@WXPayManager.callback = null
        }
      } catch (e: Exception) {
        Log.e(TAG, "发起支付异常: ${e.message}")
        callback.onError(-1, "发起支付异常: ${e.message}")
        this@WXPayManager.callback = null
      }
    }
  }

  /**
   * 处理支付结果回调
   */
  fun handlePayResult(errorCode: Int) {
    // Any other code, unknown ones included, goes to onError with that code.
    when (errorCode) {
      BaseResp.ErrCode.ERR_OK -> {
        Log.d(TAG, "支付成功")
        callback?.onSuccess()
      }

      BaseResp.ErrCode.ERR_USER_CANCEL -> {
        Log.d(TAG, "支付取消")
        callback?.onCancel()
      }

      else -> {
        Log.e(TAG, "支付失败: errorCode = $errorCode")
        callback?.onError(errorCode, "支付失败")
      }
    }
    // Clearing the callback makes a repeated result a no-op.
    callback = null
  }

  /**
   * 微信已安装且支持 OpenAPI
   */
  private fun isWXAppInstalled(): Boolean {
    // Needs both an installed client and a positive API level; an SDK exception counts as not
    // installed.
    return try {
      val installed = api?.isWXAppInstalled ?: false
      val supported = (api?.wxAppSupportAPI ?: 0) > 0
      Log.d(TAG, "微信安装状态: installed=$installed, supported=$supported")
      installed && supported
    } catch (e: Exception) {
      Log.e(TAG, "检查微信安装状态失败: ${e.message}", e)
      false
    }
  }

  /**
   * 微信版本是否支持支付
   */
  private fun isWXAppSupportAPI(): Boolean {
    return try {
      val supportApi = api?.wxAppSupportAPI ?: 0
      // Compares against a fixed minimum level; a null api yields 0 and fails.
      val isSupported = supportApi >= 570425345
      Log.d(TAG, "微信支付支持状态: supportApi=$supportApi, minRequired=570425345, isSupported=$isSupported")
      isSupported
    } catch (e: Exception) {
      Log.e(TAG, "检查微信支付版本失败: ${e.message}", e)
      false
    }
  }
}
