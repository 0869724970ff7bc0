package com.selretix.chanjing.ui.navigation.faceauthorization.data

interface ImageCheckTransport {
    val isEnabled: Boolean

    suspend fun submitCheck(request: ImageCheckRequest): ImageCheckResponse

    @Throws(ImageCheckException::class)
    suspend fun queryCheckResult(checkTaskId: String): ImageCheckResponse?
}
