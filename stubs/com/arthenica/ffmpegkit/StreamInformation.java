// Stands in for ffmpeg-kit's com.arthenica.ffmpegkit.StreamInformation (ffmpeg-kit is not served): one stream
// of a probed file and its type ("audio", "video", "subtitle" or "data").
package com.arthenica.ffmpegkit;

public class StreamInformation {
    private final String type;

    public StreamInformation(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
