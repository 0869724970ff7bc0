/*
 * Holds one log record: time, priority, optional tag, message and optional throwable.
 */
package com.selretix.chanjing.app.kit

data class LogItem(
    val time: Long,
    val priority: Int,
    val tag: String?,
    val message: String,
    val t: Throwable?)
