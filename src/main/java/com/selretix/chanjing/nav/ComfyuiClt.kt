package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

// 培养
@Serializable
data object ComfyuiClt : NavGraphRoutes
