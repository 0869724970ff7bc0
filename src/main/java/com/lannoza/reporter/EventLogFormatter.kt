/*
 * Turns events into single-line log text: a type label, a full-width colon, and the event's JSON
 * with event_time shown as an HH:mm:ss clock time. Reporter events take their time from the event
 * itself. Baidu payloads take the time from now.
 */
package com.lannoza.reporter

import com.lannoza.reporter.entity.Event

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

import org.json.JSONObject

internal object EventLogFormatter {
  private val timeFormatter = DateTimeFormatter.ofPattern("HH:mm:ss", Locale.ROOT)

  fun formatReporterEvent(
    event: Event,
    zoneId: ZoneId = ZoneId.systemDefault()
  ): String {
    val eventJson = event.toJsonObj()
    // event_time is read as epoch seconds and overwrites the event_time key in the JSON.
    val eventTimeText = timeFormatter.format(Instant.ofEpochSecond(event.event_time).atZone(zoneId))
    eventJson.put("event_time", eventTimeText)
    return "${event.event_type}：$eventJson"
  }

  fun formatBaiduEvent(
    payloadJson: String,
    now: Instant = Instant.now(),
    zoneId: ZoneId = ZoneId.systemDefault()
  ): String {
    // A payload that is not a JSON object is kept as a string under a payload key instead of
    // failing.
    val payloadObject = try {
      JSONObject(payloadJson)
    } catch (e: Exception) {
      JSONObject().put("payload", payloadJson)
    }
    val eventTimeText = timeFormatter.format(now.atZone(zoneId))
    payloadObject.put("event_time", eventTimeText)
    return "baidu_event：$payloadObject"
  }
}
