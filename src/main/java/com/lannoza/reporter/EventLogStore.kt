/*
 * Keeps the most recent log entries in a bounded, lock-guarded queue and gives each entry an
 * increasing id. snapshot returns a copy, so readers never see later changes.
 */
package com.lannoza.reporter

internal class EventLogStore(
    private val capacity: Int = DEFAULT_CAPACITY
) {
  private val lock = Any()
  private val entries = ArrayDeque<EventLogEntry>()
  /**
   * clear does not reset this, so ids keep growing across clears.
   */
  private var nextEntryId = 1L

  init {
    require(capacity > 0) { "capacity must be greater than 0" }
  }

  fun append(eventType: String, category: String?, displayText: String): EventLogEntry {
    return synchronized(lock) {
      val entry = EventLogEntry(
          nextEntryId++,
          eventType,
          category,
          displayText
      )
      // With capacity 3, the fourth append evicts id 1.
      if (entries.size >= capacity) {
        entries.removeFirst()
      }
      entries.addLast(entry)
      entry
    }
  }

  fun snapshot(): List<EventLogEntry> {
    return synchronized(lock) {
      entries.toList()
    }
  }

  fun clear() {
    synchronized(lock) {
      entries.clear()
    }
  }

  companion object {
    const val DEFAULT_CAPACITY = 1000
  }
}
