// Stands in for ffmpeg-kit's com.arthenica.ffmpegkit.MediaInformation (ffmpeg-kit is not served): the
// streams a probe found in a file.
package com.arthenica.ffmpegkit;

import java.util.List;

public class MediaInformation {
    private final List<StreamInformation> streams;

    public MediaInformation(List<StreamInformation> streams) {
        this.streams = streams;
    }

    public List<StreamInformation> getStreams() {
        return streams;
    }
}
