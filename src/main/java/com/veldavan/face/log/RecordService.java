/*
 * Writes the SDK's events and exceptions to the Android system log through one shared instance,
 * under the RecordService tag. Each event becomes one line: the event name followed by key=value
 * pairs.
 */
package com.veldavan.face.log;

import android.util.Log;

/**
 * The face SDK's event log: events (level, name, key/value pairs) and exceptions go to the system log.
 */
public class RecordService {
    private static final String TAG = "RecordService";
    private static final RecordService INSTANCE = new RecordService();

    public static RecordService getInstance() {
        return INSTANCE;
    }

    public static String getStackTraceString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }

    public void recordEvent(int level, String event, String... keyValues) {
        StringBuilder sb = new StringBuilder(event);
        // Reads the arguments two at a time, so a trailing key with no value is dropped:
        // ("a","1","b") after event "evt" gives "evt a=1".
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            sb.append(' ').append(keyValues[i]).append('=').append(keyValues[i + 1]);
        }
        // Shifts the level by two onto Android's priorities and clamps it to VERBOSE..ASSERT
        // (2..7). Level 0 logs at VERBOSE, 3 at WARN, and 9 or more at ASSERT.
        Log.println(Math.max(Log.VERBOSE, Math.min(Log.ASSERT, level + 2)), TAG, sb.toString());
    }

    public void recordException(Throwable throwable) {
        Log.w(TAG, throwable);
    }
}
