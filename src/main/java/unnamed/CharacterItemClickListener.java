/*
 * Routes child-view clicks in a voice list adapter to the setup activity, with type choosing one
 * of two behaviours fixed at construction. Type 0 reports an upload click over EventBus, pauses
 * playback and asks the activity to start voice cloning, ignoring the clicked position. Any other
 * type treats the position as a row of the activity's voice adapter. It then toggles that
 * recording's selection and preview playback, or falls back to voice detection when the row is not
 * audio.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.selretix.component.dh.entity.RecentlyVoiceEntity;
import com.selretix.component.dh.event.DhReportEvent;
import com.selretix.component.dh.utils.DhReportKt;
import com.selretix.component.dh.utils.media.audio.AudioPlayerHelper;
import com.selretix.component.dh.v.activity.CharacterSetupActivity;

import org.greenrobot.eventbus.EventBus;

public final class CharacterItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Only 0 has its own branch; every other value selects the list-row behaviour.
     */
    public final int type;
    public final CharacterSetupActivity activity;

    public CharacterItemClickListener(CharacterSetupActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // com.chad.library.adapter4.BaseQuickAdapter.OnItemChildClickListener
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RecentlyVoiceEntity recentlyVoiceEntity;
        switch (this.type) {
            case 0: {
                int initTrigger = CharacterSetupActivity.$r8$clinit;
                EventBus.getDefault().post(new DhReportEvent(DhReportKt.getAvatar_create_b_click_upload()));
                CharacterSetupActivity setupActivity = this.activity;
                // Playback is paused before cloning is requested so a running preview does not
                // overlap the clone flow.
                setupActivity.pausePlayback();
                setupActivity.requestVoiceClone();
                break;
            }
            default: {
                int initTrigger = CharacterSetupActivity.$r8$clinit;
                CharacterSetupActivity setupActivity = this.activity;
                // A null item stays null and is routed to voice detection by the check below.
                Object item = setupActivity.getVoiceAdapter().getItem(position);
                if (item != null) {
                    recentlyVoiceEntity = (RecentlyVoiceEntity) item;
                } else {
                    recentlyVoiceEntity = null;
                }
                // Null and non-audio rows both go to voice detection; only audio rows reach the
                // select and unselect logic.
                if (recentlyVoiceEntity == null || !recentlyVoiceEntity.isAudio()) {
                    setupActivity.checkVoiceDetection();
                } else if (recentlyVoiceEntity.isCheck()) {
                    setupActivity.getVoiceAdapter().uncheckItem(position);
                    setupActivity.stopAudioPlayback();
                } else {
                    setupActivity.pausePlayback();
                    EventBus.getDefault().post(new DhReportEvent(DhReportKt.getAvatar_create_b_click_show()));
                    // The selected row index is stored on the activity before the adapter marks it
                    // checked.
                    setupActivity.voiceCheckState = position;
                    setupActivity.getVoiceAdapter().checkItem(position);
                    String audition = recentlyVoiceEntity.getAudition();
                    // Without an audition source or an audio player the row is still selected,
                    // just with no sound.
                    if (audition != null) {
                        AudioPlayerHelper audioPlayerHelper = setupActivity.audioPlayer;
                        if (audioPlayerHelper != null) {
                            audioPlayerHelper.play(audition);
                        }
                    }
                }
                break;
            }
        }
    }
}
