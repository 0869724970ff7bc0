package com.selretix.chanjing.ui.navigation.aigc.proto

/** Why a dialog-3 submission is blocked. */
internal enum class Dialog3SubmitBlockedReason {
    MODEL_UNAVAILABLE,
    PROMPT_UNAVAILABLE,
    REFERENCE_UPLOADING,
    REFERENCE_COUNT_UNSUPPORTED,
    REFERENCE_REQUIRED
}
