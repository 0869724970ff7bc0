/*
 * Holds an HTTP status code and the raw response body text.
 */
package com.selretix.chanjing.ui.navigation.faceauthorization.data

data class AuthorizationHttpResponse(
    val status: Int,
    val body: String
)
