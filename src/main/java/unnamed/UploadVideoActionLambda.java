/*
 * A zero-argument action whose kind decides between two uses. Kinds 0 and 1 pass the stored ints
 * and object to a static LazyGridStateKt or LazyListStateKt function and return its result. Kind 2
 * runs one stage of the upload-video flow on an activity and returns Unit. For kind 2, the step
 * field picks the activity call, and the local video info is read fresh at invocation, so later
 * changes to it are seen.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListPrefetchStrategy;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.foundation.lazy.grid.LazyGridPrefetchStrategy;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;

import com.selretix.component.dh.entity.LocalVideoInfoEntity;
import com.selretix.component.dh.v.activity.UploadVideoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UploadVideoActionLambda implements Function0 {
    // 0: lazy grid state, 1: lazy list state, 2: upload video step action.
    public final int kind;
    public final int step;
    /**
     * Typed Object because kinds 0 and 1 keep a prefetch strategy here rather than an activity.
     */
    public final Object activity;
    public final int flags;

    /**
     * Builds only kind 2. Its parameter order, step then flags then activity, differs from the
     * four-argument constructor, which takes kind last.
     */
    public UploadVideoActionLambda(int i, int i3, UploadVideoActivity uploadVideoActivity) {
        this.kind = 2;
        this.step = i;
        this.activity = uploadVideoActivity;
        this.flags = i3;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        int i3 = this.flags;
        Object obj = this.activity;
        int i4 = this.step;
        switch (i) {
            case 0:
                // Kinds 0 and 1 reuse the fields generically. step and flags become the two int
                // arguments, and activity is cast to a prefetch strategy, so a wrong type throws
                // ClassCastException.
                return LazyGridStateKt.c(i4, i3, (LazyGridPrefetchStrategy) obj);
            case 1:
                return LazyListStateKt.c(i4, i3, (LazyListPrefetchStrategy) obj);
            default:
                UploadVideoActivity uploadVideoActivity = (UploadVideoActivity) obj;
                LocalVideoInfoEntity localVideoInfoEntity;
                // Any step outside 0 to 3 makes no activity call and still returns Unit.
                switch (i4) {
                    case 0:
                        localVideoInfoEntity = uploadVideoActivity.localVideoInfo;
                        // Steps 0 and 3 start the effect-video step with identical arguments. They
                        // differ only in the callback: a retry action built with the flags here,
                        // and a step callback with code 1 in step 3. A missing local video info
                        // gives a null path rather than an error.
                        uploadVideoActivity.startVideoStep(0, 0, i3, localVideoInfoEntity != null ? localVideoInfoEntity.getEffectVideoPath() : null, uploadVideoActivity.effectVideoParam, new UploadVideoRetryAction(uploadVideoActivity, i3, 10));
                        break;
                    case 1:
                        localVideoInfoEntity = uploadVideoActivity.localVideoInfo;
                        // Step 1 uses the auth video path and parameter, and its two leading ints
                        // are 2 and 1 where steps 0 and 3 pass 0 and 0.
                        uploadVideoActivity.startVideoStep(2, 1, i3, localVideoInfoEntity != null ? localVideoInfoEntity.getAuthVideoPath() : null, uploadVideoActivity.authVideoParam, new UploadVideoStepCallback(0, uploadVideoActivity));
                        break;
                    case 2:
                        localVideoInfoEntity = uploadVideoActivity.localVideoInfo;
                        // localVideoInfo is re-read before each getter, and each null check yields
                        // null for that one argument only. The checks are submitted even when the
                        // info is absent.
                        String authVideoCheckId = localVideoInfoEntity != null ? localVideoInfoEntity.getAuthVideoCheckId() : null;
                        String authCheckExtra = uploadVideoActivity.authCheckExtra;
                        String sourceCheckExtra = uploadVideoActivity.sourceCheckExtra;
                        localVideoInfoEntity = uploadVideoActivity.localVideoInfo;
                        String sourceVideoCheckId = localVideoInfoEntity != null ? localVideoInfoEntity.getSourceVideoCheckId() : null;
                        boolean z;
                        localVideoInfoEntity = uploadVideoActivity.localVideoInfo;
                        Boolean isCloneVoice;
                        // An explicit isCloneVoice value wins. For example, false stays false even
                        // when no main voice id is set, and true stays true even when one is.
                        if (localVideoInfoEntity != null && (isCloneVoice = localVideoInfoEntity.isCloneVoice()) != null) {
                            z = isCloneVoice.booleanValue();
                        } else {
                            // Without an explicit flag, clone the voice unless a main voice is already set.
                            localVideoInfoEntity = uploadVideoActivity.localVideoInfo;
                            if (localVideoInfoEntity != null) {
                                String text = localVideoInfoEntity.getAudioMainVoiceId();
                                if (text != null && text.length() > 0) {
                                    z = false;
                                } else {
                                    z = true;
                                }
                            } else {
                                z = true;
                            }
                        }
                        localVideoInfoEntity = uploadVideoActivity.localVideoInfo;
                        // The denoise value and main voice id are passed as read, nulls included.
                        Integer audioDenoised = localVideoInfoEntity != null ? localVideoInfoEntity.getAudioDenoised() : null;
                        localVideoInfoEntity = uploadVideoActivity.localVideoInfo;
                        String audioMainVoiceId = localVideoInfoEntity != null ? localVideoInfoEntity.getAudioMainVoiceId() : null;
                        // 1536 is the default-argument mask for the two trailing nulls.
                        UploadVideoActivity.submitVideoChecks(uploadVideoActivity, authVideoCheckId, authCheckExtra, sourceCheckExtra, sourceVideoCheckId, Boolean.valueOf(z), audioDenoised, audioMainVoiceId, null, null, 1536);
                        break;
                    case 3:
                        localVideoInfoEntity = uploadVideoActivity.localVideoInfo;
                        uploadVideoActivity.startVideoStep(0, 0, i3, localVideoInfoEntity != null ? localVideoInfoEntity.getEffectVideoPath() : null, uploadVideoActivity.effectVideoParam, new UploadVideoStepCallback(1, uploadVideoActivity));
                        break;
                    default:
                        int i5 = UploadVideoActivity.STEP_DEFAULT;
                        break;
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * General constructor for any kind. The third argument must fit the kind: a grid or list
     * prefetch strategy for 0 or 1, and an UploadVideoActivity otherwise, because invoke casts it
     * without checking.
     */
    public UploadVideoActionLambda(int i, int i3, Object obj, int i4) {
        this.kind = i4;
        this.step = i;
        this.flags = i3;
        this.activity = obj;
    }
}
