package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

/** True for an http or https address (scheme compared without case). */
fun String.isHttpUrl(): Boolean =
    startsWith("http://", ignoreCase = true) || startsWith("https://", ignoreCase = true)

/** Same check for a value that may be null. */
@JvmName("isHttpUrlOrNull")
fun isHttpUrl(url: String?): Boolean = url?.isHttpUrl() == true
