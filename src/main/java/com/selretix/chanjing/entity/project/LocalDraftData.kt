package com.selretix.chanjing.entity.project

import com.squareup.moshi.JsonClass

/**
 * 本地草稿信息
 *
 * @param projectId 草稿ID
 * @param fileName 草稿文件名称
 * @param coverPath 草稿封面路径
 * @param durationLong 草稿视频时长
 * @param lastModifyTimeLong 草稿修改时间
 */
@JsonClass(generateAdapter = true)
data class LocalDraftData(
    val projectId: String = "",
    val fileName: String = "",
    val coverPath: String = "",
    val durationLong: Long = 0,
    val lastModifyTimeLong: Long = 0,
)
