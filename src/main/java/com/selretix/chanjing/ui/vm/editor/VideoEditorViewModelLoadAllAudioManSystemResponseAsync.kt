/*
 * Requests the system voice list as a single page of up to 1000 entries. Exceptions become null,
 * which the caller reports with an error message.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.AudioManListData
import com.selretix.chanjing.entity.editor.AudioManListRequest

internal suspend fun VideoEditorViewModel.loadAllAudioManSystemResponseAsync(): DataResponse<AudioManListData>? =
    runCatching {
        val systemAudioManRequest = AudioManListRequest(pageNum = 1, pageSize = 1000)
        editorRepository.queryAudioManList(systemAudioManRequest)
    }.getOrNull()
