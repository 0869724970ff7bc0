package com.selretix.chanjing.ext.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Base for activities that build their ViewBinding in code: the binding from createViewBinding()
 * becomes the content view, then initView and initData run.
 */
abstract class VBActivity<VB : ViewBinding> : AppCompatActivity() {
    lateinit var viewBinding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = createViewBinding()
        setContentView(viewBinding.root)
        initView(savedInstanceState)
        initData(savedInstanceState)
    }

    abstract fun createViewBinding(): VB

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData(savedInstanceState: Bundle?)
}
