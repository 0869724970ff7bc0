/*
 * Abstract fragment base extending BaseFragment, typed by a view binding and a ViewModel.
 */
package com.selretix.lib_base.v1

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.selretix.lib_base.BaseFragment

abstract class BaseMvvmFragment<VB : ViewBinding, VM : ViewModel> : BaseFragment<VB>()
