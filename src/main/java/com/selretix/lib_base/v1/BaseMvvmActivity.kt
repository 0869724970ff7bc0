/*
 * Abstract activity base extending BaseActivity, typed by a view binding and a ViewModel.
 */
package com.selretix.lib_base.v1

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.selretix.lib_base.BaseActivity

abstract class BaseMvvmActivity<VB : ViewBinding, VM : ViewModel> : BaseActivity<VB>()
