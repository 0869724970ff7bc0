/*
 * Sets both the local sheetShape state and the editor's upload state to LOADING. It then runs
 * prepareUploadFlow, sending its result to PrepareUploadCollector and any upstream error to
 * onPrepareUploadError.
 */
package com.selretix.chanjing.ui.vm.editor

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/**
 * 上传本地背景媒体，并更新上传状态。
 *
 * @param uri 本地文件或 content Uri
 */
internal suspend fun prepareUploadBackgroundMedia(model: BackgroundViewModel, uri: Uri) {
    model.sheetShape.emit(BackgroundViewModel.BackgroundUploadState.LOADING)
    model.videoEditorViewModel.setBackgroundUploadState(BackgroundViewModel.BackgroundUploadState.LOADING)
    // flowOn moves only the upstream upload work to IO. The collector and error handler still run
    // in the caller's context.
    prepareUploadFlow(uri, model)
        .flowOn(Dispatchers.IO)
        .catch { e -> onPrepareUploadError(model, e) }
        .collect(PrepareUploadCollector(model))
}
