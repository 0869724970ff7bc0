package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

/**
 * Nav key of the audio (voice) picker dialog.
 *
 * @property initialTab name of the tab shown first.
 * @property initialFilterTagIds tag filter applied when the dialog opens.
 * @property audioId the audio selected when the dialog opens.
 * @property audioMan voice id of the current presentation (oral creation).
 * @property resetAudioId audio whose url is refreshed when the dialog opens.
 */
@Serializable
data class AudioCheck(
    val title: String = "",
    val initialTab: String = "RECOMMEND",
    val initialFilterTagIds: Set<String>? = null,
    val audioId: String? = null,
    val audioMan: String? = null,
    val oral: Boolean = false,
    val embedded: Boolean = false,
    val allowAudioParamTune: Boolean = false,
    val showSmartMatch: Boolean = true,
    val multiSelect: Boolean = false,
    val defaultSpeed: Float? = null,
    val defaultPitch: Float? = null,
    val defaultVolume: Int? = null,
    val needPauseWhenConfirm: Boolean = false,
    val isDarkTheme: Boolean = false,
    val resetAudioId: String? = null,
) : NavGraphRoutes
