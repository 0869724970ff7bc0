// Stand-in for Fetch2 (com.tonyodev.fetch2, not served): a file to download from a URL into a path.
// The id is derived from both, so the same URL and file always give the same id.
package com.tonyodev.fetch2

class Request(val url: String, val file: String) {
    val id: Int = url.hashCode() * 31 + file.hashCode()
    var priority: Priority = Priority.NORMAL
    var networkType: NetworkType = NetworkType.ALL
}
