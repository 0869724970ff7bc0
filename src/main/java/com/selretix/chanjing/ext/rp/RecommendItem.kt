/*
 * Pairs a tag with content text; both default to empty.
 */
package com.selretix.chanjing.ext.rp

data class RecommendItem(
    val tag: String = "",
    val content: String = ""
)
