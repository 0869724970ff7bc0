/*
 * Base fragment that inflates its binding in onCreateView and runs initData before the view is
 * returned. It runs initView once the view exists and defers lazyLoad until the first onResume.
 * The loaded flag limits lazyLoad to one call per view, and onDestroyView resets it so that a
 * recreated view loads again.
 */
package com.selretix.chanjing.app.basic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class LazyViewBindingFragment<V : ViewBinding> : Fragment() {
    private var loaded: Boolean = false

    protected lateinit var binding: V

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = createViewBinding(inflater, container)
        initData(savedInstanceState)
        return binding.root
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        loaded = false
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        // Later resumes of the same view skip lazyLoad; subclasses that override onResume must
        // call super or lazyLoad never runs.
        if (!loaded) {
            loaded = true
            lazyLoad()
        }
    }

    protected abstract fun initView(savedInstanceState: Bundle?)
    protected abstract fun initData(savedInstanceState: Bundle?)
    protected abstract fun lazyLoad()
    protected abstract fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): V
}
