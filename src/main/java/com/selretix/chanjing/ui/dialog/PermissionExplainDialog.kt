/*
 * Shows a permission explanation with a title and description as a borderless banner pinned to the
 * top of the screen. It closes itself four seconds after creation. The window features and layout
 * are set up before the content view is attached.
 */
package com.selretix.chanjing.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import com.selretix.chanjing.R
import com.selretix.chanjing.databinding.DialogPermissionExplainBinding

class PermissionExplainDialog(
    context: Context,
    private val title: String,
    private val description: String
) : Dialog(context, R.style.PermissionExplainDialog) {

    companion object {
        private const val NONE = 0
    }

    private var binding: DialogPermissionExplainBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run before setContentView, or the window rejects the feature request.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // The transparent background lets the layout's own shape show without the default frame.
        this.window?.setBackgroundDrawable(ColorDrawable(0))
        this.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT)

        val window = window
        val attributes = window?.attributes
        // Pins the full-width, content-height window to the top edge instead of the centre.
        attributes?.gravity = Gravity.TOP
        window?.attributes = attributes

        binding = DialogPermissionExplainBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        binding!!.tvPermissionTitle.text = title
        binding!!.tvPermissionDesc.text = description

        // Auto-dismisses 4000 ms later through the root view's message queue, even if the user
        // never interacts with it.
        binding!!.root.postDelayed({
            dismiss()
        },4000L)

    }
}
