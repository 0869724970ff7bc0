/*
 * Immutable song record; only id and name lack empty or zero defaults.
 */
package com.selretix.chanjing.db.pojo.music

data class MusicPojo(
    val id: String,
    val name: String,
    val author: String = "",
    val url: String = "",
    val duration: Int = 0,
    val categories: List<String> = emptyList()
) {
    companion object
}
