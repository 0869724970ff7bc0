package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

//AIGC相关
@Serializable
data class AigcDialog2(
    val appId: String,
    val source: AigcDialogSource,
    val resultKey: String?=null,
    val modelId: String? = null,
    val modelCode: String = "",
    val modelType: String? = null,
    val requestImg1: String? = null,
    val requestImg2: String? = null,
    val numberOfGenerate: Long? = null,
): NavGraphRoutes, AigcDialogArgs
