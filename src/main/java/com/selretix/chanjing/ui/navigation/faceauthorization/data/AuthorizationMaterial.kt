/*
 * Pairs a stage string with a material id that may be null.
 */
package com.selretix.chanjing.ui.navigation.faceauthorization.data

internal data class AuthorizationMaterial(
    val stage: String,
    val materialId: String?
)
