package com.selretix.chanjing.entity.report

import com.selretix.chanjing.app.manager.UserManager
import java.io.Serializable

/**
 * 升级的上报接口
 */
data class DBReportRequest2(
    val attributes: com.selretix.component.dh.utils.DBAttributes,
    val refer: String = "",
    val action: String = "baidu_event",
    val client_id: String = OAID,// 设备id
    val platform: Int = 38886,
    val site_id: String = "chanjing",
    val token: String = UserManager.token.toString()
) : Serializable
