// Stands in for ffmpeg-kit's com.arthenica.ffmpegkit.MediaInformationSession (ffmpeg-kit is not served): one
// ffprobe command and the information it found.
package com.arthenica.ffmpegkit;

public class MediaInformationSession extends Session {
    private volatile MediaInformation mediaInformation;

    private MediaInformationSession(String[] arguments) {
        super(arguments);
    }

    public static MediaInformationSession create(String[] arguments) {
        return new MediaInformationSession(arguments);
    }

    public MediaInformation getMediaInformation() {
        return mediaInformation;
    }

    public void setMediaInformation(MediaInformation mediaInformation) {
        this.mediaInformation = mediaInformation;
    }
}
