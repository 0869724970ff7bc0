/*
 * Decode-thread task that pulls one scaled frame at a given timestamp, but only while that frame's
 * key is still waiting in the extractor's pending-frame queue. It prefers a preview copy under the
 * extractor's preview directory when that file exists and otherwise uses the source path. Either
 * way it goes through the extractor's single cached MediaMetadataRetriever. Any exception is
 * logged, and then the registered weak listener references are walked.
 */
package com.selretix.widget.trim.preview;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Log;

import com.selretix.widget.trim.data.VideoInfo;
import com.selretix.widget.trim.utils.MediaUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ListIterator;
import java.util.concurrent.ConcurrentLinkedQueue;

class MultipleVideoExtractor$4 implements Runnable {
    public final MultipleVideoExtractor extractor;
    public final long frameTimeUs;
    public final String frameKey;
    public final VideoInfo info;


    public MultipleVideoExtractor$4(MultipleVideoExtractor multipleVideoExtractor, VideoInfo videoInfo, long frameTimeUs, String frameKey, boolean z) {
        this.extractor = multipleVideoExtractor;
        this.info = videoInfo;
        this.frameTimeUs = frameTimeUs;
        this.frameKey = frameKey;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MultipleVideoExtractor extractor = this.extractor;
        try {
            long frameTimeUs = this.frameTimeUs;
            String frameKey = this.frameKey;
            extractor.assertDecodeThread();
            VideoInfo videoInfo = this.info;
            if (videoInfo == null) {
                return;
            }
            String videoPath = videoInfo.getVideoPath();
            // The preview copy is used only when its derived path is non-empty and the file exists
            // on disk.
            String checkPath = MediaUtils.INSTANCE.createOutputFilePath(extractor.previewDir, videoPath);
            MediaMetadataRetriever retriever = extractor.getMetadataRetriever(
                    (!TextUtils.isEmpty(checkPath) && new File(checkPath).exists()) ? checkPath : videoPath);
            // Null means the chosen path is empty or missing, so nothing is decoded.
            if (retriever == null) {
                return;
            }
            videoInfo.getVideoId();
            // 只解码仍在等待队列中的帧
            ConcurrentLinkedQueue<String> pendingFrameKeys = extractor.pendingFrameKeys;
            // A key that is no longer in the pending queue skips the decode entirely; contains
            // scans the concurrent queue linearly.
            if (pendingFrameKeys.contains(frameKey)) {
                // OPTION_CLOSEST picks the frame nearest frameTimeUs, which need not be a sync
                // frame, and scales it to fit the extractor's frame size.
                if (retriever.getScaledFrameAtTime(frameTimeUs, MediaMetadataRetriever.OPTION_CLOSEST,
                        extractor.frameWidth, extractor.frameHeight) != null) {
                    throw null;
                }
                pendingFrameKeys.remove(frameKey);
            }
        } catch (Exception e) {
            // Failures are only logged; each weak reference is dereferenced in order, and cleared
            // ones yield null.
            Log.e("MultipleVideoExtractor", "error while decodeSingleFrameByPts " + e);
            ListIterator<WeakReference<PreviewProvider.PreviewListener>> iterator =
                    extractor.previewListeners.listIterator();
            while (iterator.hasNext()) {
                iterator.next().get();
            }
        }
    }
}
