/*
 * On a successful upload, stores the uploaded info, marks both upload states SUCCESS, and reloads
 * the background list.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.entity.editor.BackgroundUploadedInfo
import kotlinx.coroutines.flow.FlowCollector

internal class PrepareUploadCollector(
    private val model: BackgroundViewModel,
) : FlowCollector<BackgroundUploadedInfo> {

    override suspend fun emit(value: BackgroundUploadedInfo) {
        // The info is stored before SUCCESS is emitted, so code reacting to SUCCESS can already
        // read it.
        model.setUploadedBackgroundInfo(value)
        model.sheetShape.emit(BackgroundViewModel.BackgroundUploadState.SUCCESS)
        model.videoEditorViewModel.setBackgroundUploadState(BackgroundViewModel.BackgroundUploadState.SUCCESS)
        model.reloadBackgrounds()
    }
}
