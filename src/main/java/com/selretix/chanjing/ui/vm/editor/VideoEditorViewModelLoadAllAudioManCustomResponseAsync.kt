/*
 * Wraps the custom voice fetch so that any exception becomes null, which the caller reports as a
 * failure.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.custom.CustomAudioManListData

internal suspend fun VideoEditorViewModel.loadAllAudioManCustomResponseAsync(): DataResponse<CustomAudioManListData>? =
    runCatching {
        customAudioManRepository.fetchCustomAudioManList()
    }.getOrNull()
