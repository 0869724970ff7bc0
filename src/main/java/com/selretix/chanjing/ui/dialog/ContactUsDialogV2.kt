/*
 * Shows a centered, content-sized contact card with a fixed QR code image; its close and save
 * views both only dismiss the dialog.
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
import androidx.fragment.app.Fragment
import com.selretix.chanjing.R
import com.selretix.chanjing.databinding.DialogContactUsV2Binding

class ContactUsDialogV2(
    context: Context,
    fragment: Fragment
) : Dialog(context, R.style.TransparentDialogTheme) {

    lateinit var binding: DialogContactUsV2Binding

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede setContentView, since window features cannot be requested after content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogContactUsV2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        // 设置对话框居中显示
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Wrapping both dimensions lets the layout decide the card size, and the transparent
            // background removes the default window frame around it.
            setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
            decorView.setPadding(0, 0, 0, 0)
        }

        // 设置按钮点击事件
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.tvSave.setOnClickListener {
            dismiss()
        }
        binding.ivQrCode.setImageResource(R.drawable.img_complaint_qr)
        // CENTER_INSIDE shrinks the image to fit if needed but never enlarges it.
        binding.ivQrCode.scaleType = ImageView.ScaleType.CENTER_INSIDE
    }
}
