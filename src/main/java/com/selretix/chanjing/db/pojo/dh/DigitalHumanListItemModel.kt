/*
 * Row data for a list of digital humans; previewUrl may be null.
 */
package com.selretix.chanjing.db.pojo.dh

data class DigitalHumanListItemModel(
    val id: String,
    val name: String,
    val previewUrl: String?,
    private val isCustom: Boolean
)
