/*
 * Immutable tag; update time and weight default to zero.
 */
package com.selretix.chanjing.db.pojo.music

data class MusicTag(
    val id: String,
    val name: String,
    val updateTime: Long = 0L,
    val weight: Int = 0
) {
    companion object
}
