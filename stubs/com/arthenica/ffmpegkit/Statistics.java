// Stands in for ffmpeg-kit's com.arthenica.ffmpegkit.Statistics (ffmpeg-kit is not served): how far a command
// has got, as the output time written so far in milliseconds.
package com.arthenica.ffmpegkit;

public class Statistics {
    private final long sessionId;
    private final double time;

    public Statistics(long sessionId, double time) {
        this.sessionId = sessionId;
        this.time = time;
    }

    public long getSessionId() {
        return sessionId;
    }

    public double getTime() {
        return time;
    }
}
