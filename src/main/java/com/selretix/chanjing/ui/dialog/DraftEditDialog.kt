/*
 * Opens a full-width dialog at the bottom of the screen that offers rename, copy, delete and
 * cancel for one video project. Its title joins projectType and the project name. Each action
 * button runs its callback and then dismisses, and cancel only dismisses.
 */
package com.selretix.chanjing.ui.dialog

import android.content.Context
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.selretix.chanjing.R
import com.selretix.chanjing.databinding.DialogDraftEditBinding
import com.selretix.chanjing.entity.project.VideoProject

class DraftEditDialog(
    context: Context,
    private val project: VideoProject,
    @JvmField val onRename: () -> Unit,
    @JvmField val onCopy: () -> Unit,
    @JvmField val onDelete: () -> Unit,
    private val projectType: String
) : Dialog(context, R.style.DraftEditDialog) {

    private var binding: DialogDraftEditBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated in onCreate, so binding stays null until the dialog is first shown.
        binding = DialogDraftEditBinding.inflate(layoutInflater) 
        setContentView(binding!!.root)

        // 设置 Dialog 窗口属性
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // 设置标题
        binding!!.tvTitle.text = "${projectType}：${project.name}"

        // 按钮点击事件
        binding!!.btnRename.setOnClickListener {
            // The callback runs before dismiss, so it executes while the dialog is still on
            // screen.
            onRename()
            dismiss()
        }

        binding!!.btnCopy.setOnClickListener {
            onCopy()
            dismiss()
        }

        binding!!.btnDelete.setOnClickListener {
            onDelete()
            dismiss()
        }

        binding!!.btnCancel.setOnClickListener {
            dismiss()
        }
    }
}
