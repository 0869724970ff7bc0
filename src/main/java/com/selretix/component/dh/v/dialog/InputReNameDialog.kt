/*
 * Collects a new name of at most 10 characters, prefilled with defaultContents, and reports it
 * through OnActionListener. setDefaultContent must be called before the view is set up, because
 * initBindingViews reads the value only then. After a 200 ms delay, the edit field is made
 * focusable and focused, and the soft keyboard is requested. Confirm passes the current text and
 * cancel calls onCancel; both then dismiss.
 */
package com.selretix.component.dh.v.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.viewbinding.ViewBinding
import com.selretix.chanjing.R
import com.selretix.component.dh.databinding.DhDialogInputReanmeBinding
import com.selretix.lib_base.BaseDialogFragment
import com.selretix.lib_base.util.ext.dpToPx
import com.gyf.immersionbar.ImmersionBar

class InputReNameDialog :
    BaseDialogFragment<DhDialogInputReanmeBinding>() {
    var actionListener: OnActionListener? = null

    interface OnActionListener {
        fun onCancel()
        fun onConfirm(content: String)
    }

    var defaultContents = ""
    fun setDefaultContent(content: String) {
        defaultContents = content
    }

    fun setOnActionListener(listener: OnActionListener?) {
        actionListener = listener
    }

    override fun initBindingEvents(viewBinding: ViewBinding) {
        val binding = binding
        binding.apply {
            btnCancel.setOnClickListener {
                actionListener?.onCancel()
                dismiss()
            }
            btnConfirm.setOnClickListener {
                // Passes the text as it stands, possibly empty; the watcher has already cut it to
                // 10 characters.
                actionListener?.onConfirm(binding.renameEditText.text.toString())
                dismiss()
            }

            binding.renameEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Trims anything past 10 characters. For example, pasting 12 characters keeps
                    // the first 10 and puts the cursor at the end. The delete triggers this
                    // watcher again, which then sees length 10 and stops.
                    if (s != null && s.length > 10) {
                        s.delete(10, s.length)
                        binding.renameEditText.setSelection(s.length)
                    }
                }

            })
        }

    }

    override fun onStart() {
        super.onStart()
        // Outside taps are ignored, so a stray tap cannot close the dialog without the buttons
        // calling the listener.
        dialog?.setCanceledOnTouchOutside(false)

        // 设置Dialog位置和大小
        val window = dialog?.window
        window?.setGravity(Gravity.CENTER)
        window?.setWindowAnimations(R.style.InputReNameDialogAnimation)
        // Fixed height of 279 dp, centred, then shifted down by the status bar height when an
        // activity is attached.
        window?.setAttributes(window.attributes.apply {
            height = 279.dpToPx()
            y = if (activity != null) ImmersionBar.getStatusBarHeight(activity!!) else 0
        })
    }


    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DhDialogInputReanmeBinding {
        return DhDialogInputReanmeBinding.inflate(inflater, container, false)
    }

    override fun initBindingViews(viewBinding: ViewBinding) {
        val binding = binding
        binding.renameEditText.setText(defaultContents)
        // Places the cursor at the end of the prefilled name.
        binding.renameEditText.setSelection(defaultContents?.length ?: 0)
        // Runs 200 ms later on the main thread. SHOW_IMPLICIT requests the keyboard as not
        // explicitly asked for by the user.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.renameEditText.apply {
                isEnabled = true
                isFocusable = true
                isFocusableInTouchMode = true
                // 自动打开输入框
                if (requestFocus()) {
                    if (requestFocus()) {
                        val imm =
                            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
                    }

                }
            }
        }, 200)
    }

}
