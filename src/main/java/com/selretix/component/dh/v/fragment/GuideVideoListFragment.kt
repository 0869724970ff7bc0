/*
 * Inflates DhFragmentVideoListBinding for BaseFragment and adds no behaviour of its own.
 */
package com.selretix.component.dh.v.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selretix.component.dh.databinding.DhFragmentVideoListBinding
import com.selretix.lib_base.BaseFragment

class GuideVideoListFragment : BaseFragment<DhFragmentVideoListBinding>() {

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DhFragmentVideoListBinding =
        DhFragmentVideoListBinding.inflate(layoutInflater, container, false)
}
