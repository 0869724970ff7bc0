package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

//AIGC相关，弹窗
@Serializable
data class AigcDialog1(
    val appId: String,
    val tplId: String,
    val taskId: String? = null,
    val source: AigcDialogSource,
    val resultKey: String?=null
): NavGraphRoutes, AigcDialogArgs
