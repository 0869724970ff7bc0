/*
 * Declares preview callbacks. onVideoLoaded and onPreviewClose have no default body, so every
 * implementer must define them, while the rest do nothing unless overridden.
 */
package com.selretix.chanjing.ui.navigation.comfyui.itf

import com.selretix.chanjing.db.pojo.comfy.ComfyTask

interface TaskPreviewItf {
    fun onPreviewTaskChanged(url: String, videoId: String,task: ComfyTask?) {}
    fun onPreviewButtonClick(button: ComfyTask.ComfyBtn, url: String?) {}
    fun onImageLoaded(url: String, outId: String) {}
    fun onVideoLoaded(url: String, videoId: String)
    fun onLoadingChanged(isLoading: Boolean){}
    fun onPreviewClose()
}
