/*
 * Singleton navigation route whose serialized name is fixed as "comfyui".
 */
package com.selretix.chanjing.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("comfyui")
data object ComfyuiGraph : NavGraphRoutes
