/*
 * Shows a progress message in a dialog that cannot be cancelled. The message property can be set
 * at any time: its setter updates the bound text view when one exists, and onCreateView applies
 * the stored value when the view is built.
 */
package com.selretix.chanjing.base.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.selretix.chanjing.base.R
import com.selretix.chanjing.base.databinding.DialogLoadingBinding

class LoadingDialog : DialogFragment() {
    
    /**
     * Holds the inflated view only between onCreateView and onDestroyView, and is null otherwise.
     */
    private var binding: DialogLoadingBinding? = null
    /**
     * Settable before or after the view exists. An empty message hides the text view.
     */
    var message: String = "加载中..."
        set(value) {
            field = value
            // Skipped while no view exists; onCreateView applies the stored field later.
            binding?.tvMessage?.text = value
            binding?.tvMessage?.visibility = if (value.isNotEmpty()) View.VISIBLE else View.GONE
        }
    
    companion object {}
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Theme_ChanJing_Dialog_Fullscreen)
        // Back press and outside taps do not dismiss the dialog, so the caller must dismiss it.
        isCancelable = false
    }
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogLoadingBinding.inflate(inflater, container, false)
        binding?.tvMessage?.text = message
        binding?.tvMessage?.visibility = if (message.isNotEmpty()) View.VISIBLE else View.GONE
        return binding?.root!!
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
    
    override fun onStart() {
        super.onStart()
        // 设置对话框大小
        dialog?.window?.let { window ->
            val layoutParams = window.attributes
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Assigning the attributes back makes the window apply the changed size.
            window.attributes = layoutParams
            
            // 设置背景变暗
            window.setDimAmount(0.5f)
        }
    }

}
