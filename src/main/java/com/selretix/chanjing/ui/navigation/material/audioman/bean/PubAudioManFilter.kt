/*
 * Immutable filter state: two flags, an optional boy value, and scene names.
 */
package com.selretix.chanjing.ui.navigation.material.audioman.bean

data class PubAudioManFilter(
    val enable: Boolean = false,
    val uiShow: Boolean = false,
    val boy: Boolean? = null,
    val sceneNames: List<String> = listOf()
)
