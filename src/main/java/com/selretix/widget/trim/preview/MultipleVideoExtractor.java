/*
 * Preview frame source for a list of videos that routes its media work through one dedicated
 * decode HandlerThread. Construction resolves a preview folder under the app's external files
 * directory and queues a track-format probe on that thread. Slice tasks then call
 * decodeSliceWithRetry, which reads frames through a single cached MediaMetadataRetriever that is
 * reopened whenever the requested path changes. Pending frame keys and slice ids sit in concurrent
 * queues shared with the task runnables. Listeners are held through weak references.
 */
package com.selretix.widget.trim.preview;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.selretix.widget.trim.data.SliceLoadParam;
import com.selretix.widget.trim.data.VideoInfo;
import com.selretix.widget.trim.data.VideoSlice;
import com.selretix.widget.trim.utils.MediaUtils;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.CommonUtils;
import unnamed.MiscUtils;
import unnamed.MissingViewReporter;
import unnamed.RefreshCreatorHelper;

public class MultipleVideoExtractor implements PreviewProvider {
  public final ActivityManager activityManager;
  public final RxHandler decodeHandler;
  public final CopyOnWriteArrayList<VideoInfo> videoInfos;
  public final String previewDir;
  /**
   * Keys of frames still wanted; a frame task decodes only while its key is present here.
   */
  public final ConcurrentLinkedQueue<String> pendingFrameKeys = new ConcurrentLinkedQueue<>();
  /**
   * Slice ids leave this queue only when their slice decodes without an exception.
   */
  public final ConcurrentLinkedQueue<Integer> pendingSliceIds = new ConcurrentLinkedQueue<>();
  /**
   * Weak references let a listener be garbage-collected without explicit removal; entries are not
   * pruned here, so get() may return null.
   */
  public final CopyOnWriteArrayList<WeakReference<PreviewListener>> previewListeners =
          new CopyOnWriteArrayList<>();
  /**
   * Bounds passed to getScaledFrameAtTime; the returned bitmap fits within them and keeps the
   * aspect ratio of the frame.
   */
  public final int frameWidth = 10;
  public final int frameHeight = 10;
  /**
   * Per-video data filled by the probe task: the MediaFormat of the selected video track.
   */
  public static class VideoExtraInfo {
    public MediaFormat format;
  }
  /**
   * Plain HashMap keyed by resolved path, written by the probe task on the decode thread.
   */
  public final HashMap<String, VideoExtraInfo> videoExtraInfos =
          new HashMap<>();

  /**
   * Single reusable extractor and the path it was opened for; it is replaced when another path is
   * probed and released on shutdown.
   */
  public MediaExtractor mediaExtractor;
  public String currentVideoPath;

  public MultipleVideoExtractor(
          Context context,
          CopyOnWriteArrayList<VideoInfo> videoInfos) {
    super();

    new Handler(Looper.getMainLooper());
    // Every decode task is posted here, and assertDecodeThread compares the caller against this
    // handler's thread.
    decodeHandler = new RxHandler("multi-video-decoder");
    new RxHandler("multi-image-parse").getLooper().quit();

    activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    File externalFilesDir = context.getExternalFilesDir(null);
    String dir;
    // previewDir stays null when external storage is unavailable.
    if (externalFilesDir == null) {
      dir = null;
    } else {
      // The absolute path is kept whether or not mkdirs succeeds.
      File previewFolder = new File(externalFilesDir, ".previewvideos");
      if (!previewFolder.exists()) {
        previewFolder.mkdirs();
      }
      dir = previewFolder.getAbsolutePath();
    }
    previewDir = dir;
    // A null list is reported as a failure, and construction aborts.
    if (videoInfos == null) {
      MissingViewReporter.fail("Video infos should not be null");
      throw null;
    }
    this.videoInfos = videoInfos;

    // 在解码线程中读取每个视频的轨道格式
    decodeHandler.runOnHandlerThread(new MultipleVideoExtractor$6(this));
  }

  @Override
  public final void addPreviewListener(PreviewListener previewListener) {
    // A new weak reference is added on each call, so registering the same listener twice gives two
    // entries.
    WeakReference<PreviewListener> listenerWeakReference =
            new WeakReference<>(previewListener);
    previewListeners.add(listenerWeakReference);
  }

  /**
   * Compares the caller's thread id with the decode looper's thread id and reports a mismatch
   * through MissingViewReporter.error.
   */
  public final void assertDecodeThread() {
    if (Thread.currentThread().getId() != decodeHandler.getLooper().getThread().getId()) {
      MissingViewReporter.error("Decode should be called in decode thread");
    }
  }

