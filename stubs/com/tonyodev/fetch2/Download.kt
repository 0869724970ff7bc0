// Stand-in for Fetch2 (com.tonyodev.fetch2, not served): the state of one download as a listener sees it.
package com.tonyodev.fetch2

interface Download {
    val id: Int
    val url: String
    val file: String
    val status: Status
    val error: Error
    val downloaded: Long
    /** Total size in bytes, -1 while unknown. */
    val total: Long
    /** 0..100, or -1 while the total size is unknown. */
    val progress: Int
}
