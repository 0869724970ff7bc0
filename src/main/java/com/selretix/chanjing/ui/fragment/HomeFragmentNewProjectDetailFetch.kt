/*
 * Requests the mobile project detail for a local project on the IO dispatcher and returns the
 * wrapped response, so callers must check isSuccess before they read data.
 */
package com.selretix.chanjing.ui.fragment

import com.selretix.chanjing.db.pojo.VideoProjectPojo
import com.selretix.chanjing.entity.editor.ProjectDetailData
import com.selretix.chanjing.entity.editor.ProjectDetailRequest
import com.selretix.chanjing.ext.net.ResponseDto
import com.selretix.chanjing.ext.net.VideoEditApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

/**
 * 拉取下载所需的移动端项目详情。
 *
 * @param project 本地数据库中的项目实体。
 * @return `projectMobileDetail` 的 HTTP 包装结果。
 */
internal suspend fun fetchProjectDetail(project: VideoProjectPojo): ResponseDto<ProjectDetailData> =
    withContext(Dispatchers.IO) {
        // The API is resolved from Koin on each call rather than held as a field.
        val videoEditApi = KoinJavaComponent.get<VideoEditApi>(VideoEditApi::class.java, null)
        // Only the projectId of the entity goes into the request body.
        videoEditApi.projectMobileDetail(body = ProjectDetailRequest(project.projectId))
    }
