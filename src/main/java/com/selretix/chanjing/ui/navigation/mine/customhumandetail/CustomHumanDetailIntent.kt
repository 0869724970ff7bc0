/*
 * User actions the detail screen accepts: retrying the detail load, sharing, toggling matting,
 * removing the background, opening style extension, creating a video, agreeing to or declining the
 * disclaimer, closing, and reporting a visible style-extension entry.
 */
package com.selretix.chanjing.ui.navigation.mine.customhumandetail

sealed interface CustomHumanDetailIntent {
    data object RetryDetail : CustomHumanDetailIntent
    data object Share : CustomHumanDetailIntent
    data object ToggleMatting : CustomHumanDetailIntent
    data object StyleExtensionEntryVisible : CustomHumanDetailIntent
    data object RemoveBackground : CustomHumanDetailIntent
    data object OpenStyleExtension : CustomHumanDetailIntent
    data object CreateVideo : CustomHumanDetailIntent
    data object AgreeDisclaimer : CustomHumanDetailIntent
    data object DeclineDisclaimer : CustomHumanDetailIntent
    data object Close : CustomHumanDetailIntent
}
