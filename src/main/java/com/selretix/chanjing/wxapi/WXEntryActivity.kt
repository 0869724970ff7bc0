/*
 * Receives WeChat SDK responses for template shares, login and pay, shows a loading dialog while
 * open, and then closes itself. onCreate and onNewIntent pass the intent to the SDK api, which
 * calls back onResp. Template shares complete a deferred waiting in WXShareManager, login codes go
 * to WXEventBus.loginResultChannel and pay codes go to WXPayManager. The screen also closes when
 * AppStateManager emits the "wx_entry" tag.
 */
package com.selretix.chanjing.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.selretix.chanjing.manager.wx.WXPayManager
import com.selretix.chanjing.manager.wx.WXShareManager
import com.selretix.chanjing.utils.wx.AppStateManager
import com.selretix.chanjing.utils.wx.WXEventBus
import com.selretix.lib_base.v2.CenterLoadingDialog
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * 微信回调 Activity
 */
class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Built in onCreate by setStateInfoText, so onDestroy dismisses an instance that already
     * exists.
     */
    private val loadingDialog by lazy {
        CenterLoadingDialog(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 微信需绑定接口
        WXPayManager.getInstance().api?.handleIntent(intent, this)
        // 桥接页订阅关闭事件
        lifecycleScope.launch {
            // Collection runs in lifecycleScope and stops when the activity is destroyed.
            AppStateManager.closeFlow
                .filter { it == "wx_entry" }
                .collect {
                    // Skips screens already closing, such as after onResp has called finish.
                    if (!isFinishing && !isDestroyed) {
                        finish()
                        // Passing 0 for both removes the exit animation.
                        overridePendingTransition(0, 0)
                    }
                }
        }
        loadingDialog.setStateInfoText("授权中...")
        // 仅在宿主页面存活且弹窗未显示时展示
        val dialogActivity = loadingDialog.activity
        if (!dialogActivity.isFinishing && !dialogActivity.isDestroyed && !loadingDialog.isShowing) {
            loadingDialog.show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps the dialog from outliving its window.
        loadingDialog.dismiss()
    }

    // 微信回调入口
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent() pointing at the newest callback.
        setIntent(intent)
        WXPayManager.getInstance().api?.handleIntent(intent, this)
    }

    // 1. 微信向应用发送请求（如微信向App请求展示信息）
    override fun onReq(req: BaseReq?) {
        // 一般不处理，实际场景可根据业务需求添加逻辑
    }

    // 2. 应用向微信发送请求的响应（核心回调方法）
    override fun onResp(resp: BaseResp?) {
        resp?.let {
            // 1. 判断是否是模板分享的响应（通过 transaction 前缀过滤）
            val shareManager = WXShareManager.getInstance()
            // Both checks are needed: a message share with another transaction, or none, falls
            // through to the general handling below.
            if (it.type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX && it.transaction?.startsWith("template_share_") == true) {
                val transaction = it.transaction!!
                // 匹配到模板分享的 transaction，返回对应的 errCode 给 WXShareManager
                val completableDeferred = shareManager.pendingDeferreds.remove(transaction)
                completableDeferred?.complete(it.errCode)
                finish()
                // Returning here skips the logging and the type dispatch below.
                return
            }

            // 错误码日志及支付/登录回调处理
            when (it.errCode) {
                BaseResp.ErrCode.ERR_USER_CANCEL -> Timber.d("操作取消")
                BaseResp.ErrCode.ERR_AUTH_DENIED -> Timber.d("请求被拒绝")
                else -> Timber.d("未知错误")
            }
            when (it.type) {
                // 登录回调：接收 code
                ConstantsAPI.COMMAND_SENDAUTH -> {
                    if (it.errCode == BaseResp.ErrCode.ERR_OK) {
                        // 登录授权 code
                        val code = (it as SendAuth.Resp).code
                        Timber.d("loginResultFlow: $code")
                        // 协程发送 code
                        lifecycleScope.launch { WXEventBus.loginResultChannel.send(code) }
                    }else{
                        Timber.d("loginResultFlow: 登录失败")
                        lifecycleScope.launch {
                            // null tells the login collector that authorization did not succeed.
                            WXEventBus.loginResultChannel.send(null)
                        }
                    }
                }

                // Other message shares need no extra handling and only close the screen.
                ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> {}
                // 支付回调：将错误码交给 WXPayManager
                ConstantsAPI.COMMAND_PAY_BY_WX -> {
                    WXPayManager.getInstance().handlePayResult(it.errCode)
                    finish()
                }
            }
            // Every response that reaches here closes the screen, including types not matched
            // above.
            finish()
        }

    }

}
