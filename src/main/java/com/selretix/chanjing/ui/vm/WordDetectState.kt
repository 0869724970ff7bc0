/*
 * Models the two outcomes of a word-detection request: a task id on success, or a message on
 * failure.
 */
package com.selretix.chanjing.ui.vm

import com.squareup.moshi.JsonClass

sealed class WordDetectState {
    @JsonClass(generateAdapter = true)
    data class Success(val taskId: String) : WordDetectState()

    @JsonClass(generateAdapter = true)
    data class Failed(val message: String) : WordDetectState()
}