  public MediaMetadataRetriever metadataRetriever;
  public String metadataRetrieverPath;
  /**
   * Returns the cached retriever and reopens it only when none exists or the path differs. For
   * example, calls with A then A share one instance, while A then B releases A's retriever and
   * opens one for B. An empty or missing path returns null. A failed setDataSource is only logged,
   * and the new retriever is still cached under that path and returned.
   */
  public final MediaMetadataRetriever getMetadataRetriever(String path) {
    assertDecodeThread();
    if (TextUtils.isEmpty(path) || !CommonUtils.fileExists(path)) return null;
    if (metadataRetriever == null
            || !TextUtils.equals(metadataRetrieverPath, path)) {
      if (metadataRetriever != null) {
        try {
          metadataRetriever.release();
        } catch (IOException e) {
          // If throwRuntime returns, null is returned and the old retriever stays in the field.
          RefreshCreatorHelper.throwRuntime(e);
          return null;
        }
      }
      metadataRetriever = new MediaMetadataRetriever();
      try {
        metadataRetriever.setDataSource(path);
      } catch (Exception e) {
        MiscUtils.logExceptionWithPrefix(
                "error while getMediaMetadataRetrieverForVideo", e, "MultipleVideoExtractor");
      }
      metadataRetrieverPath = path;
    }
    return metadataRetriever;
  }

  /**
   * Decodes every requested timestamp of a slice on the decode thread, from the preview copy when
   * present and otherwise from the source file. Each scaled bitmap is recycled right after
   * decoding. When ActivityManager signals low memory, the loop aborts with an exception, which
   * decodeSliceWithRetry counts as a failed attempt.
   */
  public final void decodeSliceFrames(final SliceLoadParam param) {
    assertDecodeThread();
    final VideoInfo videoInfo = param.videoSlice.getVideoInfo();
    String videoPath = videoInfo.getVideoPath();
    String checkPath = MediaUtils.INSTANCE.createOutputFilePath(previewDir, videoPath);

    MediaMetadataRetriever retriever = getMetadataRetriever(
            !TextUtils.isEmpty(checkPath) && CommonUtils.fileExists(checkPath) ? checkPath : videoPath);
    // Tries the source path once more; if no usable file is found, the slice is skipped.
    if (retriever == null) {
      retriever = getMetadataRetriever(videoInfo.getVideoPath());
    }
    if (retriever == null) return;

    final List<Long> previewFrameTimeUsList = param.frameTimeUsList;
    // A null or empty timestamp list decodes nothing and returns normally, so the caller still
    // removes the slice id.
    if (previewFrameTimeUsList == null || previewFrameTimeUsList.isEmpty()) return;
    final VideoInfo sliceVideoInfo = param.videoSlice.getVideoInfo();

    for (final long frameTimeUs : previewFrameTimeUsList) {
      // Frame index = time / frame duration; for example, 500000 us at 30 fps gives 500000 /
      // 33333.3, which rounds to 15.
      Math.round(frameTimeUs / (1000_000f / sliceVideoInfo.getFrameRate()));
      sliceVideoInfo.getVideoId();

      Bitmap frameBitmap =
              retriever.getScaledFrameAtTime(frameTimeUs, MediaMetadataRetriever.OPTION_CLOSEST,
                      frameWidth, frameHeight);
      // Memory is checked after each frame, and a null activityManager skips the check.
      if (activityManager != null) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        if (memoryInfo.lowMemory) {
          throw null;
        }
      }
      if (frameBitmap != null) {
        frameBitmap.recycle();
      }
    }
  }

  /**
   * Calls decodeSliceFrames up to three times by recursing with currentRetry + 1. Success removes
   * the slice id from pendingSliceIds. After the third failure, at currentRetry 2, the method only
   * walks the live listeners and leaves the id queued. Retries run immediately on the same thread
   * with no delay.
   */
  public final void decodeSliceWithRetry(SliceLoadParam param, int currentRetry) {
    VideoSlice slice = param.videoSlice;
    try {
      decodeSliceFrames(param);
      pendingSliceIds.remove(Integer.valueOf(slice.getSliceId()));
    } catch (Exception e) {
      Log.e("MultipleVideoExtractor", "error while realDecodeVideoSliceFrames,currentRetryCount:"
              + currentRetry + e.toString());
      if (currentRetry >= 2) {
        for (WeakReference<PreviewListener> reference : previewListeners) {
          if (reference.get() != null) {
            slice.getVideoInfo();
          }
        }
      } else {
        decodeSliceWithRetry(param, currentRetry + 1);
      }
    }
  }

  /**
   * Does nothing; the nickname is not stored.
   */
  @Override
  public void setNickName(String nickName) {

  }

  /**
   * Always returns null; this provider supplies no trailer bitmap.
   */
  @Override
  public Bitmap getTrailerPreview() {
    return null;
  }
}
