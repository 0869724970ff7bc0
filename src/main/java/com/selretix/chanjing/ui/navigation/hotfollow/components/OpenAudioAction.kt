/*
 * Returns a click handler that runs after a login check. It marks the audio picker as open,
 * snapshots the current audio into savedAudio and opens the audio picker on that audio.
 * AudioSyncCollector later reads these states to decide whether the result changed anything.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.ext.checkLoginAndDo
import com.selretix.chanjing.nav.AudioCheck

internal fun OpenAudioAction(
    activity: FragmentActivity,
    navigator: Navigator,
    audioOpened: MutableState<Boolean>,
    currentAudio: State<AudioPojo?>,
    savedAudio: MutableState<AudioPojo?>,
): () -> Unit = {
    activity.checkLoginAndDo {
        // State holders are passed rather than values, behind checkLoginAndDo, so the click reads
        // the current audio.
        audioOpened.value = true
        // With no current audio, the snapshot is a smart-match placeholder, so the collector
        // compares against a non-null saved value.
        savedAudio.value = currentAudio.value ?: AudioPojo(id = "SMART_MATCH_ID", name = "智能匹配")
        // Speed and pitch are converted to Float. With no current audio, the id is smart match and
        // all three defaults are null.
        navigator.navigate(
            AudioCheck(
                audioId = currentAudio.value?.id ?: "SMART_MATCH_ID",
                defaultSpeed = currentAudio.value?.speed?.toFloat(),
                defaultPitch = currentAudio.value?.pitch?.toFloat(),
                defaultVolume = currentAudio.value?.volume,
                needPauseWhenConfirm = true,
            )
        )
    }
}
