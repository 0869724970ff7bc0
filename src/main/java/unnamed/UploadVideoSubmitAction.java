/*
 * Zero-argument action that gathers upload inputs from an UploadVideoActivity and calls
 * UploadVideoActivity.submit. Every kind runs the same steps: read the check ids and audio fields
 * from videoInfo, read the auth and source video paths from the activity, decide whether to clone
 * the voice, then submit with two trailing nulls and 1536. All reads happen at invoke time, so the
 * values are those current on the activity when the action runs, not when it was built.
 */
package unnamed;

import com.selretix.component.dh.entity.LocalVideoInfoEntity;
import com.selretix.component.dh.v.activity.UploadVideoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UploadVideoSubmitAction implements Function0 {
    public final int kind;
    public final UploadVideoActivity activity;

    /**
     * The int sets kind; every branch performs the same submission, so kind does not change the
     * outcome.
     */
    public UploadVideoSubmitAction(int i, UploadVideoActivity uploadVideoActivity) {
        this.kind = i;
        this.activity = uploadVideoActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        UploadVideoActivity uploadVideoActivity = this.activity;
        switch (this.kind) {
            case 0:
                LocalVideoInfoEntity localVideoInfoEntity = uploadVideoActivity.videoInfo;
                // Each videoInfo read is null-guarded on its own; with no videoInfo, every value
                // drawn from the entity becomes null, while the two activity paths are still
                // passed.
                String authVideoCheckId = localVideoInfoEntity != null ? localVideoInfoEntity.getAuthVideoCheckId() : null;
                String str = uploadVideoActivity.authVideoPath;
                String str2 = uploadVideoActivity.sourceVideoPath;
                LocalVideoInfoEntity localVideoInfoEntity2 = uploadVideoActivity.videoInfo;
                String sourceVideoCheckId = localVideoInfoEntity2 != null ? localVideoInfoEntity2.getSourceVideoCheckId() : null;
                // Clone the voice unless the entity says otherwise or already has a main voice id
                boolean cloneVoice = true;
                // videoInfo is re-read at each access instead of once at the start.
                LocalVideoInfoEntity localVideoInfoEntity3 = uploadVideoActivity.videoInfo;
                Boolean isCloneVoice;
                // A non-null isCloneVoice is used as given, even when a main voice id exists. The
                // main voice id is checked only when isCloneVoice or videoInfo is null. Example:
                // isCloneVoice null and main voice id "v1" gives false; a main voice id that is
                // null or "" gives true.
                if (localVideoInfoEntity3 != null && (isCloneVoice = localVideoInfoEntity3.isCloneVoice()) != null) {
                    cloneVoice = isCloneVoice;
                } else {
                    LocalVideoInfoEntity localVideoInfoEntity4 = uploadVideoActivity.videoInfo;
                    if (localVideoInfoEntity4 != null) {
                        String audioMainVoiceId = localVideoInfoEntity4.getAudioMainVoiceId();
                        // An empty main voice id counts as absent, which leaves cloneVoice true.
                        if (audioMainVoiceId != null && audioMainVoiceId.length() > 0) {
                            cloneVoice = false;
                        }
                    }
                }
                LocalVideoInfoEntity localVideoInfoEntity5 = uploadVideoActivity.videoInfo;
                // audioDenoised stays a nullable Integer and is passed as is, null included.
                Integer audioDenoised = localVideoInfoEntity5 != null ? localVideoInfoEntity5.getAudioDenoised() : null;
                LocalVideoInfoEntity localVideoInfoEntity6 = uploadVideoActivity.videoInfo;
                // Argument order: activity, auth check id, auth path, source path, source check
                // id, clone flag, denoise value, main voice id, then two nulls and 1536.
                UploadVideoActivity.submit(uploadVideoActivity, authVideoCheckId, str, str2, sourceVideoCheckId, Boolean.valueOf(cloneVoice), audioDenoised, localVideoInfoEntity6 != null ? localVideoInfoEntity6.getAudioMainVoiceId() : null, null, null, 1536);
                return Unit.INSTANCE;
            // Kind 1 repeats the kind 0 sequence step for step.
            case 1:
                LocalVideoInfoEntity localVideoInfoEntity7 = uploadVideoActivity.videoInfo;
                String authVideoCheckId2 = localVideoInfoEntity7 != null ? localVideoInfoEntity7.getAuthVideoCheckId() : null;
                String str3 = uploadVideoActivity.authVideoPath;
                String str4 = uploadVideoActivity.sourceVideoPath;
                LocalVideoInfoEntity localVideoInfoEntity8 = uploadVideoActivity.videoInfo;
                String sourceVideoCheckId2 = localVideoInfoEntity8 != null ? localVideoInfoEntity8.getSourceVideoCheckId() : null;
                // Same default as kind 0: true unless an explicit flag or a non-empty main voice
                // id says otherwise.
                boolean cloneVoice2 = true;
                LocalVideoInfoEntity localVideoInfoEntity9 = uploadVideoActivity.videoInfo;
                Boolean isCloneVoice2;
                if (localVideoInfoEntity9 != null && (isCloneVoice2 = localVideoInfoEntity9.isCloneVoice()) != null) {
                    cloneVoice2 = isCloneVoice2;
                } else {
                    LocalVideoInfoEntity localVideoInfoEntity10 = uploadVideoActivity.videoInfo;
                    if (localVideoInfoEntity10 != null) {
                        String audioMainVoiceId2 = localVideoInfoEntity10.getAudioMainVoiceId();
                        if (audioMainVoiceId2 != null && audioMainVoiceId2.length() > 0) {
                            cloneVoice2 = false;
                        }
                    }
                }
                LocalVideoInfoEntity localVideoInfoEntity11 = uploadVideoActivity.videoInfo;
                Integer audioDenoised2 = localVideoInfoEntity11 != null ? localVideoInfoEntity11.getAudioDenoised() : null;
                LocalVideoInfoEntity localVideoInfoEntity12 = uploadVideoActivity.videoInfo;
                // Submits with the same argument order and trailing values as kind 0.
                UploadVideoActivity.submit(uploadVideoActivity, authVideoCheckId2, str3, str4, sourceVideoCheckId2, Boolean.valueOf(cloneVoice2), audioDenoised2, localVideoInfoEntity12 != null ? localVideoInfoEntity12.getAudioMainVoiceId() : null, null, null, 1536);
                return Unit.INSTANCE;
            // Any kind other than 0 and 1 also runs the same sequence.
            default:
                LocalVideoInfoEntity localVideoInfoEntity13 = uploadVideoActivity.videoInfo;
                String authVideoCheckId3 = localVideoInfoEntity13 != null ? localVideoInfoEntity13.getAuthVideoCheckId() : null;
                String str5 = uploadVideoActivity.authVideoPath;
                String str6 = uploadVideoActivity.sourceVideoPath;
                LocalVideoInfoEntity localVideoInfoEntity14 = uploadVideoActivity.videoInfo;
                String sourceVideoCheckId3 = localVideoInfoEntity14 != null ? localVideoInfoEntity14.getSourceVideoCheckId() : null;
                boolean cloneVoice3 = true;
                LocalVideoInfoEntity localVideoInfoEntity15 = uploadVideoActivity.videoInfo;
                Boolean isCloneVoice3;
                // Here too, an explicit isCloneVoice takes precedence over the main voice id
                // check.
                if (localVideoInfoEntity15 != null && (isCloneVoice3 = localVideoInfoEntity15.isCloneVoice()) != null) {
                    cloneVoice3 = isCloneVoice3;
                } else {
                    LocalVideoInfoEntity localVideoInfoEntity16 = uploadVideoActivity.videoInfo;
                    if (localVideoInfoEntity16 != null) {
                        String audioMainVoiceId3 = localVideoInfoEntity16.getAudioMainVoiceId();
                        if (audioMainVoiceId3 != null && audioMainVoiceId3.length() > 0) {
                            cloneVoice3 = false;
                        }
                    }
                }
                LocalVideoInfoEntity localVideoInfoEntity17 = uploadVideoActivity.videoInfo;
                Integer audioDenoised3 = localVideoInfoEntity17 != null ? localVideoInfoEntity17.getAudioDenoised() : null;
                LocalVideoInfoEntity localVideoInfoEntity18 = uploadVideoActivity.videoInfo;
                // Same submit call and return of Unit as the other branches.
                UploadVideoActivity.submit(uploadVideoActivity, authVideoCheckId3, str5, str6, sourceVideoCheckId3, Boolean.valueOf(cloneVoice3), audioDenoised3, localVideoInfoEntity18 != null ? localVideoInfoEntity18.getAudioMainVoiceId() : null, null, null, 1536);
                return Unit.INSTANCE;
        }
    }
}
