/*
 * Same fields as DigitalHumanEditorListUpdatePojo, except that all but id, name and
 * transparentStatus are nullable, so a partial record fits.
 */
package com.selretix.chanjing.db.pojo.dh

data class DigitalHumanEditorRuntimeUpdatePojo(
    val id: String,
    val name: String,
    val url: String?,
    val picUrl: String?,
    val webpUrl: String?,
    val width: Int?,
    val height: Int?,
    val defaultAudioManId: String?,
    val gender: String?,
    val personType: String?,
    val grade: Int?,
    val type: String?,
    val transparentStatus: Int,
)
