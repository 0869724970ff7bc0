/*
 * Carries a numeric request error code and an optional trace id alongside the message.
 */
package com.selretix.chanjing.ui.navigation.aicreative.data

class CreativeRequestException(
    val code: Int,
    message: String,
    val traceId: String = ""
) : IllegalStateException(message)
