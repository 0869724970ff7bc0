/*
 * Bridges a web page and the native screen. Messages from the page arrive as JSON text in
 * parseWebMessage or as command ids in handleJsCommand. Each reply or native request becomes a
 * UIEffect stored in the single uiEffect slot of NewWebViewViewState, so each setState replaces
 * the effect set before it. Replies reach the page as EvaluateJavascript scripts, either through
 * WebViewJavascriptBridgeReturn (callBridgeReturn) or through window.postMessage
 * (postMessageToWeb). Tokens come from UserManager, and sharing runs through WXShareManager on
 * viewModelScope.
 */
package com.selretix.chanjing.ui.vm.webview

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.base.mvrx.AssistedViewModelFactory
import com.selretix.chanjing.base.mvrx.HiltMavericksViewModelFactory
import com.selretix.chanjing.common.app.AppContext
import com.selretix.chanjing.manager.wx.WXShareManager
import com.selretix.chanjing.ui.activity.editor.VideoEditorLauncher
import com.selretix.chanjing.utils.JSBridgeHelper
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.java.KoinJavaComponent
import timber.log.Timber

class NewWebViewViewModel @AssistedInject constructor(
    @Assisted state: NewWebViewViewState,
) : MavericksViewModel<NewWebViewViewState>(state) {

    /**
     * Assisted factory that lets Hilt build the ViewModel with the initial state passed in at
     * creation.
     */
    @AssistedFactory
    interface Factory : AssistedViewModelFactory<NewWebViewViewModel, NewWebViewViewState> {

    }

    /**
     * Mavericks looks up this companion to create the ViewModel, and creation is delegated to
     * HiltMavericksViewModelFactory for this class.
     */
    companion object : MavericksViewModelFactory<NewWebViewViewModel, NewWebViewViewState> by HiltMavericksViewModelFactory(
        NewWebViewViewModel::class.java
    )

    /**
     * Builds the bridge response carrying the user token.
     */
    private fun buildTokenMap(sessionId: String): LinkedHashMap<String, Any> {
        val map = linkedMapOf<String, Any>("sessionid" to sessionId)

        /**
         * An empty token counts as missing. Example: token "abc" and session "s1" give
         * {"sessionid":"s1","errCode":0,"errMsg":…,"data":{"token":"abc"}}. Without a token,
         * errCode is -1 and data is an empty list rather than an object.
         */
        val token = UserManager.token?.takeIf { it.isNotEmpty() }
        if (token != null) {
            map["errCode"] = 0
            map["errMsg"] = "操作成功"
            map["data"] = mapOf("token" to token)
        } else {
            map["errCode"] = -1
            map["errMsg"] = "token不存在"
            map["data"] = emptyList<Any>()
        }
        return map
    }

    /**
     * Wraps the map as a call to WebViewJavascriptBridgeReturn, with the JSON text as its one
     * single-quoted argument, and publishes it as an EvaluateJavascript effect. If anything fails,
     * the error is logged and nothing is sent.
     */
    private fun callBridgeReturn(map: LinkedHashMap<String, Any>) {
        try {
            val jsonObject = JSONObject(map)
            // Escape so the JSON text stays intact inside the single-quoted JS string
            val jsonText = jsonObject.toString().replace("\\", "\\\\").replace("'", "\\'")
            // Backslashes are doubled before quotes are escaped. In the other order, the backslash
            // just added before a ' would be doubled as well, giving \\', which would end the JS
            // string early.
            val jsCode = "javascript:WebViewJavascriptBridgeReturn('${jsonText}')"
            setState {
                copy(uiEffect = EvaluateJavascript(jsCode))
            }
        } catch (ex: Exception) {
            LogPrinter.logThrowable("Error preparing data for JavaScript", ex)
        }
    }

    /**
     * Chooses how a route opens. "create" and "clonehome" become an OpenPageByLink effect,
     * "video_create" starts the video editor directly, and any other value becomes an
     * OpenPageByNormalAction effect unchanged.
     */
    private fun openRouterPage(router: String) {
        // Only "create" is renamed, to "editor". For example, "create" yields a link whose last
        // path segment is editor.
        val simplifyRouter = when (router) {
            "create" -> "editor"
            "clonehome" -> "clonehome"
            else -> router
        }
        // 这两个路由通过短链打开
        if (setOf("create", "clonehome").indexOf(router) != -1) {
            val targetUrl = "https://www.studio.example/app/router/$simplifyRouter"
            Timber.d("通过短链打开页面：$targetUrl")
            setState {
                copy(uiEffect = OpenPageByLink(targetUrl))
            }
            return
        }
        if (router == "video_create") {
            // The editor is started from the application context and no effect is set, so the page
            // gets no reply for this route.
            val launcher = VideoEditorLauncher.create()
            launcher.setSourceFromName("script")
            launcher.setTemplateId("76612564645a46759c34a9569ace1b2f")
            launcher.setTeamTemplateId(null)
            launcher.start(AppContext.context)
            return
        }
        Timber.d("通过Action打开页面")
        // 作为普通意图跳转页面
        setState {
            copy(uiEffect = OpenPageByNormalAction(simplifyRouter))
        }
    }

    /**
     * Answers a command id from the page. Every reply echoes sessionId as "sessionid" so the page
     * can match it. The token command replies through the bridge return function, while the PC
     * variant replies through window.postMessage. Ids not handled here get a reply carrying
     * err_code 404.
     */
    fun handleJsCommand(sessionId: String, cmd: String) {
        when {
            cmd == JSBridgeHelper.CMD.GET_USER_TOKEN.id -> {
                callBridgeReturn(buildTokenMap(sessionId))
            }

            cmd == JSBridgeHelper.CMD.GET_USER_TOKEN_PC.id -> {
                postMessageToWeb(buildTokenMap(sessionId))
            }

            cmd == JSBridgeHelper.CMD.USER_LOGIN.id -> {

            }

            cmd == JSBridgeHelper.CMD.SET_ACCOUNT_CANCELLATION.id -> {
                // Account cancellation logs the user out locally and sends no reply to the page.
                UserManager.logout()
            }

            cmd == JSBridgeHelper.CMD.SET_TITLE.id -> {

            }

            cmd == JSBridgeHelper.CMD.CLOSE.id -> {

            }

            cmd == JSBridgeHelper.CMD.GET_APP_VERSION.id -> {
                val map = linkedMapOf<String, Any>("sessionid" to sessionId)
                map["version"] = "2.9.12"
                callBridgeReturn(map)
            }

            else -> {
                callBridgeReturn(
                    linkedMapOf<String, Any>(
                        "sessionid" to sessionId,
                        "err_code" to 404
                    )
                )
            }
        }
    }

    /**
     * Decodes a JSON message from the page into JSMessageFromWeb and acts on its type. A null
     * decode or an unknown type does nothing. Malformed JSON, or a data value that is not a string
     * (the as String? casts throw), is caught by the outer catch and printed.
     */
    fun parseWebMessage(text: String) {
        try {
            Timber.d("parseWebMessageBySendMessageToHostFunction : $text")
            // 创建 Moshi 解析器
            val moshi = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()

            // 获取 JSONAdapter
            val adapter = moshi.adapter(JSBridgeHelper.JSMessageFromWeb::class.java)
            // 解析 JSON 字符串
            val msg = adapter.fromJson(text)?.also {
                when (it.type) {
                    JSBridgeHelper.TYPE.INFO.id -> {
                        // 向H5页面返回平台信息
                        sendPlatformInfo()
                    }

                    JSBridgeHelper.TYPE.LOGIN.id -> {
                        // 登录操作
                        setState {
                            copy(uiEffect = GoToLogin)
                        }
                    }

                    JSBridgeHelper.TYPE.SET_TITLE.id -> {
                        val newTitle = it.data["title"] as String?
                        if (!newTitle.isNullOrEmpty()) {
                            Timber.d("更新标题：$newTitle")
                            // 更新标题
                            setState {
                                copy(uiEffect = UpdateTitle(newTitle))
                            }
                        }
                    }

                    JSBridgeHelper.TYPE.OPEN.id -> {
                        // The route is trimmed, and missing or blank values are ignored.
                        val router = (it.data["router"] as String?)?.trim()
                        if (!router.isNullOrEmpty()) {
                            openRouterPage(router)
                        }
                    }

                    JSBridgeHelper.TYPE.OUTLINK.id -> {
                        // The external link is read from the "router" key, the same key OPEN uses.
                        val link = (it.data["router"] as String?)?.trim()
                        if (!link.isNullOrEmpty()) {
                            setState {
                                copy(uiEffect = OutLink(link))
                            }
                        }
                    }

                    JSBridgeHelper.TYPE.WX_SHARE_H5.id -> {
                        // All fields are read before the coroutine starts, so a non-string value
                        // throws here and is caught by the outer catch, not the one inside launch.
                        val title = it.data["title"] as String?
                        val url = it.data["url"] as String?
                        val description = it.data["description"] as String?
                        val thumbUrl = it.data["thumbUrl"] as String?
                        val isTimeline = it.data["isTimeline"] as String?
                        val sessionId = it.data["sessionId"] as String?

                        viewModelScope.launch {
                            try {
                                // isTimeline accepts only the exact strings "true" or "false", so
                                // "TRUE", "1" or a missing value all mean false. Missing text
                                // fields are passed as empty strings.
                                WXShareManager.getInstance().shareWebPage(
                                    webpageUrl = url.orEmpty(),
                                    title = title.orEmpty(),
                                    description = description.orEmpty(),
                                    coverUrl = thumbUrl.orEmpty(),
                                    isTimeline = isTimeline?.toBooleanStrictOrNull() ?: false,
                                ) { isSuccess: Boolean, errMsg: String ->
                                    // 向网页发送分享回调
                                    val callbackSessionId = sessionId ?: return@shareWebPage
                                    // Without a sessionId the page gets no callback. Otherwise
                                    // errCode is 0 on success and -1 on failure, and an empty
                                    // errMsg is replaced by a fixed fallback text.
                                    val data = linkedMapOf<String, Any>("sessionid" to callbackSessionId)
                                    data["errCode"] = if (isSuccess) 0 else -1
                                    data["errMsg"] = errMsg.ifEmpty { "未知" }
                                    callBridgeReturn(data)
                                }
                            } catch (ex: Throwable) {
                                ex.printStackTrace()
                            }
                        }
                    }

                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Posts data to the page with window.postMessage and target origin '*'. Maps are encoded with
     * JSONObject, strings are taken as already-encoded JSON (as the Moshi output passed by
     * sendRefreshMessage and sendPlatformInfo), and anything else uses toString. Escaping follows
     * callBridgeReturn.
     */
    private fun postMessageToWeb(data: Any) {
        try {
            val jsonString = when (data) {
                is Map<*, *> -> JSONObject(data).toString()
                is String -> data
                else -> data.toString()
            }

            // Escape so the JSON text stays intact inside the single-quoted JS string
            val escapedJson = jsonString.replace("\\", "\\\\").replace("'", "\\'")
            val jsCode = "javascript:window.postMessage('$escapedJson', '*')"
            setState {
                copy(uiEffect = EvaluateJavascript(jsCode))
            }
        } catch (ex: Exception) {
            LogPrinter.logThrowable("Error preparing data for JavaScript", ex)
        }
    }

    /**
     * Exposes setState so code outside the ViewModel can apply a reducer to the state.
     */
    fun updateState(reducer: NewWebViewViewState.() -> NewWebViewViewState) = setState(reducer)

    // 登录后向页面重新发送平台信息
    fun sendInitMessage() = sendPlatformInfo()

    /**
     * Tells the page to refresh by posting a REFRESH-typed JSMessage with no data set here. The
     * message is serialized with the Moshi instance from Koin, not the one built in
     * parseWebMessage.
     */
    fun sendRefreshMessage() {
        val refreshMsg = JSBridgeHelper.JSMessage(type = JSBridgeHelper.TYPE.REFRESH.id);
        val moshi = KoinJavaComponent.get<Moshi>(Moshi::class.java)
        val responseString = moshi.adapter(JSBridgeHelper.JSMessage::class.java).toJson(refreshMsg)
        postMessageToWeb(responseString)
    }

    /**
     * Posts an INFO message whose data is a default PlatFormInfo. It runs when the page sends INFO
     * and again through sendInitMessage.
     */
    internal fun sendPlatformInfo() {
        val infoMsg = JSBridgeHelper.JSMessage(
            type = JSBridgeHelper.TYPE.INFO.id,
            data = JSBridgeHelper.PlatFormInfo(),
        )
        val moshi = KoinJavaComponent.get<Moshi>(Moshi::class.java)
        val responseString = moshi.adapter(JSBridgeHelper.JSMessage::class.java).toJson(infoMsg)
        postMessageToWeb(responseString)
    }
}
