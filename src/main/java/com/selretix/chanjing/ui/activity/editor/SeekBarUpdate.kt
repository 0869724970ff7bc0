/*
 * Every 100 ms, copies the player's position in milliseconds to the seek bar and duration text
 * until the coroutine is cancelled.
 */
package com.selretix.chanjing.ui.activity.editor

/**
 * 更新SeekBar
 */
suspend fun ScriptEditorActivity.seekBarUpdate () {
    while (true) {
        mediaPlayer?.let {
            // 进度为毫秒
            val progress = it.currentPosition

            audioPlayerBinding?.seekBar?.progress = progress

            updateDurationText(progress.toLong())
        }

        kotlinx.coroutines.delay(100)
    }
}
