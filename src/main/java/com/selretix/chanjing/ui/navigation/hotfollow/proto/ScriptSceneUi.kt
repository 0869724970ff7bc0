package com.selretix.chanjing.ui.navigation.hotfollow.proto

/**
 * UI层的场景数据类，用于展示和编辑
 */
data class ScriptSceneUi(
    val index: Int,
    val type: String,
    val script: String,
    val canDelete: Boolean,
    val segmentMaterialType: String = "",
    val visualDescription: String = "",
    val cameraMovement: String = "",
    val segmentMaterialReason: String = "",
    val charCount: Int? = null,
)
