package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

/**
 * IllegalArgumentException subtype; being private, it can only be thrown from this file.
 */
private class GenerationSubmitRejectedException(
    message: String,
) : IllegalArgumentException(message)
