/*
 * Decides how a Baidu payload is labelled and whether the Pee task may run.
 */
package com.lannoza.reporter

internal fun resolveBaiduEventType(eparams: Map<String, String>): String {
  return when (eparams["a"]) {
    "baidu_event" -> "baidu_event"
    "baidu_pv" -> "baidu_pv"
    else -> {
      // When "a" is missing or unknown, the presence of "e" selects baidu_event.
      if (eparams.containsKey("e")) {
        "baidu_event"
      } else {
        "baidu_pv"
      }
    }
  }
}

internal fun shouldExecutePeeTask(
  debug: Boolean,
  peeEventLogEnabled: Boolean,
  isAppContextInitialized: Boolean
): Boolean {
  // Needs an initialized app context; in debug mode peeEventLogEnabled must also be true, and
  // outside debug that flag is ignored.
  return isAppContextInitialized && !(debug && !peeEventLogEnabled)
}
