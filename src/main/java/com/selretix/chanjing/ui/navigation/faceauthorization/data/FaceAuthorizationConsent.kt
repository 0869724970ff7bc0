/*
 * Holds the consent terms a user must accept, along with their media requirements. isValid accepts
 * them only when the version and text are non-blank and submitUntil parses as an ISO-8601 instant
 * strictly after now; an unparsable deadline counts as expired.
 */
package com.selretix.chanjing.ui.navigation.faceauthorization.data

import java.time.Instant

data class FaceAuthorizationConsent(
    val consentVersion: String,
    val consentText: String,
    val submitUntil: String,
    val mediaRequirements: FaceAuthorizationMediaRequirements
) {
    companion object {
        fun isValid(consent: FaceAuthorizationConsent): Boolean {
            val now = Instant.now()
            return consent.consentVersion.isNotBlank() &&
                consent.consentText.isNotBlank() &&
                runCatching { Instant.parse(consent.submitUntil).isAfter(now) }.getOrDefault(false)
        }
    }
}
