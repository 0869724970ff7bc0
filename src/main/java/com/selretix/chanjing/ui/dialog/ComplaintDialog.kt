/*
 * Shows a bottom-anchored, full-width panel with a fixed QR code image. Its texts default to
 * report-entry wording unless the constructor overrides them. Both buttons only dismiss the
 * dialog.
 */
package com.selretix.chanjing.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.selretix.chanjing.R
import com.selretix.chanjing.databinding.DialogContactUsBinding

class ComplaintDialog(
    context: Context,
    activity: AppCompatActivity,
    private val title: String = "举报入口",
    private val description: String = "扫码添加客服，反馈具体举报问题",
    private val backButtonText: String = "取消",
    private val saveButtonText: String = "保存二维码",
) : Dialog(context, R.style.TransparentDialogTheme) {

    lateinit var binding: DialogContactUsBinding

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogContactUsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 设置对话框位置为底部
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Full width, and only as tall as its content.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            // Clearing the decor view padding lets the panel reach the screen edges.
            decorView.setPadding(0, 0, 0, 0)
        }

        binding.tvTitle.text = title
        binding.tvDesc.text = description
        binding.btnBack.text = backButtonText
        binding.btnSave.text = saveButtonText

        binding.btnBack.setOnClickListener {
            dismiss()
        }

        binding.btnSave.setOnClickListener {
            dismiss()
        }
        // The fixed QR image is shown with CENTER_INSIDE, which keeps its aspect ratio and only
        // scales it down, never up.
        binding.ivQrCode.setImageResource(R.drawable.img_complaint_qr)
        binding.ivQrCode.scaleType = ImageView.ScaleType.CENTER_INSIDE
    }
}
