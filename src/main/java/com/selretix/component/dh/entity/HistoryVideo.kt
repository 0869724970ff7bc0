/*
 * Holds one past video's id, url, name, cover, created value and code, all required.
 */
package com.selretix.component.dh.entity

data class HistoryVideo(
    val id: String,
    val url: String,
    val name: String,
    val cover: String,
    val created: Long,
    val code: String
)
