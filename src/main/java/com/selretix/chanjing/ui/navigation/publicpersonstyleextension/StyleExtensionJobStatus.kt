package com.selretix.chanjing.ui.navigation.publicpersonstyleextension

/** States of a style-extension generation job, from idle to its terminal states. */
enum class StyleExtensionJobStatus {
    IDLE,
    QUEUED,
    WAITING_FOR_SLOT,
    RUNNING,
    COMPLETED,
    FAILED,
    CANCELLED,
    ABANDONED,
    STALE,
}
