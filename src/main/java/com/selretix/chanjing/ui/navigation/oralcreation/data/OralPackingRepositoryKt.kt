package com.selretix.chanjing.ui.navigation.oralcreation.data

import java.net.URI
import java.util.Locale

/**
 * Accepts an absolute http(s) preview URL with a host, or resolves a relative "chanjing/" resource path
 * without ".." segments against the resource host; returns null for anything else.
 */
internal fun OralPackingTemplate.sanitizePreviewUrl(): String? {
    val rawPath = previewUrl.trim()
    if (rawPath.isEmpty()) return null
    // A string that is not a valid URI, such as one with spaces, yields null.
    val uri = runCatching { URI(rawPath) }.getOrNull() ?: return null
    if (uri.scheme != null) {
        return rawPath.takeIf {
            uri.scheme.lowercase(Locale.ROOT) in listOf("http", "https") && !uri.host.isNullOrBlank()
        }
    }
    val path = uri.path?.removePrefix("/") ?: return null
    if (!path.startsWith("chanjing/") || path.split('/').any { it == ".." }) return null
    // "/chanjing/a.png" and "chanjing/a.png" both become the host plus "chanjing/a.png", with any
    // query kept.
    return "https://cdn.example/" + rawPath.removePrefix("/")
}
