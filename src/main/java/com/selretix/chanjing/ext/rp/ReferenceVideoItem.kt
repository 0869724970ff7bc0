/*
 * One reference video's id, title, cover URL and play URL, all required.
 */
package com.selretix.chanjing.ext.rp

data class ReferenceVideoItem(
    val id: String,
    val title: String,
    val coverUrl: String,
    val playUrl: String
)
