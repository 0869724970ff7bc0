/*
 * Keeps MattingResultCollector attached to the shared matting state for as long as the calling
 * coroutine runs.
 */
package com.selretix.chanjing.ui.vm.editor

/**
 * 收集主视图模型共享的抠图状态，在匹配的抠图成功后应用待处理的背景。
 * 此流永不完成，保持挂起直至取消。
 */
internal suspend fun observeMattingResult(model: BackgroundViewModel) {
    model.videoEditorViewModel.mattingOperationState.collect(MattingResultCollector(model))
}
