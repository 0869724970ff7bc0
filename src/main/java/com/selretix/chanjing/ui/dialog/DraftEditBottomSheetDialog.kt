/*
 * Shows the draft edit layout in a bottom sheet styled with DraftEditBottomSheet. The binding is
 * inflated in onCreateView and kept in a nullable field that onViewCreated reads again.
 */
package com.selretix.chanjing.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selretix.chanjing.R
import com.selretix.chanjing.databinding.DialogDraftEditBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DraftEditBottomSheetDialog : BottomSheetDialogFragment() {
    private var binding: DialogDraftEditBinding? = null

    companion object {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if called before the dialog is created, which is why it sits
        // in onCreate.
        setStyle(STYLE_NORMAL, R.style.DraftEditBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogDraftEditBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 此处总会抛出 NullPointerException
        val tvTitle = binding!!.tvTitle
        throw NullPointerException()
    }
}
