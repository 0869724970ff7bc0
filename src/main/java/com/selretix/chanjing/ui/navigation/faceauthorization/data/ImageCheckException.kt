package com.selretix.chanjing.ui.navigation.faceauthorization.data

/** An image check that did not pass, with the ids the service returned so the task can be queried again. */
class ImageCheckException(
    val kind: Kind,
    message: String,
    val traceId: String? = null,
    val checkTaskId: String? = null,
    val authorizationId: String? = null,
    val businessCode: Long? = null,
) : Exception(message) {
    enum class Kind {
        PENDING,
        AUTHORIZATION_PROCESSING,
        AUTHORIZATION_REQUIRED,
        REJECTED,
        INVALID_RESPONSE,
        FAILED,
    }

    /** The image itself was refused, so only another image can pass. */
    val requiresImageReplacement: Boolean
        get() = kind == Kind.REJECTED

    /** The face in the image did not match the authorized person (business code 50016). */
    val isMatchFailure: Boolean
        get() = businessCode == 50016L
}
