/*
 * Network side of face authorization: availability and token checks, an account key, suspending
 * POST and GET calls that return status and body, and an upload of a file using an
 * AuthorizationUploadSign.
 */
package com.selretix.chanjing.ui.navigation.faceauthorization.data

import java.io.File

internal interface AuthorizationGateway {
    fun isAvailable(): Boolean
    fun hasToken(): Boolean
    val accountKey: String

    suspend fun requestPost(
        path: String,
        body: Map<String, String>
    ): AuthorizationHttpResponse

    suspend fun requestGet(
        path: String,
        params: Map<String, String>
    ): AuthorizationHttpResponse

    suspend fun uploadFile(
        sign: AuthorizationUploadSign,
        file: File,
        contentType: String
    )
}
