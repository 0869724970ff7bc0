/*
 * Handles a boolean outcome for UploadVideoActivity by recording which file becomes the effect
 * video and then calling onEffectVideoReady. true selects path and false selects fallbackPath. In
 * both cases the activity's effect video name becomes the file's last path segment, and the local
 * video info, if present, gets the full path. The two branches differ only in the number passed to
 * the UploadVideoTask posted on success.
 */
package unnamed;

import com.selretix.component.dh.entity.LocalVideoInfoEntity;
import com.selretix.component.dh.v.activity.UploadVideoActivity;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UploadVideoResultHandler implements Function1 {
    public final UploadVideoActivity activity;
    public final String path;
    public final String fallbackPath;
    public final int branchIndex;

    public UploadVideoResultHandler(final UploadVideoActivity activity, final String path, final String fallbackPath, final int branchIndex) {
        this.branchIndex = branchIndex;
        this.activity = activity;
        this.path = path;
        this.fallbackPath = fallbackPath;
    }

    @Override
    public final Object invoke(final Object o) {
        // Index 0 posts the task with 2 and every other index posts it with 1. A null or
        // non-Boolean argument fails at the cast or the unboxing below.
        switch (this.branchIndex) {
            default: {
                if (((Boolean) o).booleanValue()) {
                    // File.getName() keeps only the last segment, so "/data/out/clip.mp4" gives
                    // "clip.mp4".
                    this.activity.setEffectVideoName(new File(this.path).getName());
                    final LocalVideoInfoEntity videoInfo = this.activity.getLocalVideoInfo();
                    if (videoInfo != null) {
                        videoInfo.setEffectVideoPath(this.path);
                    }
                    // When already on the UI thread, runOnUiThread runs the task at once, before
                    // onEffectVideoReady. From another thread the task is queued and may run after
                    // onEffectVideoReady.
                    this.activity.runOnUiThread(new UploadVideoTask(1, this.activity));
                    this.activity.onEffectVideoReady();
                }
                else {
                    // No task is posted on this path. The fallback path is stored before the name,
                    // the reverse of the success order.
                    final LocalVideoInfoEntity videoInfo2 = this.activity.getLocalVideoInfo();
                    if (videoInfo2 != null) {
                        videoInfo2.setEffectVideoPath(this.fallbackPath);
                    }
                    this.activity.setEffectVideoName(new File(this.fallbackPath).getName());
                    this.activity.onEffectVideoReady();
                }
                return Unit.INSTANCE;
            }
            case 0: {
                if (((Boolean) o).booleanValue()) {
                    this.activity.setEffectVideoName(new File(this.path).getName());
                    final LocalVideoInfoEntity videoInfo3 = this.activity.getLocalVideoInfo();
                    if (videoInfo3 != null) {
                        videoInfo3.setEffectVideoPath(this.path);
                    }
                    this.activity.runOnUiThread(new UploadVideoTask(2, this.activity));
                    this.activity.onEffectVideoReady();
                }
                else {
                    final LocalVideoInfoEntity videoInfo4 = this.activity.getLocalVideoInfo();
                    if (videoInfo4 != null) {
                        videoInfo4.setEffectVideoPath(this.fallbackPath);
                    }
                    this.activity.setEffectVideoName(new File(this.fallbackPath).getName());
                    this.activity.onEffectVideoReady();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
