/*
 * Reacts to a MediaPlayer finishing playback, with the target's type fixed by the kind. Kind 0
 * runs the audio helper's completion callback if one is set. Any other kind puts a script editor
 * back into its stopped state by clearing the playing flag, showing the play icon and stopping the
 * seek bar job.
 */
package unnamed;

import android.media.MediaPlayer;
import android.widget.ImageView;

import com.selretix.chanjing.R;
import com.selretix.chanjing.databinding.LayoutAudioPlayerBinding;
import com.selretix.chanjing.ui.activity.editor.ScriptEditorActivity;
import com.selretix.component.dh.utils.media.audio.AudioPlayerHelper;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

/**
 * Playback completion listener: kind 0 forwards to the audio helper's callback,
 * any other kind resets the script editor's audio player state.
 */
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public final Object target;

    public PlaybackCompletionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        ImageView imageView;
        switch (this.kind) {
            case 0:
                // The callback is read when playback ends, not when the listener is built, so one
                // assigned later still runs; if it is null, nothing happens.
                Function0 completionCallback = ((AudioPlayerHelper) this.target).completionCallback;
                if (completionCallback != null) {
                    completionCallback.invoke();
                }
                return;
            default:
                ScriptEditorActivity activity = (ScriptEditorActivity) this.target;
                activity.isPlaying = false;
                LayoutAudioPlayerBinding layoutAudioPlayerBinding = activity.audioPlayerBinding;
                // Either the binding or its button may be absent, and the icon is then left as it
                // is.
                if (layoutAudioPlayerBinding != null && (imageView = layoutAudioPlayerBinding.btnPlayPause) != null) {
                    imageView.setImageResource(R.drawable.ic_sys_audio_play);
                }
                Job job = activity.seekBarJob;
                if (job != null) {
                    ((JobSupport) job).cancel(null);
                }
                // Cleared after cancelling, so the activity holds no reference to the finished
                // job.
                activity.seekBarJob = null;
                return;
        }
    }
}
