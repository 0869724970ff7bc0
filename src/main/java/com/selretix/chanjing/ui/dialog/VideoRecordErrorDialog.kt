/*
 * Shows a modal with errorMessage in its text view, at a width taken from the qb_px_450 dimension.
 * Confirm and cancel both only dismiss it, so the caller gets no result back.
 */
package com.selretix.chanjing.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.selretix.chanjing.R

class VideoRecordErrorDialog(context: Context, val errorMessage: String) : AppCompatDialog(context,R.style.RecordErrorDialog ) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_record_error)
        window?.apply {
            attributes=attributes.apply {
                width = this@VideoRecordErrorDialog.context.resources.getDimensionPixelSize(R.dimen.qb_px_450)
            }
        }

        // The views are looked up by id with safe calls, so an id missing from the layout is
        // skipped.
        findViewById<TextView>(R.id.errorMessageTextView)?.apply {
            text=errorMessage
        }

        findViewById<View>(R.id.confirmButton)?.setOnClickListener { dismiss() }

        findViewById<View>(R.id.cancelButton)?.setOnClickListener { dismiss() }

    }



}
