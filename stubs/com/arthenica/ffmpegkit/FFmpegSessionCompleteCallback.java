// Stands in for ffmpeg-kit's com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback (ffmpeg-kit is not served):
// called once a command has ended.
package com.arthenica.ffmpegkit;

public interface FFmpegSessionCompleteCallback {
    void apply(FFmpegSession session);
}
