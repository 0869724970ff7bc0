/*
 * Holds shared parsing helpers: ids must be positive decimal integers with no leading zero (so
 * "42" passes, while "042", "0" and null fail), and the throw helpers raise INVALID_RESPONSE
 * errors.
 */
package com.selretix.chanjing.ui.navigation.faceauthorization.data

internal fun String?.isPositiveIntegerString(): Boolean = this != null && Regex("[1-9][0-9]*").matches(this)

/** Server record ids are positive integers written as strings. */
internal val String.isResourceId: Boolean
    get() = isPositiveIntegerString()

internal fun throwInvalidResponse(message: String): Nothing = throw FaceAuthorizationException(
    kind = FaceAuthorizationException.Kind.INVALID_RESPONSE,
    message = message,
)

internal fun throwDataError(): Nothing = throwInvalidResponse("授权服务返回数据异常，请重试")
