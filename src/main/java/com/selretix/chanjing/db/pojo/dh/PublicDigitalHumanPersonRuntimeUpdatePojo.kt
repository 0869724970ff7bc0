/*
 * Holds a person id with optional type fields, each of which may be null.
 */
package com.selretix.chanjing.db.pojo.dh

data class PublicDigitalHumanPersonRuntimeUpdatePojo(
    val id: String,
    val personType: String?,
    val digitalPersonType: Int?,
    val type: String?,
)
