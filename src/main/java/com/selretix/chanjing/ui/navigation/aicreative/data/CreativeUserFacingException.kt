/*
 * Marks an error whose message is shown to the user as is.
 */
package com.selretix.chanjing.ui.navigation.aicreative.data

internal class CreativeUserFacingException(message: String, cause: Throwable? = null) :
    IllegalStateException(message, cause)
