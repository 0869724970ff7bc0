/*
 * An IllegalArgumentException with a required non-null message, visible within the module.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

internal class GenerationSubmitRejectedException(
    message: String,
) : IllegalArgumentException(message)
