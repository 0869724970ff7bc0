/*
 * Holds one frame entry: a start time and a duration in microseconds, a video id, and an optional
 * image path and video slice.
 */
package com.selretix.widget.trim.data;

public class FrameItem {
    public int type;
    public long startTimeUs;
    public long durationUs;
    public int videoId;
    public String imagePath;
    public VideoSlice videoSlice;

    /**
     * Stores the path and slice references as given; either may be null.
     */
    public FrameItem(long startTimeUs, long durationUs, int videoId,
                     String imagePath, VideoSlice videoSlice) {
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
        this.videoId = videoId;
        this.imagePath = imagePath;
        this.videoSlice = videoSlice;
    }

    // The third argument is stored as the video id.
    public FrameItem(long startTimeUs, long durationUs, int type) {
        this(startTimeUs, durationUs, type, null, null);
    }

}
