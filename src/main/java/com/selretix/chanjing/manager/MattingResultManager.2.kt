package com.selretix.chanjing.manager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf

@Composable
fun rememberTaskProgress(taskId: String?): Int {
    val progress = remember { mutableStateOf(0) }

    // Keyed on taskId: when the id changes or the composable leaves, the previous id's cached
    // result is removed.
    DisposableEffect(taskId) {
        onDispose {
            if (!taskId.isNullOrEmpty()) {
                MattingResultManager.resultCache.remove(taskId)
            }
        }
    }

    return progress.value
}
