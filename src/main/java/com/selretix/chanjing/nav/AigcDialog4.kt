/*
 * Holds the arguments for the AigcDialog4 navigation route, which implements NavGraphRoutes. Only
 * appId, appName and tagCode are required, and every other property has a default, so callers set
 * just what differs.
 */
package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

@Serializable
data class AigcDialog4(
    val appId: String,
    val appName: String,
    val tagCode: String,
    val modelId: String?=null,
    val modelCode: String = "",
    val modelType: String = "video",
    val tplId: String? = null,
    val teamTemplateId: Long?=null,
    val title: String = "生成视频",
    val requestText: String?=null,
    val initialRefUrls: List<String> = emptyList(),
    val taskId: String? = null,
    val aspectRatio: String? = null,
    val clarity: Int = 0,
    val videoDuration: Int = 0,
    val resultKey: String? = null,
    val creationModeCode: String? = null,
    val resolutionMode: String? = null,
    val qualityMode: String? = null,
    val numberOfImages: Int? = null,

) : NavGraphRoutes
