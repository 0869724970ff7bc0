/*
 * Pairs a success flag with an optional public path and error message.
 */
package com.selretix.chanjing.ext

data class AlbumResult(
    val success: Boolean,
    val publicPath: String?,
    val errorMsg: String?,
)
