/*
 * One-shot outcomes the detail screen emits: sharing, creating a video with a matting flag,
 * opening a style-extension route, showing a message or closing.
 */
package com.selretix.chanjing.ui.navigation.mine.customhumandetail

import com.selretix.chanjing.entity.custom.CustomDigitalPersonItem
import com.selretix.chanjing.nav.PersonStyleExtension

sealed interface CustomHumanDetailEffect {
    data class Share(val item: CustomDigitalPersonItem) : CustomHumanDetailEffect
    /**
     * Carries the matting choice as it stood when the video was requested.
     */
    data class CreateVideo(
        val item: CustomDigitalPersonItem,
        val mattingEnabled: Boolean,
    ) : CustomHumanDetailEffect
    data class OpenStyleExtension(val route: PersonStyleExtension) : CustomHumanDetailEffect
    data class Message(val text: String) : CustomHumanDetailEffect
    data object Close : CustomHumanDetailEffect
}
