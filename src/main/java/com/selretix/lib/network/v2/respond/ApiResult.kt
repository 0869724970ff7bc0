/*
 * Sealed outcome of an API call: Success holds data, and Failure holds a code, a message and an
 * optional cause, with defaults -1 and "Unknown error".
 */
package com.selretix.lib.network.v2.respond

/**
 * Common result wrapper for API calls
 */
sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>()
    data class Failure(
        val code: Int = -1,
        val message: String = "Unknown error",
        val throwable: Throwable? = null
    ) : ApiResult<Nothing>()
}
