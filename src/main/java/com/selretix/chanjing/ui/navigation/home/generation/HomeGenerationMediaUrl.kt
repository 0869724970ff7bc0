package com.selretix.chanjing.ui.navigation.home.generation

import java.net.URI
import java.util.Locale

/**
 * Returns the trimmed string when it is an HTTP(S) URL with a host, else null.
 */
internal fun String.toValidHttpUrl(): String? {
    val text = trim()
    // Text that URI cannot parse, such as text with spaces, gives null instead of throwing.
    val uri = runCatching { URI(text) }.getOrNull() ?: return null
    return text.takeIf {
        uri.scheme?.lowercase(Locale.ROOT) in setOf("http", "https") &&
            !uri.host.isNullOrBlank()
    }
}
