/*
 * Immutable pair of a numeric id and its text.
 */
package com.selretix.chanjing.entity.clone

data class AuthTextData(
    val id: Int,
    val text: String,
)
