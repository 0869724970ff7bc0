/*
 * Holds one page of authorization records plus the server's total count.
 */
package com.selretix.chanjing.ui.navigation.faceauthorization.data

data class FaceAuthorizationPage(
    val items: List<FaceAuthorizationRecord>,
    val total: Int,
)
