/*
 * Prepares the player, marks the first resume as handled and hides the progress bar.
 */
package com.selretix.component.dh.v.activity

import android.view.View

/**
 * onResume 播放器就绪处理
 */
internal fun CharacterSetupActivity.prepareOnResumeReady() {
    player.prepare()
    isFirstResume = false
    viewBinding.progressBar.visibility = View.GONE
}
