/*
 * Holds a video URL together with its column and row indices.
 */
package com.selretix.chanjing.ui.navigation.comfyui

data class InfoVideoPrepare(val idxColumn: Int, val idxRow: Int, val url: String)
