/*
 * Runs the completion callback first, then shows a saved-to-album toast.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

import com.hjq.toast.Toaster

// 下载完成时
internal fun onDownloadComplete(onComplete: () -> Unit) {
    // 下载完成后触发回调
    onComplete()
    Toaster.show("已保存到系统相册")
}
