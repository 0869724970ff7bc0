// Stands in for ffmpeg-kit's com.arthenica.ffmpegkit.FFmpegSession (ffmpeg-kit is not served): one ffmpeg
// command and the callback told when it ends.
package com.arthenica.ffmpegkit;

public class FFmpegSession extends Session {
    private final FFmpegSessionCompleteCallback completeCallback;

    private FFmpegSession(String[] arguments, FFmpegSessionCompleteCallback completeCallback) {
        super(arguments);
        this.completeCallback = completeCallback;
    }

    public static FFmpegSession create(String[] arguments) {
        return new FFmpegSession(arguments, null);
    }

    public static FFmpegSession create(String[] arguments, FFmpegSessionCompleteCallback completeCallback) {
        return new FFmpegSession(arguments, completeCallback);
    }

    public FFmpegSessionCompleteCallback getCompleteCallback() {
        return completeCallback;
    }
}
