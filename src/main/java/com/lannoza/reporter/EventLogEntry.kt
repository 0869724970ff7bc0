/*
 * One logged event as held for filtering and display in the event log window.
 */
package com.lannoza.reporter

internal data class EventLogEntry(
    val sequence: Long,
    val eventType: String,
    val category: String?,
    val displayText: String,
)
