/*
 * Identifies a carousel position by its video id and index together.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.vm

data class HotFollowCarouselScrollTarget(val videoId: String, val index: Int)
