/*
 * Receives the rename dialog's result for UploadVideoActivity, updating its name label and
 * defaultName.
 */
package com.selretix.component.dh.v.activity

import com.selretix.component.dh.databinding.ActivityUploadVideoBinding
import com.selretix.component.dh.v.dialog.InputReNameDialog
import com.selretix.widget.toast.TipsToast
import com.hjq.toast.Toaster

/**
 * 上传视频的时候名字的监听
 */
class UploadVideoNameListener(
    private val binding: ActivityUploadVideoBinding,
    private val activity: UploadVideoActivity,
) : InputReNameDialog.OnActionListener {

    override fun onConfirm(name: String) {
        binding.tvEditorName.text = name
        // The label always shows the confirmed name, but renaming is requested only when both the
        // name and rawVideoId are non-empty; defaultName changes on success.
        if (name.isNotEmpty() && !activity.rawVideoId.isNullOrEmpty()) {
            if (activity.rawVideoId.isNullOrEmpty()) {
                Toaster.show("请输入小于10个字符")
            } else {
                with(activity) {
                    viewModel.renameVideo(name, rawVideoId ?: "") {
                        defaultName = name
                    }
                }
            }
        }
    }

    /**
     * Cancelling only shows a toast.
     */
    override fun onCancel() {
        TipsToast.show("名字已超出10个字")
    }
}
