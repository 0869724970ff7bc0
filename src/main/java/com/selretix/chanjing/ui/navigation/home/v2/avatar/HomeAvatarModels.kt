package com.selretix.chanjing.ui.navigation.home.v2.avatar

import java.net.URI

// Returns the trimmed value as a URI string only if it parses as an http(s) URL with a non-blank host.
fun String?.toValidHttpUrl(): String? {
    val value = this?.trim().orEmpty()
    if (value.isEmpty()) return null
    // Unparseable input, such as a URL containing spaces, gives null instead of throwing.
    val uri = runCatching { URI(value) }.getOrNull() ?: return null
    if (uri.scheme?.lowercase() !in setOf("http", "https") || uri.host.isNullOrBlank()) return null
    return uri.toString()
}
