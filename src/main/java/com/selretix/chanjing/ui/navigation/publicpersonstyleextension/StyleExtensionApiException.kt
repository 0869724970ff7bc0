package com.selretix.chanjing.ui.navigation.publicpersonstyleextension

/** A server answer with a failing code; the code is reported in analytics. */
class StyleExtensionApiException(
    val code: Int,
    message: String,
) : IllegalStateException(message)
