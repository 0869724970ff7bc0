/*
 * Immutable record pairing an item's id, url, name, cover, creation timestamp and code.
 */
package com.selretix.chanjing.entity.clone

data class AuthFileHistoryData(
    val id: String,
    val url: String,
    val name: String,
    val cover: String,
    val created: Long,
    val code: String,
)
