/*
 * Shows or hides the fragment's loading dialog, acting only when its visibility would actually
 * change.
 */
package com.selretix.chanjing.ui.fragment

import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.资源加载中弹窗曝光

/**
 * 控制进入编辑器前的全局 Loading 弹窗。
 *
 * @param show `true` 显示，`false` 隐藏。
 */
internal suspend fun HomeFragmentNew.showLoadingDialog(show: Boolean) {
    if (show) {
        // Checking isShowing first stops repeated show calls from reporting the exposure event
        // more than once.
        if (loadingDialog.isShowing.not()) {
            loadingDialog.show()
            reportEvent(资源加载中弹窗曝光)
        }
    } else {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }
}
