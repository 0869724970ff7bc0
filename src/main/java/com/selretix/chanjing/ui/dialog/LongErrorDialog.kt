/*
 * Shows a long error message in a full-screen-styled dialog. It takes 85% of the screen width, and
 * its single button closes it.
 */
package com.selretix.chanjing.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.TextView
import com.selretix.chanjing.R

class LongErrorDialog(context: Context, private val message: String) :
    Dialog(context, R.style.FullScreenDialogStyle) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_error_dialog)

        window?.apply {
            setBackgroundDrawable(ColorDrawable(0))
            // For example, a 1080 px wide screen gives 918.
            val rate = context.resources.displayMetrics.run { this.widthPixels * 0.85 }.toInt()
            // A height of -2 is WRAP_CONTENT.
            setLayout(rate, -2)
        }

        // Throws if the layout lacks this view.
        findViewById<TextView>(R.id.textViewTips)!!.text = message

        findViewById<TextView>(R.id.textViewBtn)!!.setOnClickListener {
            dismiss()
        }
    }
}
