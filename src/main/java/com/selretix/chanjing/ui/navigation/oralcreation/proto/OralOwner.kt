/*
 * Draft owner by user and space; a blank userId fails require.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.proto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OralOwner(val userId: String, val spaceId: String) { init { require(userId.isNotBlank()) } }
