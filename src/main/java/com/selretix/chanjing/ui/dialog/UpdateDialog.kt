/*
 * Shows a full-screen dialog with the update layout; no listeners are attached in this class.
 */
package com.selretix.chanjing.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.selretix.chanjing.R
import com.selretix.chanjing.databinding.DialogUpdateBinding

class UpdateDialog : DialogFragment() {

    companion object {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogFullscreen)
        // Together with the no-title full-screen style, this keeps back presses and outside
        // touches from closing the dialog.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the dialog fragment adds the returned root view itself.
        return DialogUpdateBinding.inflate(inflater, container, false).root
    }
}
