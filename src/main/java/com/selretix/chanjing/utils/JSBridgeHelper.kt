package com.selretix.chanjing.utils

import com.selretix.chanjing.app.manager.UserManager
import com.squareup.moshi.JsonClass

/**
 * Ids and message shapes of the H5 bridge (`androidBridge.setAction` and
 * `androidBridge.sendMessageToHost`), as NewWebViewViewModel uses them.
 */
object JSBridgeHelper {

    /** Commands sent through setAction; the ids are the ones WebViewModel answers. */
    enum class CMD(val id: String) {
        GET_USER_TOKEN("get-user-token"),
        GET_USER_TOKEN_PC("get-user-token-pc"),
        USER_LOGIN("user-login"),
        SET_ACCOUNT_CANCELLATION("set-account-cancellation"),
        SET_TITLE("set-title"),
        CLOSE("close"),
        GET_APP_VERSION("get-app-version"),
    }

    /** Message types exchanged through sendMessageToHost and window.postMessage. */
    enum class TYPE(val id: String) {
        INFO("info"),
        LOGIN("login"),
        SET_TITLE("set_title"),
        OPEN("open"),
        OUTLINK("outlink"),
        WX_SHARE_H5("wx_share_h5"),
        REFRESH("refresh"),
    }

    /** A message from the page: its type and its fields. */
    data class JSMessageFromWeb(
        val type: String = "",
        val data: Map<String, Any?> = emptyMap(),
    )

    /** A message to the page. */
    @JsonClass(generateAdapter = true)
    data class JSMessage(
        val type: String,
        val data: Any? = null,
    )

    /** What the page learns about the host: the platform, the app version and the signed-in user's token. */
    @JsonClass(generateAdapter = true)
    data class PlatFormInfo(
        val platform: String = "android",
        val version: String = "2.9.12",
        val token: String = UserManager.token.orEmpty(),
    )
}
