/*
 * Sealed set of source actions: DouyinUrl and CloudVideoUrl keep the link string as given, Example
 * carries a chosen item, Upload carries a Uri, and two data-free objects clear state.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.vm

import android.net.Uri
import com.selretix.chanjing.net.dto.HotFollowExampleVideoItem

sealed interface SourceIntent {
    data class DouyinUrl(val rawUrl: String) : SourceIntent
    data class CloudVideoUrl(val rawUrl: String) : SourceIntent
    data class Example(val item: HotFollowExampleVideoItem) : SourceIntent
    data class Upload(val uri: Uri) : SourceIntent
    data object ClearInputSource : SourceIntent
    data object ClearReference : SourceIntent
}
