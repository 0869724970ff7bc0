package com.selretix.chanjing.ui.navigation.hotfollow.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.ext.checkLoginAndDo
import unnamed.SwitchableAction

internal fun OpenAudioAction(
    activity: FragmentActivity,
    navigator: Navigator,
    audioOpened: MutableState<Boolean>,
    currentAudio: State<AudioPojo?>,
    savedAudio: MutableState<AudioPojo?>,
): () -> Unit = {
    activity.checkLoginAndDo {
        // State holders are passed rather than values, behind checkLoginAndDo; a new
        // SwitchableAction is built on each click.
        SwitchableAction(navigator, audioOpened, currentAudio, savedAudio).invoke()
    }
}
