package com.selretix.chanjing.app.basic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * binding is nullable; it stays set after onDestroyView until the next onCreateView (callers
 * reach the view through a kept instance until onDestroy), and this class clears it in onDestroy.
 */
abstract class ViewBindingFragment<V : ViewBinding> : Fragment() {
    @JvmField
    protected var binding: V? = null

    val viewBinding: V get() = binding!!

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = createViewBinding(inflater, container)
        initData(savedInstanceState)
        // Non-null here, because it was just assigned.
        return binding!!.root
    }

    abstract fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): V
    abstract fun initView(savedInstanceState: Bundle?)
    abstract fun initData(savedInstanceState: Bundle?)

    /**
     * initView runs after initData.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
