/*
 * Shows a fixed tip that asks whether to keep the background image for a digital person. Each
 * button reports its choice through resultBlock, false for the left and true for the right, and
 * then closes the dialog. Creating the view logs an exposure event. Because the dialog is not
 * cancellable, back presses and outside taps don't close it, so one of the two buttons must be
 * used.
 */
package com.selretix.chanjing.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.selretix.chanjing.R
import com.selretix.chanjing.app.kit.Report
import com.selretix.chanjing.databinding.DialogDigitalPersonBackgroundTipsBinding
import com.selretix.chanjing.entity.report.DBAttributes

class DigitalPersonBackgroundTipDialog : DialogFragment() {

    private var _binding: DialogDigitalPersonBackgroundTipsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    // 用于回传结果给调用者
    var resultBlock: ((isKeep: Boolean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 使用 NO_TITLE 样式，彻底去掉 Dialog 默认的窗口样式
        setStyle(STYLE_NO_TITLE, R.style.TipDialog)
        // 注意：如果希望点背景空白处不消失，可以在这里设置 isCancelable = false
        // 如果希望点空白处关闭，设为 true
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogDigitalPersonBackgroundTipsBinding.inflate(inflater, container, false)
        // resultBlock is a plain field, not kept in arguments or saved state; when it is null the
        // button only dismisses.
        binding.btnLeft.setOnClickListener {
            // 左边按钮（不保留背景图）
            resultBlock?.invoke(false)
            dismiss()
        }

        binding.btnRight.setOnClickListener {
            // 右边按钮（保留背景图）
            resultBlock?.invoke(true)
            dismiss()
        }
        // Logged on every onCreateView, so a recreated view, e.g. after rotation, is reported
        // again.
        Report.instance.reportEvent(
            DBAttributes(
                "检测移除背景弹窗",
                "曝光",
                "",
                "",
                ""
            )
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * 适配弹窗宽度
     * 宽高均设为 -2 (WRAP_CONTENT)
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val params = window.attributes
            params.width = -2
            params.height = -2
            window.attributes = params
        }
    }
}
