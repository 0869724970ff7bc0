/*
 * Sealed set of loading, error and success states, each holding its own data, so a when over them
 * must cover all three.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.screen

sealed interface GenerationFrontContent {
    data class Loading(val key: String) : GenerationFrontContent

    data class Error(val message: String) : GenerationFrontContent

    data class Success(val taskId: String, val imageUrl: String, val aspectRatio: String) : GenerationFrontContent
}
