package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

//AIGC相关
@Serializable
data class AigcClt(val tryAppCode: String?=null): NavGraphRoutes
