/*
 * Provides a bottom sheet for editing a name, prefilled with currentName under the given title. A
 * text watcher caps input at 500 characters and updates the clear icon and the confirm button from
 * whether the text is blank. The close icon dismisses the sheet without a result. The confirm
 * click goes to ClickHandler2 along with the binding and this dialog. binding and onConfirm are
 * internal, so they can be reached from the same module. The keyboard is raised after a 500 ms
 * delay.
 */
package com.selretix.chanjing.ui.navigation.mine.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.selretix.chanjing.R
import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.databinding.DialogResourceRenameBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import unnamed.ClickHandler2

/**
 * 资源重命名弹窗
 */
class ResourceRenameDialog(
    context: Context,
    private val currentName: String,
    private val title: String,
    internal val onConfirm: (String) -> Unit
) : BottomSheetDialog(context, R.style.BottomSheetDialogTransparentStyle) {

    internal lateinit var binding: DialogResourceRenameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogResourceRenameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 标题
        binding.tvTitle.text = title

        // 初始化赋值及光标放置
        binding.etName.setText(currentName)
        // The watcher is attached after this line, so setting the initial text does not trigger
        // it.
        binding.etName.setSelection(binding.etName.text.length)

        // 挂载监听器：限制长度并联动清除按钮与确认按钮
        binding.etName.addTextChangedListener(object : TextWatcher {
            // Guards against re-entry, because the truncating setText below fires afterTextChanged
            // again.
            private var isUpdating = false

            override fun afterTextChanged(s: Editable?) {
                if (isUpdating) return
                val text = s?.toString() ?: ""
                // For example, pasting text that reaches 520 characters keeps the first 500 and
                // places the cursor at index 500.
                if (text.length > 500) {
                    isUpdating = true
                    binding.etName.setText(text.substring(0, 500))
                    binding.etName.setSelection(500)
                    ToastUtil.showToast("名称最多支持500个字符")
                    isUpdating = false
                    return
                }
                // 与控件更新联动
                binding.ivClear.visibility = if (text.isBlank()) View.GONE else View.VISIBLE
                // A blank name, empty or whitespace only, dims the button to 30% opacity and
                // disables it.
                binding.confirmButton.apply {
                    alpha = if (text.isBlank()) 0.3f else 1f
                    isEnabled = text.isNotBlank()
                    isClickable = text.isNotBlank()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // 基础事件绑定
        binding.ivClear.setOnClickListener { binding.etName.text.clear() }
        binding.ivClose.setOnClickListener { dismiss() }
        binding.confirmButton.setOnClickListener(ClickHandler2(3, binding, this))

        // 弹出时自动唤起键盘
        binding.etName.postDelayed({
            // The 500 ms delay lets the sheet appear before focus and the soft keyboard are
            // requested. The keyboard call is skipped if the input service is unavailable.
            binding.etName.requestFocus()
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.showSoftInput(binding.etName, InputMethodManager.SHOW_IMPLICIT)
        }, 500)
    }

    companion object {
        const val DEFAULT_STATE: Int = 0
    }
}
