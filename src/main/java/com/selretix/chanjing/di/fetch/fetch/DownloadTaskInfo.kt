/*
 * Pairs a download URL with its save path; both default to empty.
 */
package com.selretix.chanjing.di.fetch.fetch

data class DownloadTaskInfo(
    val url: String = "",
    val saveFilePath: String = ""
)
