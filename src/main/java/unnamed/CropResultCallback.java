/*
 * Handles the outcome of a crop from a success flag and an error message. On success it records
 * the cropped video and audio paths on the activity's video info, and then it always moves the
 * activity forward. The two constructors share fields and differ only in argument order, which
 * fixes the mode: mode 0 continues with onNextStepClick and mode 1 with onVoiceStepNext. Failure
 * is only logged, so the next step still runs with no crop paths recorded.
 */
package unnamed;

import com.selretix.component.dh.entity.LocalVideoInfoEntity;
import com.selretix.component.dh.v.activity.CharacterSetupActivity;
import com.dorratro.labcv.core.config.MediaSourceConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

/**
 * Receives the result of a video crop (success flag and error message) and stores the cropped paths.
 */
public final class CropResultCallback implements Function2 {

    /**
     * 0 when built with the activity first and 1 when built with the paths first; nothing else
     * sets it.
     */
    public final int mode;

    public final CharacterSetupActivity activity;

    public final String videoPath;

    public final String audioPath;

    public CropResultCallback(CharacterSetupActivity characterSetupActivity, String videoPath, String audioPath) {
        this.mode = 0;
        this.activity = characterSetupActivity;
        this.videoPath = videoPath;
        this.audioPath = audioPath;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MediaSourceConfig missingConfig = null;
        CharacterSetupActivity characterSetupActivity = this.activity;
        String outAudioPath = this.audioPath;
        String outTrimVideoPath = this.videoPath;
        // obj must be a Boolean and obj2 a String. The paths stored are the ones captured at
        // construction, not anything taken from the arguments.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        String errorMessage = (String) obj2;
        switch (this.mode) {
            case 0:
                if (booleanValue) {
                    LocalVideoInfoEntity localVideoInfoEntity = characterSetupActivity.videoInfo;
                    // The video info may be null, in which case no path is stored but the step
                    // still advances.
                    if (localVideoInfoEntity != null) {
                        localVideoInfoEntity.setCropOriginVideoPath(outTrimVideoPath);
                    }
                    MediaSourceConfig mediaSourceConfig = characterSetupActivity.mediaSourceConfig;
                    // The audio path is stored only when the media config reports audio, so a
                    // video-only source keeps no audio crop path.
                    if ((mediaSourceConfig != null ? mediaSourceConfig : missingConfig).isHasAudio()) {
                        LocalVideoInfoEntity localVideoInfoEntity2 = characterSetupActivity.videoInfo;
                        if (localVideoInfoEntity2 != null) {
                            localVideoInfoEntity2.setCropOriginAudioPath(outAudioPath);
                        }
                    }
                } else {
                    int defaultMode = CharacterSetupActivity.DEFAULT_MODE;
                    // A failure logs the message under the FFmpeg tag and does not stop the next
                    // step below.
                    Timber.Forest.tag("FFmpeg").e("裁剪失败: " + errorMessage);
                }
                // Runs after both success and failure.
                characterSetupActivity.onNextStepClick();
                return Unit.INSTANCE;
            default:
                int defaultMode2 = CharacterSetupActivity.DEFAULT_MODE;
                // Follows the same storing rules as mode 0, preceded by debug logs of both output
                // paths.
                if (booleanValue) {
                    Timber.Forest forest = Timber.Forest;
                    forest.d("看看裁剪 成功1 outTrimVideoPath:".concat(outTrimVideoPath));
                    forest.d("看看裁剪 成功1 outTrimAudioPath:".concat(outAudioPath));
                    LocalVideoInfoEntity localVideoInfoEntity3 = characterSetupActivity.videoInfo;
                    if (localVideoInfoEntity3 != null) {
                        localVideoInfoEntity3.setCropOriginVideoPath(outTrimVideoPath);
                    }
                    MediaSourceConfig mediaSourceConfig2 = characterSetupActivity.mediaSourceConfig;
                    if ((mediaSourceConfig2 != null ? mediaSourceConfig2 : missingConfig).isHasAudio()) {
                        LocalVideoInfoEntity localVideoInfoEntity4 = characterSetupActivity.videoInfo;
                        if (localVideoInfoEntity4 != null) {
                            localVideoInfoEntity4.setCropOriginAudioPath(outAudioPath);
                        }
                    }
                } else {
                    // Unlike mode 0, the error is logged without a Timber tag; the tag text is
                    // part of the message instead.
                    Timber.Forest.e("FFmpeg:裁剪失败: " + errorMessage);
                }
                // Mode 1 continues to the voice step instead of the plain next step.
                characterSetupActivity.onVoiceStepNext();
                return Unit.INSTANCE;
        }
    }

    /**
     * The paths-first argument order selects mode 1.
     */
    public CropResultCallback(String videoPath, String audioPath, CharacterSetupActivity characterSetupActivity) {
        this.mode = 1;
        this.videoPath = videoPath;
        this.audioPath = audioPath;
        this.activity = characterSetupActivity;
    }
}
