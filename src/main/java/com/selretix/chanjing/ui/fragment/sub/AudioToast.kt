/*
 * Shows a toast with the payload when it is present and does nothing when it is null.
 */
package com.selretix.chanjing.ui.fragment.sub

internal suspend fun TeamAssetAudioFragment.showAudioToast(payload: String?) =
    payload?.let { showToast(it) }
