/*
 * Holds an immutable, serializable record of a custom human's details, where only personId is
 * required and every other field takes an empty or null default.
 */
package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

/**
 * The nullable status and capability fields default to null rather than zero or false, so a
 * decoded record can tell a missing value from an explicit false.
 */
@Serializable
data class CustomHumanDetailSnapshot(
    val personId: String,
    val name: String = "",
    val picUrl: String = "",
    val width: Int = 0,
    val height: Int = 0,
    val gender: String = "",
    val audioManId: String = "",
    val defaultAudioManId: String = "",
    val audioReason: String = "",
    val newVideo: String = "",
    val transparentStatus: Int? = null,
    val canFigureExtend: Boolean? = null,
    val disableReasonText: String? = null,
    val canFaceSwap: Boolean? = null,
    val canChangeAction: Boolean? = null,
    val canChangeClothes: Boolean? = null,
    val canChangeBackground: Boolean? = null,
    val disableReasons: Map<String, String> = emptyMap(),
    val figures: List<CustomHumanFigureSnapshot> = emptyList()
)
