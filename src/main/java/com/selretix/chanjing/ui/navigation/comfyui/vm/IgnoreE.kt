package com.selretix.chanjing.ui.navigation.comfyui.vm

import timber.log.Timber

/** Swallows a failure the caller chose to ignore, logging it only. */
internal fun ignoreE(e: Throwable) {
    Timber.w(e)
}
