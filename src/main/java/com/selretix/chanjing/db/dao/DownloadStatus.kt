/*
 * Holds a request URL, the path where the download is saved, and a boolean status.
 */
package com.selretix.chanjing.db.dao

import com.squareup.moshi.JsonClass

/**
 * Moshi generates the JSON adapter, and a missing status is read as false.
 */
@JsonClass(generateAdapter = true)
data class DownloadStatus(
    val requestUrl: String,
    val savePath: String,
    val status: Boolean = false,
)
