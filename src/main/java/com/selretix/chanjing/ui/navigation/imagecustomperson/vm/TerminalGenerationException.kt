/*
 * A message-only IllegalStateException subtype, so a catch block can handle it apart from other
 * state errors.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

internal class TerminalGenerationException(message: String) : IllegalStateException(message)
