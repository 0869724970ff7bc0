/*
 * Room entity and Moshi-serialisable record for one video project, keyed by projectId.
 */
package com.selretix.chanjing.db.pojo

import androidx.room3.Entity
import com.squareup.moshi.JsonClass

@Entity(
    tableName = "video_project",
    primaryKeys = ["projectId"]
)
/**
 * Moshi fills omitted JSON fields from these defaults; projectId, projectName, userId and epId
 * have none, so they are required.
 */
@JsonClass(generateAdapter = true)
data class VideoProjectPojo(
    val projectId: String,
    val projectName: String,
    val videoPath: String? = null,
    val lastAlbumVideoPath: String? = null,
    val coverUrl: String? = null,
    val templateId: String = "",
    val isFirstOpen: Boolean = true,
    val likeCount: Int = 0,
    val userId: Long,
    val epId: String,
    val exportMode: Int = 1,
    val videoSource: String? = null,
)
