/*
 * Failure carrying an analytics code alongside its message.
 */
package com.selretix.chanjing.ui.navigation.publicpersonstyleextension

internal class StyleExtensionStageException(
    val analyticsCode: String,
    message: String,
) : IllegalStateException(message)
