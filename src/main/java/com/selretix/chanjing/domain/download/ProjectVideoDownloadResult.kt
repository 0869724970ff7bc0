/*
 * Outcome of a project video download: Success, or Failure carrying the thrown error.
 */
package com.selretix.chanjing.domain.download

sealed interface ProjectVideoDownloadResult {
    data object Success : ProjectVideoDownloadResult

    data class Failure(
        val throwable: Throwable,
    ) : ProjectVideoDownloadResult
}
