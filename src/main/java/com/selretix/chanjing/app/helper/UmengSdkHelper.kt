/*
 * Push registration callback that also sends acknowledgements. A successful registration stores a
 * non-empty device token under push_device_token, while a failure is only logged.
 * reportPushMessageEvent posts msg_id and type as JSON to /message/push/ack on the IO dispatcher
 * without blocking the caller.
 */
package com.selretix.chanjing.app.helper

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.DataResponse
import com.selretix.lib_base.util.MMKVUtils
import com.umeng.message.api.UPushRegisterCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

object UmengSdkHelper : UPushRegisterCallback {

    override fun onFailure(error: String?, reason: String?) {
        LogPrinter.logMessage("On Um device token failed:$error\t$reason")
    }

    override fun onSuccess(deviceToken: String?) {
        LogPrinter.logMessage("On Um device token success:$deviceToken")
        // A null or empty token is skipped, so a blank value never overwrites a stored token.
        if (deviceToken.isNullOrEmpty()) return
        MMKVUtils.encodeValue(deviceToken, "push_device_token")
    }

    fun reportPushMessageEvent(msgId: String, type: Int) {
        // GlobalScope ties the request to no lifecycle, so it outlives the caller; any exception
        // is swallowed and nothing retries.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val request = HttpManager.request("/message/push/ack")
                request.isJson = true
                request.post2(JSONObject().put("msg_id", msgId).put("type", type))
                request.fetchParsed(DataResponse::class.java, String::class.java)
            } catch (e: Exception) {
                // acknowledgement failures are ignored
            }
        }
    }
}
