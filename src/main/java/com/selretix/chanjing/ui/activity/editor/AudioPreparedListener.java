/*
 * Once the MediaPlayer is prepared, this listener starts playback and brings the
 * ScriptEditorActivity's player controls in line. It sets the activity's playing flag, switches
 * the play button to the pause icon, and replaces the coroutine that moves the seek bar. It
 * changes three activity fields, isPlaying, audioPlayerBinding's button and seekBarJob, so other
 * code in that activity sees the new state right after this runs.
 */
package com.selretix.chanjing.ui.activity.editor;

import android.media.MediaPlayer;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.selretix.chanjing.R;
import com.selretix.chanjing.databinding.LayoutAudioPlayerBinding;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class AudioPreparedListener implements MediaPlayer.OnPreparedListener {
    public final ScriptEditorActivity activity;

    public AudioPreparedListener(ScriptEditorActivity scriptEditorActivity) {
        this.activity = scriptEditorActivity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        ScriptEditorActivity scriptEditorActivity = this.activity;
        mediaPlayer.start();
        scriptEditorActivity.isPlaying = true;
        LayoutAudioPlayerBinding layoutAudioPlayerBinding = scriptEditorActivity.audioPlayerBinding;
        ImageView imageView;
        // The binding or its button may be null, and then only the icon change is skipped;
        // playback and the seek bar job still go ahead.
        if (layoutAudioPlayerBinding != null && (imageView = layoutAudioPlayerBinding.btnPlayPause) != null) {
            imageView.setImageResource(R.drawable.ic_sys_audio_pause);
        }
        // Cancelling the earlier job first means a second prepare does not leave the old updater
        // running next to the new one.
        Job job = scriptEditorActivity.seekBarJob;
        if (job != null) {
            job.cancel(null);
        }
        // Tied to the activity's lifecycle scope, so the seek bar updater is cancelled when the
        // activity is destroyed.
        scriptEditorActivity.seekBarJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(scriptEditorActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> SeekBarUpdateKt.seekBarUpdate(scriptEditorActivity, continuation));
    }
}
