/*
 * Navigation route carrying media URLs and their type; index and timestamp default to zero, task
 * and activity ids to null.
 */
package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

@Serializable
data class ComfyuiMedia(
    val idx: Int = 0,
    val mediaUrl: List<String>,
    val mediaType: String,
    val taskId: String? = null,
    val createdAt: Long = 0L,
    val activityId: String? = null,
) : NavGraphRoutes
