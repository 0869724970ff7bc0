/*
 * Base fragment that inflates its data-binding layout in onCreateView from its generic type
 * argument, ties the binding to the view lifecycle, and calls the subclass's bind once the view
 * exists.
 */
package com.selretix.chanjing.ext.lib

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.selretix.chanjing.ext.dataBindRes
import java.lang.reflect.ParameterizedType

/**
 * As with BaseActivity, subclasses must extend this class directly with a concrete binding type
 * for the reflective lookup to work.
 */
abstract class BaseFragment<B : ViewDataBinding>() : Fragment() {
    lateinit var mBinding: B
    private fun initBinding(inflater: LayoutInflater, container: ViewGroup?) {
        val clazz = (this.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        val binding: B =
            DataBindingUtil.inflate(
                inflater,
                (clazz as Class<out ViewDataBinding>).dataBindRes(requireContext()),
                container,
                false
            )
        // The view lifecycle owner stops binding observers when the view is destroyed, even though
        // the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        mBinding = binding
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        initBinding(inflater, container)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind(savedInstanceState)
    }

    abstract fun bind(savedInstanceState: Bundle?)
}
