/*
 * Bottom-anchored rename popup whose text field is prefilled with currentName and focused, with
 * the keyboard opened after a short delay. A global-layout listener pads the content by the
 * keyboard height so the popup stays above it. A TextWatcher caps input at 500 characters and
 * disables confirm for blank text. onConfirm receives the trimmed name and runs before the dialog
 * closes.
 */
package com.selretix.chanjing.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import com.selretix.chanjing.R
import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.databinding.DialogRenameBinding

/**
 * 重命名弹窗
 * 仿设计图样式：底部弹出，输入框获取焦点时顶起
 */
class RenameDialog(
    context: Context,
    private val currentName: String,
    private val title: String,
    internal val onConfirm: (String) -> Unit
) : Dialog(context, R.style.DialogStyle) {

    companion object {
        private const val DEFAULT_FLAG = 0
    }

    internal lateinit var binding: DialogRenameBinding
    private var wasConfirmed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogRenameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 设置窗口样式：透明背景、底部显示
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            // ADJUST_RESIZE works together with the padding listener below to keep the input above
            // the keyboard.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            setBackgroundDrawableResource(android.R.color.transparent)
            setWindowAnimations(R.style.BottomDialogAnimation)
        }

        // 监听布局变化并动态添加 padding
        binding.root.viewTreeObserver.addOnGlobalLayoutListener {
            val root = binding.root
            val visibleFrame = Rect()
            root.getWindowVisibleDisplayFrame(visibleFrame)
            // Keyboard height is the screen height minus the bottom of the visible frame, clamped
            // at 0. With heightPixels 2400 and a visible bottom of 1500 the padding becomes 900;
            // with the keyboard closed the two match and the padding is 0.
            val keyboardHeight =
                (context.resources.displayMetrics.heightPixels - visibleFrame.bottom).coerceAtLeast(0)
            // Padding is set only when it changes, since setPadding triggers another layout pass
            // and so another call of this listener.
            if (root.paddingBottom != keyboardHeight) {
                root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, keyboardHeight)
            }
        }

        binding.apply {
            // 设置标题
            tvTitle.text = title
            
            // 设置输入框
            etName.setText(currentName)
            // Puts the cursor at the end of the prefilled name.
            etName.setSelection(currentName.length)
            
            // 自动聚焦并弹出键盘
            etName.postDelayed({
                etName.requestFocus()
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(etName, InputMethodManager.SHOW_IMPLICIT)
            }, 200)

             // 监听文本变化，动态控制最大长度的提示
             etName.addTextChangedListener(object : android.text.TextWatcher {
                 private var isUpdating = false
                 override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                 override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                 override fun afterTextChanged(s: android.text.Editable?) {
                     // etName.setText below fires this watcher again, and the flag makes that
                     // nested call return at once.
                     if (isUpdating) return

                     val text = s?.toString() ?: ""
                     // Example: pasting into 498 characters to make 503 cuts the text back to the
                     // first 500, puts the cursor at 500 and shows a toast. The return skips the
                     // button update for this pass.
                     if (text.length > 500) {
                         isUpdating = true
                         val newText = text.substring(0, 500)
                         etName.setText(newText)
                         etName.setSelection(500)
                         // Toast 提示用户
                         ToastUtil.showToast("名称最多支持500个字符")
                         isUpdating = false
                         return
                     }
                     
                     // 如果内容为空或全是空格，禁用确定按钮
                     binding.btnConfirm.isEnabled = text.isNotBlank()
                 }
             })

            // 取消按钮
            btnCancel.setOnClickListener {
                dismiss()
            }

            // 确定按钮
            btnConfirm.setOnClickListener {
                // Trimmed, so "  a  " is passed on as "a"; a name made only of spaces does nothing
                // here, even if the button is enabled.
                val newName = etName.text.toString().trim()
                // 校验：非空校验
                if (newName.isNotEmpty()) {
                    onConfirm(newName)
                    wasConfirmed = true
                    dismiss()
                }
            }
        }
    }
}
