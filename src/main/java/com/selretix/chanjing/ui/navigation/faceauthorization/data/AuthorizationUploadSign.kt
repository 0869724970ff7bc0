/*
 * Upload target: a URL, a file reference, an optional MIME type and the request headers.
 */
package com.selretix.chanjing.ui.navigation.faceauthorization.data

data class AuthorizationUploadSign(
    val url: String,
    val fileReference: String,
    val mimeType: String?,
    val headers: Map<String, String>
)
