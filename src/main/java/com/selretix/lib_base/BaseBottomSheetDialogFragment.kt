package com.selretix.lib_base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet with a view binding: the binding is made in onCreateView by createViewBinding, then
 * initView and initListeners run on it in onViewCreated. It is valid until onDestroyView.
 */
abstract class BaseBottomSheetDialogFragment<VB : ViewBinding> : BottomSheetDialogFragment() {

    private var viewBinding: VB? = null

    val binding: VB
        get() = viewBinding!!

    abstract fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    open fun initView(binding: VB) {}

    open fun initListeners(binding: VB) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = createViewBinding(inflater, container)
        return viewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(binding)
        initListeners(binding)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }
}
