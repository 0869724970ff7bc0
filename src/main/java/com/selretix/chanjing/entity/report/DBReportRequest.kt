package com.selretix.chanjing.entity.report

import com.selretix.chanjing.app.manager.UserManager
import java.io.Serializable

/**
 * 上报接口的请求: the event attributes plus who sends them; client_id (and distinct_id) is the
 * device's OAID.
 */
data class DBReportRequest(
    val attributes: DBAttributes,
    val oaid: String,
    val refer: String = "",
    val action: String = "baidu_event",
    val client_id: String = oaid,
    val platform: Int = 38886,
    val site_id: String = "chanjing",
    val token: String = UserManager.token.toString()
) : Serializable
