/*
 * Holds in one immutable value everything the oral-creation view records: the loaded presentation,
 * the chosen person, voice and background, and the progress of several asynchronous jobs such as
 * matting, preview rendering, voice samples and template effects. Most jobs have their own busy
 * flag, with failed flags or error and message text beside them.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import com.selretix.chanjing.ui.navigation.oralcreation.data.OralMattingRestriction
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralRecentPerson
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralSubtitleSample
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralPresentation

/**
 * A default instance has loading true and no presentation, person or canvas. personName and
 * voiceName start as fixed label text rather than null, packagingPreviewNotice starts empty, and
 * the Double fields stay null.
 */
data class OralCreationViewState(
    val presentation: OralPresentation? = null,
    val loading: Boolean = true,
    val recentPerson: OralRecentPerson? = null,
    val personSelectionBusy: Boolean = false,
    val packagingGuideAvailable: Boolean = false,
    val error: String? = null,
    val personName: String = "选择人物",
    val voiceName: String = "选择声音",
    val personCover: String? = null,
    val mattingBusy: Boolean = false,
    val mattingMessage: String? = null,
    val personMattingEnabled: Boolean = false,
    val backgroundRestriction: OralMattingRestriction? = null,
    val backgroundCover: String? = null,
    val previewBusy: Boolean = false,
    val previewFailed: Boolean = false,
    val packagingPreviewUrl: String? = null,
    val previewUrl: String? = null,
    val previewDuration: Double? = null,
    val packagingPreviewNotice: String = "",
    val packagingPreviewError: String? = null,
    val packagingPreviewFailed: Boolean = false,
    val voiceSampleUrl: String? = null,
    val voiceSampleBusy: Boolean = false,
    val voiceSamplePlaying: Boolean = false,
    val subtitleSample: OralSubtitleSample? = null,
    val templateEffectUrl: String? = null,
    val templateEffectBusy: Boolean = false,
    val templateEffectFailed: Boolean = false,
    val estimatedDuration: Double? = null,
    val estimateError: String? = null,
    val canvas: OralCanvas? = null
)
