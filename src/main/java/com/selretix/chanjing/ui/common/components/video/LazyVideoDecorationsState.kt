/*
 * Groups four Boolean flags into one value with structural equality and copy.
 */
package com.selretix.chanjing.ui.common.components.video

data class LazyVideoDecorationsState(
    val isActive: Boolean,
    val isPlaying: Boolean,
    val isReady: Boolean,
    val hasAudio: Boolean,
)
