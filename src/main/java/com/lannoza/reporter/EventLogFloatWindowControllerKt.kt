/*
 * Keeps only the entries of the selected event type, and applies the category query only when that
 * type is baidu_event.
 */
@file:JvmName("EventLogFloatWindowControllerKt")

package com.lannoza.reporter

internal fun projectEventLogEntries(
    entries: List<EventLogEntry>,
    selectedEventType: String,
    categoryQuery: CategoryQuery,
): List<EventLogEntry> {
    return entries.filter { entry ->
        entry.eventType == selectedEventType &&
            (selectedEventType != Constants.EVENT_TYPE_BAIDU_EVENT || categoryQuery.matches(entry.category))
    }
}
