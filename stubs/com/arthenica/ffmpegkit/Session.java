// Stands in for the session state ffmpeg-kit's sessions share (ffmpeg-kit is not served): the arguments, the
// log lines, the return code and the cancel request of one command.
package com.arthenica.ffmpegkit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public abstract class Session {
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    private final long sessionId = NEXT_ID.getAndIncrement();
    private final String[] arguments;
    private final List<String> logs = new ArrayList<>();
    private volatile ReturnCode returnCode;
    private volatile String failStackTrace;
    private volatile boolean cancelRequested;

    protected Session(String[] arguments) {
        this.arguments = arguments;
    }

    public long getSessionId() {
        return sessionId;
    }

    public String[] getArguments() {
        return arguments;
    }

    public ReturnCode getReturnCode() {
        return returnCode;
    }

    public String getFailStackTrace() {
        return failStackTrace;
    }

    public String getAllLogsAsString() {
        synchronized (logs) {
            return String.join("\n", logs);
        }
    }

    public String getOutput() {
        return getAllLogsAsString();
    }

    public boolean isCancelRequested() {
        return cancelRequested;
    }

    public void addLog(String line) {
        synchronized (logs) {
            logs.add(line);
        }
    }

    void cancel() {
        cancelRequested = true;
    }

    void complete(ReturnCode returnCode, String failStackTrace) {
        this.failStackTrace = failStackTrace;
        this.returnCode = returnCode;
    }
}
