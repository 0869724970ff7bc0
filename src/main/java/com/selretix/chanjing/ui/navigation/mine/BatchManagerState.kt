/*
 * Holds whether batch mode is on, plus the selected video, digital person and voice ids, all
 * starting empty.
 */
package com.selretix.chanjing.ui.navigation.mine

data class BatchManagerState(
    val inBatchMode: Boolean = false,
    val selectedVideoIds: List<String> = emptyList(),
    val selectedDigitalPersonIds: List<String> = emptyList(),
    val selectedVoiceIds: List<String> = emptyList()
)
