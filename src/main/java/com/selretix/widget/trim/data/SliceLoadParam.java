/*
 * Pairs one video slice with a growing list of frame times in microseconds; toString summarises
 * the slice id, its range and the number of times collected.
 */
package com.selretix.widget.trim.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Frame times of a video slice that need to be loaded.
 */
public class SliceLoadParam {
    public VideoSlice videoSlice;
    /**
     * Starts empty and keeps times in insertion order; duplicates are not filtered.
     */
    public List<Long> frameTimeUsList = new ArrayList<>();

    public SliceLoadParam(VideoSlice videoSlice) {
        this.videoSlice = videoSlice;
    }

    public void addFrameTimeUs(long frameTimeUs) {
        frameTimeUsList.add(frameTimeUs);
    }

    public void clear() {
        frameTimeUsList.clear();
    }

    /**
     * Reads the slice on every call, so a null slice makes this throw a NullPointerException.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("sliceId=" + videoSlice.getSliceId());
        sb.append(", range=" + videoSlice.getBegin() + "-" + videoSlice.getEnd());
        sb.append(", frameSize=" + frameTimeUsList.size());
        sb.append("}");
        return sb.toString();
    }
}
