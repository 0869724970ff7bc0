/*
 * Plain holder with no JsonClass annotation, where auth_type defaults to "record" and auth_text_id
 * to null.
 */
package com.selretix.component.dh.entity

data class CheckAuthVideoParams(
    val file: String? = "",
    val name: String? = "",
    val auth_type: String? = "record",
    val auth_text_id: Int? = null
)
