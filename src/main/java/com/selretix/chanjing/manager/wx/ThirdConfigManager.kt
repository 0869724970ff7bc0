package com.selretix.chanjing.manager.wx

import com.hjq.toast.Toaster
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.selretix.chanjing.app.basic.App
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object ThirdConfigManager {
  /** The app's WeChat SDK entry, registered with the app id on first use and handed to pay and share. */
  internal var api: IWXAPI? = WXAPIFactory.createWXAPI(App.instance, "YOUR_WECHAT_APP_ID", true)
    .apply { registerApp("YOUR_WECHAT_APP_ID") }
    .also { WXPayManager.getInstance().api = it; WXShareManager.getInstance().api = it }

  fun requestLogin() {
    val api = api ?: return
    if (!api.isWXAppInstalled) {
      Toaster.show("您还未安装微信客户端！")
      return
    }
    val req = SendAuth.Req()
    req.scope = "snsapi_userinfo"
    req.state = "chanjing"
    api.sendReq(req)
  }
}
