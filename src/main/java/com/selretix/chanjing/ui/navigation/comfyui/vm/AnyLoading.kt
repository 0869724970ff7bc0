package com.selretix.chanjing.ui.navigation.comfyui.vm

/** True while either loading flag is set. */
internal fun anyLoading(loading: Boolean, taskSubmissionLoading: Boolean): Boolean =
    loading || taskSubmissionLoading
