/*
 * Distinguishes two kinds of source URL. Every variant exposes rawUrl, so callers need no matching
 * to read it.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.vm

sealed interface HotFollowArgsSource {
    val rawUrl: String

    data class DouyinUrl(override val rawUrl: String) : HotFollowArgsSource
    data class CloudVideoUrl(override val rawUrl: String) : HotFollowArgsSource
}
