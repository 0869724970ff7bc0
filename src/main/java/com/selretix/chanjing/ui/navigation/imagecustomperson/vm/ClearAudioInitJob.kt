/*
 * Clears the audio-init job reference only if it still points to the given job, so a newer job's
 * reference is left in place.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import kotlinx.coroutines.Job

/**
 * 清掉音色初始化任务引用。
 *
 * @param activeJob 当前任务
 */
internal suspend fun ImageCustomPersonConfigRp.clearAudioInitJob(activeJob: Job) {
    if (audioInitJobRef === activeJob) audioInitJobRef = null
}
