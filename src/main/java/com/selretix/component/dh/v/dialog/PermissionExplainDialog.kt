/*
 * Plain Dialog that shows a permission explanation across the top of the screen and closes itself
 * three seconds after it is created. The text comes from the constructor and is written into the
 * inflated binding in onCreate. The window has a transparent background, full width and content
 * height.
 */
package com.selretix.component.dh.v.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import com.selretix.component.dh.R
import com.selretix.component.dh.databinding.DhDialogPermissionExplainBinding

class PermissionExplainDialog(context: Context, private val desc: String) : Dialog(context, R.style.DhDialog) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private var binding: DhDialogPermissionExplainBinding? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to come before setContentView, which is why it is the first
        // window call here.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.attributes?.gravity =  Gravity.TOP
        // Writing the attributes back through setAttributes makes the window apply the changed
        // gravity.
        window?.setAttributes(window?.attributes)
        binding = DhDialogPermissionExplainBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        binding!!.tvPermissionDesc.text = desc
        // Posting on the root view delays the dismiss by 3000 ms after onCreate, whatever the user
        // does in the meantime.
        binding!!.root.postDelayed({
            this.dismiss()
        },3000)
    }
}
