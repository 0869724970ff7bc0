/*
 * Shows a full-width tip dialog for extracting text. Once the view exists, each of its three
 * buttons gets an ExtractTextDialogClickListener built from this dialog and a distinct index: 0
 * for close, 1 for paste link and 2 for start extract. The String callback extractListener can be
 * set directly or through setOnExtractListener.
 */
package com.selretix.chanjing.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.selretix.chanjing.R
import com.selretix.chanjing.databinding.DialogExtractTextBinding
import unnamed.ExtractTextDialogClickListener

class ExtractTextDialog : DialogFragment() {

    companion object {
    }

    private var _binding: DialogExtractTextBinding? = null
    /**
     * Public and nullable: null before onCreateView and after onDestroyView, so callers outside
     * the view's lifetime must handle null.
     */
    val binding get() = _binding

    // 回调类型为 String，接收解析出的文字
    @JvmField var extractListener: ((String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.TipDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 使用 ViewBinding
        _binding = DialogExtractTextBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, when the dialog window exists, so the width fills the screen and the
        // height wraps the content.
        dialog?.window?.let { window ->
            val params = window.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Safe calls skip the wiring if binding is null; here it was just set in onCreateView.
        super.onViewCreated(view, savedInstanceState)


        // --- 关闭按钮 ---
        // Closing the dialog does not invoke extractListener.
        binding?.btnCloseDialog?.setOnClickListener(ExtractTextDialogClickListener(this, 0))

        // 粘贴链接按钮
        binding?.buttonPasteLink?.setOnClickListener(ExtractTextDialogClickListener(this, 1))

        // --- 开始提取按钮 ---
        binding?.buttonExtractText?.setOnClickListener(ExtractTextDialogClickListener(this, 2))
    }

    fun setOnExtractListener(listener: (String) -> Unit) {
        extractListener = listener
    }
}
