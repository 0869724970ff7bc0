/*
 * Handles a button click on the upload request dialog by notifying its action listener and then
 * dismissing the dialog, guarded by a shared flag.
 */
package unnamed

import android.view.View

import com.selretix.component.dh.v.dialog.UploadFileRequestDialog
import com.selretix.lib_base.util.MMKVUtils

import kotlin.jvm.internal.Ref

/**
 * 上传文件请求对话框的按钮点击监听，只响应首次点击；caseIndex 为 0 时同时记住“不再提醒”。
 */
class UploadDialogClickListener(
    val dismissedFlag: Ref.BooleanRef,
    val dialog: UploadFileRequestDialog,
    val caseIndex: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (caseIndex) {
            0 -> {
                // The flag is set before anything else, so a repeat click does nothing, and so
                // does a click on another listener holding the same Ref.
                if (!dismissedFlag.element) {
                    dismissedFlag.element = true
                    MMKVUtils.encodeValue(true, "isNotRemind")
                    dialog.actionListener?.onConfirm()
                    dialog.dismiss()
                }
            }
            else -> {
                if (!dismissedFlag.element) {
                    dismissedFlag.element = true
                    // The cancel path leaves the stored preference unchanged.
                    dialog.actionListener?.onCancel()
                    dialog.dismiss()
                }
            }
        }
    }
}
