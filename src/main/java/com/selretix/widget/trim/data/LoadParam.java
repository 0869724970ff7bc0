/*
 * Bundles the inputs for loading one frame: type, video id, frame time in microseconds, image path
 * and reverse flag, plus an image list, integer frame durations, a gifDuration value and a map of
 * extra bitmaps keyed by integer.
 */
package com.selretix.widget.trim.data;

import java.util.List;
import java.util.Map;

public class LoadParam {
    public int type;
    public int videoId;
    public long frameTimeUs;
    public String imagePath;
    public boolean isReverse;
    public List<String> images;
    public List<Integer> framesDuration;
    public long gifDuration;
    public Map<Integer, Object> extraBitmapMap;

    /**
     * Keeps the list and map references as passed, so later changes the caller makes to them show
     * through this object.
     */
    public LoadParam(int type, int videoId, long frameTimeUs, String imagePath, List<String> images,
                     List<Integer> framesDuration, long gifDuration, boolean isReverse,
                     Map<Integer, Object> extraBitmapMap) {
        this.type = type;
        this.videoId = videoId;
        this.frameTimeUs = frameTimeUs;
        this.imagePath = imagePath;
        this.isReverse = isReverse;
        this.images = images;
        this.framesDuration = framesDuration;
        this.gifDuration = gifDuration;
        this.extraBitmapMap = extraBitmapMap;
    }
}
