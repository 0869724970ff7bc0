package com.selretix.chanjing.ui.navigation.faceauthorization.data

/** A face-authorization request or response that failed, with the kind of failure and the text to show. */
class FaceAuthorizationException(
    val kind: Kind,
    message: String,
) : Exception(message) {
    enum class Kind {
        VALIDATION,
        REQUEST_FAILED,
        INVALID_RESPONSE,
        PENDING,
        CONSENT_EXPIRED,
    }
}
