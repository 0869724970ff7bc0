/*
 * Opens a WeChat mini program through its own lazily created SDK handle, choosing the page path
 * from data and type, or shows a toast when WeChat is not installed.
 */
package com.selretix.chanjing.manager.wx

import android.widget.Toast
import com.selretix.chanjing.R
import com.selretix.chanjing.app.basic.App
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 拉起微信小程序
 */
object WxMiniProgramHelper {

  private val wxApi by lazy {
    WXAPIFactory.createWXAPI(
      App.instance.applicationContext,
      "YOUR_WECHAT_APP_ID",
      true
    )
  }

  fun launchMiniProgram(data: String? = null, type: Int = 0) {
    if (wxApi.isWXAppInstalled) {
      val req = WXLaunchMiniProgram.Req()
      req.userName = "YOUR_MINI_PROGRAM_ID"  // 填小程序原始 ID
      // For type 0, data "x" gives the navigateToService path with data=x, and null or empty data
      // falls back to data=service. Any other type uses data itself as the path, or the home page
      // when data is null or empty.
      val miniData = when (type) {
        0 -> {
          data.takeIf { !it.isNullOrEmpty() }
            ?.let { "pages/home-page/index?type=navigateToService&data=$data" }
            ?: "pages/home-page/index?type=navigate&data=service"
        }

        else -> {
          data.takeIf { !it.isNullOrEmpty() } ?: "pages/home-page/index"
        }
      }
      req.path = miniData
      req.miniprogramType = 0
      wxApi.sendReq(req)
    } else {
      App.instance.apply {
        Toast.makeText(this, this.getString(R.string.error_wx_not_installed), Toast.LENGTH_SHORT)
          .show()
      }
    }
  }
}
