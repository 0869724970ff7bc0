package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import kotlinx.coroutines.Job

/**
 * 写下刷新后的默认音色 id。
 *
 * @param activeJob 当前任务
 * @param preserveSourceAudio 是否保留源音色
 * @param refreshedDefaultId 刷新后的默认 id
 */
internal suspend fun ImageCustomPersonConfigRp.applyRefreshedDefaultAudio(
    activeJob: Job,
    preserveSourceAudio: Boolean,
    refreshedDefaultId: String
) {
    // Identity check: a job that is no longer the current one exits without writing.
    if (audioInitJobRef !== activeJob) return
    if (preserveSourceAudio) return
    val currentAudioId = selectedAudioIdState.value
    // Replaces the selection only while it equals defaultAudioId; any other choice is kept.
    if (currentAudioId == defaultAudioId) {
        selectedAudioIdState.value = refreshedDefaultId
    }
}
