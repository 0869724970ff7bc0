package com.selretix.component.dh.vm

/**
 * 上传的中间态.
 */
sealed interface UploadStageEvent {
    /**
     * 上传过程
     */
    data class Progress(val value: Int): UploadStageEvent

    /**
     * 上传完成
     */
    data class Completed(val url: String): UploadStageEvent
}
