// Stand-in for Fetch2 (com.tonyodev.fetch2, not served): queue order of a request (higher first).
package com.tonyodev.fetch2

enum class Priority {
    LOW,
    NORMAL,
    HIGH,
}
