/*
 * Queries the status of a video matting task by track id through EditorRepository and emits that
 * single response into the flow.
 */
package com.selretix.chanjing.repo.editor

import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.VideoMattingTaskResultInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * 智能抠像任务信息收集器
 */
private suspend fun FlowCollector<DataResponse<VideoMattingTaskResultInfo>>.collectVideoMattingTaskInfo(
    repository: EditorRepository,
    trackId: String
) {
    val response = EditorRepository.queryVideoMattingTaskStatus(trackId)
    emit(response)
}
