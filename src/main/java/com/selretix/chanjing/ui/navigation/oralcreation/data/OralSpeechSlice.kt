/*
 * Holds one speech slice's id, its text and its plain text.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.data

internal data class OralSpeechSlice(
    val id: String,
    val text: String,
    val plainText: String,
)
