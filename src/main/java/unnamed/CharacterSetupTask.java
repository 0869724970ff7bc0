/*
 * Runnable steps for CharacterSetupActivity, chosen by kind, that start media playback and set up
 * audio switching. Kind 0 checks the activity's media source when it is a VideoSourceProxy: a
 * VideoSourceImpl plays at once, while an ExoVideoSourceImpl posts kind 1 to the UI thread. Kind 1
 * prepares the ExoPlayer source and stores audioSourceIndex from the voice detection result, and
 * kind 2 hands that index to the audio switcher. Any other kind slides the player button in while
 * nothing is playing.
 */
package unnamed;

import com.selretix.component.dh.databinding.ActivityCharacterBinding;
import com.selretix.component.dh.utils.SlideAnimator;
import com.selretix.component.dh.utils.audio.AudioAnalysisUtil;
import com.selretix.component.dh.v.activity.CharacterSetupActivity;
import com.selretix.lib_utils.ext.ViewExtKt;
import com.dorratro.labcv.core.imgsrc.MediaSourceProvider;
import com.dorratro.labcv.core.imgsrc.video.ExoVideoSourceImpl;
import com.dorratro.labcv.core.imgsrc.video.VideoSourceImpl;
import com.dorratro.labcv.core.imgsrc.video.VideoSourceProxy;

public final class CharacterSetupTask implements Runnable {
    public final int kind;
    public final CharacterSetupActivity activity;

    public CharacterSetupTask(CharacterSetupActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                int stableFlag = CharacterSetupActivity.stableFlag;
                MediaSourceProvider provider = activity.mediaSourceProvider;
                // Nothing happens unless the provider is a VideoSourceProxy, and both branches
                // below also need canPlay to be true.
                if (provider instanceof VideoSourceProxy) {
                    if (provider instanceof VideoSourceImpl) {
                        if (activity.canPlay) {
                            VideoSourceImpl impl = (VideoSourceImpl) provider;
                            String media = activity.mediaSourceConfig.getMedia();
                            activity.mediaSourceConfig.getAudioPath();
                            impl.play(media, activity);
                        }
                    } else if (provider instanceof ExoVideoSourceImpl && activity.canPlay) {
                        // The ExoPlayer source has to be set up on the UI thread.
                        activity.runOnUiThread(new CharacterSetupTask(activity, 1));
                    }
                }
                return;
            }
            case 1: {
                int stableFlag = CharacterSetupActivity.stableFlag;
                ((ExoVideoSourceImpl) activity.mediaSourceProvider).setExoPlayer(activity.exoPlayer);
                ExoVideoSourceImpl impl = (ExoVideoSourceImpl) activity.mediaSourceProvider;
                String media = activity.mediaSourceConfig.getMedia();
                activity.mediaSourceConfig.getAudioPath();
                impl.prepare(media, activity);
                AudioAnalysisUtil.VoiceDetectionResult result = activity.voiceDetectionResult;
                // Example: hasVoice with 12 seconds gives index 0, while exactly 10 seconds or no
                // voice gives index 1 and sets the switch button's drawable state off. A null
                // result also gives 1 but leaves the button untouched.
                if (result != null) {
                    // Voice longer than 10 seconds selects the first source, anything else the second.
                    if (result.getHasVoice() && activity.voiceDetectionResult.getVoiceDurationSeconds() > 10) {
                        activity.audioSourceIndex = 0;
                    } else {
                        activity.audioSourceIndex = 1;
                        ViewExtKt.setStateDrawable(((ActivityCharacterBinding) activity.getViewBinding()).switchButton, false,
                                activity.getDrawable(2131231274));
                    }
                } else {
                    activity.audioSourceIndex = 1;
                }
                // Runs on every path of kind 1, after audioSourceIndex has been set.
                activity.applyHasAudio(activity.mediaSourceConfig.isHasAudio());
                return;
            }
            case 2:
                // An index of -1 skips the switch; kind 1 only ever stores 0 or 1.
                if (activity.audioSourceIndex != -1) {
                    activity.getAudioSwitcher().switchTo(activity.audioSourceIndex);
                }
                return;
            default:
                // Any kind other than 0 to 2 lands here, and the slide-in runs only while
                // isPlaying is false.
                if (!activity.isPlaying) {
                    SlideAnimator.slideIn(SlideAnimator.INSTANCE, ((ActivityCharacterBinding) activity.getViewBinding()).btnPlayer,
                            6);
                }
                return;
        }
    }
}
