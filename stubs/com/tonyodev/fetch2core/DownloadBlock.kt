// Stand-in for Fetch2 (com.tonyodev.fetch2core, not served): the byte range of a download that one
// connection fetches (the stand-in downloads each file in one block).
package com.tonyodev.fetch2core

interface DownloadBlock {
    val downloadId: Int
    val blockPosition: Int
    val startByte: Long
    val endByte: Long
    val downloadedBytes: Long
}
