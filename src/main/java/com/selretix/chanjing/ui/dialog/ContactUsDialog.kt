/*
 * Shows a bottom-anchored contact panel whose title, description, back label and QR image can each
 * be overridden. An empty string leaves that view's text as inflated, and a qrCodeResId of -1
 * selects the fixed fallback drawable. Every button only dismisses the dialog.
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
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.selretix.chanjing.R
import com.selretix.chanjing.databinding.DialogContactUsBinding

class ContactUsDialog(
    private val context: Context,
    activity: FragmentActivity,
    private val title: String = "",
    val description: String = "",
    val cancelText: String = "",
    val qrCodeResId: Int = -1,
) : Dialog(context, R.style.TransparentDialogTheme) {

    lateinit var binding: DialogContactUsBinding

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requested before setContentView, which is where window features must be set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogContactUsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 设置对话框位置为底部
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            decorView.setPadding(0, 0, 0, 0)
        }

        // 设置标题
        if (title.isNotEmpty()) {
            binding.tvTitle.text = title
        }

        // 设置描述
        if (description.isNotEmpty()) {
            binding.tvDesc.text = description
        }

        // 设置取消按钮文字
        if (cancelText.isNotEmpty()) {
            binding.btnBack.text = cancelText
        }

        // 设置二维码图片
        if (qrCodeResId != -1) {
            // Glide loads the resource id into the QR view asynchronously.
            Glide.with(context).load(qrCodeResId)
                .into(binding.ivQrCode)
        }

        // 设置按钮点击事件
        binding.btnBack.setOnClickListener {
            dismiss()
        }

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        binding.btnSave.setOnClickListener {
            dismiss()
        }
        // The -1 sentinel falls back to the fixed drawable, which is set directly rather than
        // through Glide.
        if (qrCodeResId == -1) binding.ivQrCode.setImageResource(R.drawable.img_complaint_qr)
        // Applies to both the Glide image and the fallback image: it scales down only and keeps
        // the aspect ratio.
        binding.ivQrCode.scaleType = ImageView.ScaleType.CENTER_INSIDE
    }
}
