package com.selretix.chanjing.ui.navigation.aigc.proto

/** Upload state of a reference resource. */
enum class ReferenceUploadStatus {
    INSPECTING,
    UPLOADING,
    UPLOADED,
    INVALID,
    ERROR,
    FAILED
}
