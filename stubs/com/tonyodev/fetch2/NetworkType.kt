// Stand-in for Fetch2 (com.tonyodev.fetch2, not served): the networks a download may use.
package com.tonyodev.fetch2

enum class NetworkType {
    GLOBAL_OFF,
    ALL,
    WIFI_ONLY,
    UNMETERED,
}
