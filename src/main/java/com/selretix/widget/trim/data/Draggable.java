/*
 * Exposes a span of time in microseconds through its start, end and duration.
 */
package com.selretix.widget.trim.data;

public interface Draggable {
    long getStartTimeUs();

    long getEndTimeUs();

    long getDurationUs();
}
