package com.selretix.chanjing.ui.common.permission

import androidx.compose.runtime.Composable

/**
 * Held in a val so callers share one lambda; both callbacks do nothing.
 */
internal object ComposableSingletonsPermissionEducationDialogKt {
    // Shows the education dialog with sample content for the image permission
    internal val imagePermissionDialogSample: @Composable () -> Unit = {
        PermissionEducationDialog(
            true,
            "需要访问图片权限",
            "为了让您能够选择和上传图片，我们需要访问您的图片文件。请在下一步中允许此权限。",
            {},
            {}
        )
    }
}
