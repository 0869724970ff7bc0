/*
 * Decode-thread task that probes each video in the extractor's list and caches the format of its
 * video track, keyed by the resolved path. For every entry it prefers an existing preview copy and
 * skips paths that are already cached. It reuses the extractor's single MediaExtractor when that
 * extractor already points at the path, and replaces it otherwise. The first track whose MIME type
 * begins with video/ is selected and its format stored. A zero frame rate on the VideoInfo is then
 * filled in from that format.
 */
package com.selretix.widget.trim.preview;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.text.TextUtils;
import android.util.Log;

import com.selretix.widget.trim.data.VideoInfo;
import com.selretix.widget.trim.utils.MediaUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.text.StringsKt;

import unnamed.CommonUtils;

class MultipleVideoExtractor$6 implements Runnable {
    public final MultipleVideoExtractor extractor;

    public MultipleVideoExtractor$6(MultipleVideoExtractor multipleVideoExtractor) {
        this.extractor = multipleVideoExtractor;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MultipleVideoExtractor multipleVideoExtractor = this.extractor;
        CopyOnWriteArrayList<VideoInfo> videoInfos = multipleVideoExtractor.videoInfos;
        HashMap<String, MultipleVideoExtractor.VideoExtraInfo> videoExtraInfos = multipleVideoExtractor.videoExtraInfos;
        // Iterates a snapshot of the copy-on-write list, so videos added during this pass are not
        // seen until a later run.
        for (VideoInfo videoInfo : videoInfos) {
            String videoPath = videoInfo.getVideoPath();
            String checkPath = MediaUtils.INSTANCE.createOutputFilePath(multipleVideoExtractor.previewDir, videoPath);
            if (!TextUtils.isEmpty(checkPath) && CommonUtils.fileExists(checkPath)) {
                videoPath = checkPath;
            }
            // Already probed paths are skipped, so a rerun opens only videos that are not cached
            // yet.
            if (videoExtraInfos.containsKey(videoPath)) {
                continue;
            }
            multipleVideoExtractor.assertDecodeThread();
            MediaExtractor mediaExtractorForVideo;
            if (!TextUtils.isEmpty(videoPath) && CommonUtils.fileExists(videoPath)) {
                // The extractor is reopened only when none exists or it was opened for another
                // path; consecutive entries with the same path share one extractor.
                if (multipleVideoExtractor.mediaExtractor == null || !TextUtils.equals(multipleVideoExtractor.currentVideoPath, videoPath)) {
                    MediaExtractor mediaExtractor = multipleVideoExtractor.mediaExtractor;
                    if (mediaExtractor != null) {
                        mediaExtractor.release();
                    }
                    multipleVideoExtractor.mediaExtractor = new MediaExtractor();
                    try {
                        // A failed setDataSource is only logged; the path is still recorded as
                        // current, and the extractor is still handed to the track probe below.
                        multipleVideoExtractor.mediaExtractor.setDataSource(videoPath);
                    } catch (IOException e) {
                        Log.e("MultipleVideoExtractor", "error while getMediaExtractorForVideo" + e);
                    }
                    multipleVideoExtractor.currentVideoPath = videoPath;
                }
                mediaExtractorForVideo = multipleVideoExtractor.mediaExtractor;
            } else {
                mediaExtractorForVideo = null;
            }
            if (mediaExtractorForVideo != null) {
                // -1 means no video track was found; it also stays -1 if reading the track formats
                // throws.
                int videoTrackIndex = -1;
                try {
                    int trackCount = mediaExtractorForVideo.getTrackCount();
                    for (int i = 0; i < trackCount; i++) {
                        String mime = mediaExtractorForVideo.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                        // Case-sensitive prefix match: video/avc matches, while audio/mp4a-latm
                        // does not.
                        if (!TextUtils.isEmpty(mime) && StringsKt.startsWith(mime, "video/", false)) {
                            videoTrackIndex = i;
                            break;
                        }
                    }
                } catch (Exception e) {
                    Log.e("MediaUtils", "error while select video track");
                }
                if (videoTrackIndex >= 0) {
                    try {
                        mediaExtractorForVideo.selectTrack(videoTrackIndex);
                    } catch (IllegalArgumentException e) {
                        // 选轨失败时仍继续读取该轨道的格式
                    }
                }
                if (videoTrackIndex >= 0) {
                    MultipleVideoExtractor.VideoExtraInfo videoExtraInfo = new MultipleVideoExtractor.VideoExtraInfo();
                    videoExtraInfo.format = mediaExtractorForVideo.getTrackFormat(videoTrackIndex);
                    if (videoExtraInfo.format.containsKey(MediaFormat.KEY_ROTATION)) {
                        videoExtraInfo.format.getInteger(MediaFormat.KEY_ROTATION);
                    } else {
                        videoInfo.getRotation();
                    }
                    // Only a zero frame rate is overwritten. The format may hold the rate as an
                    // int or a float, and getInteger raises ClassCastException on a float. For
                    // example, a stored 29.97f fails the int read, and getFloat then yields 29.97.
                    if (videoInfo.getFrameRate() == 0.0f && videoExtraInfo.format.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                        try {
                            videoInfo.setFrameRate(videoExtraInfo.format.getInteger(MediaFormat.KEY_FRAME_RATE));
                        } catch (ClassCastException e) {
                            videoInfo.setFrameRate(videoExtraInfo.format.getFloat(MediaFormat.KEY_FRAME_RATE));
                        }
                    }
                    // Only videos with a video track are cached, so a video without one is probed
                    // again on every run.
                    videoExtraInfos.put(videoPath, videoExtraInfo);
                }
            }
        }
    }
}
