/*
 * Immutable value holding a topic's id, title and tag strings.
 */
package com.selretix.chanjing.ext.rp

data class TopicItem(val id: String, val title: String, val tag: String)
