/*
 * Shows guide entries in a RecyclerView, filled from the guideVideoEntity held in GuideViewModel's
 * state. The integer index from the fragment arguments sets the adapter's display mode and decides
 * whether the attentions list or the case list is shown. onBindingDestroyed reads that index and
 * wires the adapter, layout manager and divider into rvGuide. onBindingResumed subscribes to the
 * state, and onBindingStopped calls the view model's bootstrapGuideVideoList.
 */
package com.selretix.component.dh.v.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.fragmentViewModel
import com.selretix.component.dh.R
import com.selretix.component.dh.databinding.FragmentGuideBinding
import com.selretix.component.dh.v.adapter.GuideAdapter
import com.selretix.component.dh.v.state.GuideState
import com.selretix.component.dh.vm.GuideViewModel
import com.selretix.lib_base.v2.v.BaseMviFragment
import com.selretix.widget.decoration.LinearItemDecoration
import com.selretix.widget.utils.extension.dpToPx
import unnamed.GuideItemClickListener

class GuideFragment : BaseMviFragment<FragmentGuideBinding, GuideViewModel, GuideState>() {

    override val viewModel: GuideViewModel by fragmentViewModel()

    private val adapter by lazy { GuideAdapter() }

    /**
     * Starts at 0, so the attentions list is shown unless the arguments set another value.
     */
    private var index: Int? = 0

    companion object {}

    override fun isLazyLoadEnabled(): Boolean = false

    override fun invalidate() {}

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentGuideBinding =
        FragmentGuideBinding.inflate(layoutInflater)

    override fun onBindingStarted(binding: FragmentGuideBinding) {
        adapter.setOnItemClickListener(GuideItemClickListener())
    }

    override fun onBindingResumed(binding: FragmentGuideBinding) {
        // A null index falls back to display mode 0.
        adapter.disPlayMode = index ?: 0
        // uniqueOnly keeps this block from running again unless guideVideoEntity changes.
        viewModel.onEach(GuideState::guideVideoEntity, uniqueOnly()) {
            // Index 0 lists the attentions, any other index the cases
            if (index == 0) {
                adapter.submitList(it?.attentions)
            } else {
                adapter.submitList(it?.case_list)
            }
        }
    }

    override fun onBindingStopped(binding: FragmentGuideBinding) {
        viewModel.bootstrapGuideVideoList()
    }

    override fun onBindingDestroyed(binding: FragmentGuideBinding) {
        // Without arguments the index keeps its current value; arguments that lack the "index" key
        // give 0.
        this.arguments?.let { bundle ->
            this.index = bundle.getInt("index", 0)
        }
        binding.rvGuide.apply {
            adapter = this@GuideFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
            // The divider uses color_F5F7FA and is drawn before the first item and after the last,
            // as well as between items.
            val itemDecoration =
                LinearItemDecoration.Builder(requireActivity()).run {
                    param.setColor(resources.getColor(R.color.color_F5F7FA))
                    // Thickness is kept even: if 8.dpToPx() gives 21, it becomes 22.
                    if (8.dpToPx() % 2 != 0) {
                        param.setThickness(8.dpToPx() + 1)
                    } else {
                        param.setThickness(8.dpToPx())
                    }
                    param.setFirstLineVisible(true)
                    param.setLastLineVisible(true)
                    this
                }.build()

            addItemDecoration(itemDecoration)
        }
    }
}
