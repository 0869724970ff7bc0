/*
 * Suspends while VideoThumbnailGenerator.autoGenerate creates a thumbnail for the configured
 * media.
 */
package com.selretix.component.dh.v.activity

import com.selretix.component.dh.v.utils.VideoThumbnailGenerator

suspend fun generateThumbnail(activity: CharacterSetupActivity) {
    VideoThumbnailGenerator.autoGenerate(activity, activity.mediaSourceConfig.media)
}
