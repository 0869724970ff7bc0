/*
 * Keeps the activity's audio in step with seek bar drags: playback pauses on touch, seeks and
 * updates the time text while dragging, and resumes on release.
 */
package com.selretix.chanjing.ui.activity.editor

import android.widget.SeekBar

internal class AudioSeekBarListener(
    private val activity: ScriptEditorActivity
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Progress set by code is ignored, so only user drags seek the player.
        if (!fromUser) return

        activity.mediaPlayer?.seekTo(progress)
        activity.updateDurationText(progress.toLong())
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        activity.pauseAudio()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        activity.playAudio()
    }
}
