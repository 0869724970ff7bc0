/*
 * An IOException carrying a message and a cause, visible within the module.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import java.io.IOException

internal class AmbiguousCustomPersonSubmitException(
    message: String?,
    cause: Throwable?,
) : IOException(message, cause)
