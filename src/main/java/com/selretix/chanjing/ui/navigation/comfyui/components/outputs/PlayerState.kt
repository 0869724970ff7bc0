package com.selretix.chanjing.ui.navigation.comfyui.components.outputs

/** Whether the result item's video player surface is shown over its thumbnail. */
enum class PlayerState {
    Visible,
    Hidden
}
