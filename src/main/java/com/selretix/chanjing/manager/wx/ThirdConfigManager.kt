package com.selretix.chanjing.manager.wx

import com.hjq.toast.Toaster
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI

object ThirdConfigManager {
  internal var api: IWXAPI? = null

  fun requestLogin() {
    // Does nothing, with no toast, until api has been set.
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
