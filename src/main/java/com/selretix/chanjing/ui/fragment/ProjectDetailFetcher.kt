/*
 * Requests the mobile detail of a stored video project. The service is resolved from Koin at call
 * time, and the raw ResponseDto is returned with no unwrapping or error handling. The call runs on
 * the caller's dispatcher.
 */
package com.selretix.chanjing.ui.fragment

import com.selretix.chanjing.db.pojo.VideoProjectPojo
import com.selretix.chanjing.entity.editor.ProjectDetailData
import com.selretix.chanjing.entity.editor.ProjectDetailRequest
import com.selretix.chanjing.ext.net.ResponseDto
import com.selretix.chanjing.ext.net.VideoEditApi
import org.koin.java.KoinJavaComponent

class ProjectDetailFetcher(private val project: VideoProjectPojo) {

    suspend fun fetch(): ResponseDto<ProjectDetailData> {
        val service: VideoEditApi = KoinJavaComponent.get(VideoEditApi::class.java, null)
        return service.projectMobileDetail(
            body = ProjectDetailRequest(
                project.projectId,
            )
        )
    }
}
