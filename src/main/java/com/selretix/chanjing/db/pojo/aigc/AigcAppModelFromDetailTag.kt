/*
 * Carries the same fields as AigcApp for tags taken from a detail response, but makeBtnText has no
 * default.
 */
package com.selretix.chanjing.db.pojo.aigc

data class AigcAppModelFromDetailTag(
    val id: String,
    val name: String,
    val cover: String,
    val logo: String,
    val inputType: Int,
    val contentType: String,
    val prompt: List<String>,
    val tagCode: String,
    val modelCode: String?,
    val makeBtnText: String
)
