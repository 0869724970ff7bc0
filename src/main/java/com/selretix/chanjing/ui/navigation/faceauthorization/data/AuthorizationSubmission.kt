/*
 * Identifies one submission by its material, consent version and idempotency key.
 */
package com.selretix.chanjing.ui.navigation.faceauthorization.data

internal data class AuthorizationSubmission(
    val materialId: String,
    val consentVersion: String,
    val key: String
)
