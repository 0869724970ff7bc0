/*
 * Holds one optional id that defaults to an empty string.
 */
package com.selretix.component.dh.entity

data class CheckVideoCommonEntity(
    val id: String? = ""
)
