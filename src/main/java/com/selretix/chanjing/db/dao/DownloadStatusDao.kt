/*
 * Finds and saves DownloadStatus records by request URL, using suspend calls.
 */
package com.selretix.chanjing.db.dao

interface DownloadStatusDao {
    suspend fun findByRequestUrl(requestUrl: String): DownloadStatus?

    suspend fun save(status: DownloadStatus)
}
