/*
 * Immutable assets-screen state: selected tab, pending delete and download requests with their
 * in-progress flags, a downloaded count and an optional message.
 */
package com.selretix.chanjing.ui.navigation.aicreative.vm

import com.selretix.chanjing.db.pojo.aigc.AigcTask
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeDownloadRequest

data class CreativeAssetState(
    val tab: Int = 0,
    val pendingDelete: AigcTask? = null,
    val deleting: Boolean = false,
    val pendingDownload: CreativeDownloadRequest? = null,
    val downloading: Boolean = false,
    val downloadedCount: Int = 0,
    val message: String? = null
)
