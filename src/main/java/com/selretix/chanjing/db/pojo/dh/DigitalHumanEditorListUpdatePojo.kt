/*
 * Immutable data class whose fields are all non-null; it is held as the person inside
 * DigitalHumanEditorListWriteParams.
 */
package com.selretix.chanjing.db.pojo.dh

data class DigitalHumanEditorListUpdatePojo(
    val id: String,
    val name: String,
    val url: String,
    val picUrl: String,
    val webpUrl: String,
    val width: Int,
    val height: Int,
    val defaultAudioManId: String,
    val gender: String,
    val personType: String,
    val grade: Int,
    val type: String,
    val transparentStatus: Int,
)
