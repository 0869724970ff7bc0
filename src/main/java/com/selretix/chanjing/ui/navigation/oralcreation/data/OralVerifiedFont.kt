/*
 * Pairs font bytes with their SHA-256 hex digest, computed once, and a URL derived from it.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.data

import java.security.MessageDigest

class OralVerifiedFont(val family: String, val fileName: String, val bytes: ByteArray) {
    val sha256 = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
    val url get() = "https://oral-text.local/font/$sha256.ttf"
}
