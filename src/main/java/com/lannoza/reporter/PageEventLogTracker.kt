/*
 * Builds page enter and leave events and works out how long each page stayed open. Start times are
 * kept in a per-page stack, so repeated starts of the same page pair with stops in last-in order.
 */
package com.lannoza.reporter

import com.lannoza.reporter.entity.Event

import java.util.ArrayDeque

internal class PageEventLogTracker(
    private val timestampProvider: () -> Long = { Utils.currentTimestamp() }
) {
  private val pageStartTimes = linkedMapOf<String, ArrayDeque<Long>>()
  private var currentPageName = ""

  @Synchronized
  fun onPageStart(pageName: String): Event {
    val eventTime = timestampProvider()
    val event = Event(
        0L,
        pageName,
        "page_enter",
        eventTime,
        refer = currentPageName
    )
    pageStartTimes.getOrPut(pageName) { ArrayDeque() }.addLast(eventTime)
    currentPageName = pageName
    return event
  }

  @Synchronized
  fun onPageStop(pageName: String): Event {
    val eventTime = timestampProvider()
    val startTime = pageStartTimes[pageName]?.pollLast()
    // A start at 1000 and a stop at 4500 give 3500. A stop with no start, or a clock that went
    // backwards, gives 0.
    val stayTime = when {
      startTime == null -> 0L
      eventTime >= startTime -> eventTime - startTime
      else -> 0L
    }
    // Empty stacks are removed so the map only holds pages that still have unmatched starts.
    pageStartTimes[pageName]?.let { times ->
      if (times.isEmpty()) {
        pageStartTimes.remove(pageName)
      }
    }
    return Event(
        0L,
        pageName,
        "page_leave",
        eventTime,
        stay_time = stayTime
    )
  }

  @Synchronized
  fun reset() {
    pageStartTimes.clear()
    currentPageName = ""
  }
}
