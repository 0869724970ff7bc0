/*
 * Reads and saves the account positioning text over HTTP on the IO dispatcher, sending the token
 * as an Authorization header; both replies pass through one response check.
 */
package com.selretix.chanjing.ui.script.positioning

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.entity.DataResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AccountPositioningRepository {

    suspend fun read(token: String): String = withContext(Dispatchers.IO) {
        parseResponse(
            HttpManager.instance.controller.readAccountPositioning(
                mapOf("Authorization" to token)
            )
        )
    }

    suspend fun save(token: String, text: String): String = withContext(Dispatchers.IO) {
        parseResponse(
            HttpManager.instance.controller.saveAccountPositioning(
                mapOf("Authorization" to token),
                AccountPositioningData(text)
            )
        )
    }

    private fun parseResponse(response: DataResponse<AccountPositioningData>): String {
        // Any nonzero code throws IllegalStateException, even when data is present.
        if (response.code != 0) {
            error("账号定位请求失败，请重试")
        }
        // A zero code with null data also throws, so read and save both return the server's text,
        // never the argument, or throw.
        return response.data?.text
            ?: error("账号定位响应缺失，请重试")
    }
}
