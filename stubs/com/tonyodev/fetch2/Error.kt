// Stand-in for Fetch2 (com.tonyodev.fetch2, not served): why a download failed.
package com.tonyodev.fetch2

enum class Error {
    NONE,
    UNKNOWN,
    /** The server answered with an unsuccessful HTTP status. */
    REQUEST_NOT_SUCCESSFUL,
    /** The connection failed or timed out. */
    CONNECTION_TIMED_OUT,
    /** The target file could not be created or written. */
    FILE_NOT_CREATED,
}
