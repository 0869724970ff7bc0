/*
 * Ties the activity's player to its owner's lifecycle: the player view is detached on stop and
 * destroy and reattached on resume. Resume hands the shared pendingPrepare flag and diagnostics to
 * updatePlaybackForOutput, so a pending prepare carries across a stop and resume.
 */
package com.selretix.chanjing.ext.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import kotlin.jvm.internal.Ref

internal class PlayerLifecycleObserver(
    private val playbackDiagnostics: PreviewPlaybackDiagnostics,
    private val activity: PreviewEditVideoActivity,
    private val pendingPrepare: Ref.BooleanRef,
) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        playbackDiagnostics.trace("destroy-release")
        activity.mBinding.playerView.player = null
        playbackDiagnostics.close()
        // Release comes last, after the view and the diagnostics have let go of the player.
        activity.player.release()
    }

    override fun onResume(owner: LifecycleOwner) {
        playbackDiagnostics.trace("resume-bind-surface")
        activity.mBinding.playerView.player = activity.player
        activity.updatePlaybackForOutput(pendingPrepare, playbackDiagnostics)
    }

    override fun onStop(owner: LifecycleOwner) {
        playbackDiagnostics.trace("stop-unbind-surface")
        activity.player.pause()
        activity.mBinding.playerView.player = null
    }
}
