/*
 * Two-argument callback, called with a success flag and a message after a crop or trim step in
 * CharacterSetupActivity. It records the output path on the activity's videoInfo and moves the
 * flow on. Kind 0 stores the path as both crop origin video and audio path, then calls
 * onVoiceStepNext whatever the result. Kind 1 stores it as origin audio and calls onNextStepClick.
 * Other kinds log, store origin audio and call onVoiceStepNext. On failure, kinds 1 and above
 * dismiss the loading dialog and show a failure toast instead of advancing.
 */
package unnamed;

import com.selretix.component.dh.entity.LocalVideoInfoEntity;
import com.selretix.component.dh.v.activity.CharacterSetupActivity;
import com.hjq.toast.Toaster;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

public final class CropResultHandler implements Function2 {
    public final int kind;
    public final CharacterSetupActivity activity;
    public final String path;

    /**
     * This two-argument constructor always builds kind 2, which goes to the logging branch.
     */
    public CropResultHandler(String path, CharacterSetupActivity characterSetupActivity) {
        this.kind = 2;
        this.path = path;
        this.activity = characterSetupActivity;
    }

    public CropResultHandler(CharacterSetupActivity characterSetupActivity, String path, int kind) {
        this.kind = kind;
        this.activity = characterSetupActivity;
        this.path = path;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CharacterSetupActivity characterSetupActivity = this.activity;
        String path = this.path;
        boolean success = ((Boolean) obj).booleanValue();
        // message is read only by the default branch, in its failure log.
        String message = (String) obj2;
        switch (this.kind) {
            case 0:
                int i = CharacterSetupActivity.DEFAULT_MODE;
                if (success) {
                    LocalVideoInfoEntity localVideoInfoEntity = characterSetupActivity.videoInfo;
                    // videoInfo may be null; then nothing is recorded, but the step still
                    // advances.
                    if (localVideoInfoEntity != null) {
                        localVideoInfoEntity.setCropOriginVideoPath(path);
                    }
                    LocalVideoInfoEntity localVideoInfoEntity2 = characterSetupActivity.videoInfo;
                    if (localVideoInfoEntity2 != null) {
                        localVideoInfoEntity2.setCropOriginAudioPath(path);
                    }
                    characterSetupActivity.onVoiceStepNext();
                } else {
                    // Kind 0 advances even when the crop failed and leaves videoInfo untouched, so
                    // the next step sees the paths set earlier.
                    characterSetupActivity.onVoiceStepNext();
                }
                return Unit.INSTANCE;
            case 1:
                if (success) {
                    LocalVideoInfoEntity localVideoInfoEntity3 = characterSetupActivity.videoInfo;
                    if (localVideoInfoEntity3 != null) {
                        localVideoInfoEntity3.setOriginAudioPath(path);
                    }
                    characterSetupActivity.onNextStepClick();
                } else {
                    int i2 = CharacterSetupActivity.DEFAULT_MODE;
                    characterSetupActivity.getLoadingDialog().dismiss();
                    Toaster.show("视频处理失败");
                }
                return Unit.INSTANCE;
            default:
                int i3 = CharacterSetupActivity.DEFAULT_MODE;
                if (success) {
                    Timber.Forest forest = Timber.Forest;
                    forest.d("看看裁剪 成功2 outTrimAudioPath:".concat(path));
                    LocalVideoInfoEntity localVideoInfoEntity4 = characterSetupActivity.videoInfo;
                    if (localVideoInfoEntity4 != null) {
                        localVideoInfoEntity4.setOriginAudioPath(path);
                    }
                    characterSetupActivity.onVoiceStepNext();
                } else {
                    Timber.Forest.e("FFmpeg:裁剪失败: " + message);
                    characterSetupActivity.getLoadingDialog().dismiss();
                    Toaster.show("视频处理失败");
                }
                return Unit.INSTANCE;
        }
    }
}
