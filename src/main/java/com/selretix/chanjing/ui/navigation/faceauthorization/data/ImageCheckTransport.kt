package com.selretix.chanjing.ui.navigation.faceauthorization.data

interface ImageCheckTransport {
    val isEnabled: Boolean

    suspend fun submitCheck(request: ImageCheckRequest): ImageCheckResponse

    /** The face-authorization record with this id. */
    suspend fun authorization(taskId: String): FaceAuthorizationRecord
}
