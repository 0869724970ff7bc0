/*
 * Shows beauty filter effects in a horizontal list driven by a BeautyFilterController and backed
 * by the activity-scoped BeautyViewModel. Once the view model's setup request succeeds, the
 * controller receives the view model, the current effect list and the node being adjusted. After
 * that, each change of the adjusted node in state is pushed to the controller again.
 */
package com.selretix.component.dh.v.beauty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.selretix.component.dh.databinding.FragmentBeautyFilterBinding
import com.selretix.component.dh.v.beauty.model.BeautyFilterController
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class BeautyFilterFragment : Hilt_BeautyFilterFragment<FragmentBeautyFilterBinding>() {
    /**
     * Scoped to the activity, so every fragment of that activity reads and writes the same filter
     * list and selected node.
     */
    private val viewModel: BeautyViewModel by activityViewModel(BeautyViewModel::class)
    private val filterController = BeautyFilterController()

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBeautyFilterBinding {
        return FragmentBeautyFilterBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        binding!!.rvList.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = filterController.adapter
            setController(filterController)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The trailing lambda runs when setupRequest succeeds, and uniqueOnly keeps an
        // already-seen value from being delivered again.
        viewModel.onAsync(
            BeautyViewState::setupRequest, uniqueOnly()
        ) {
            Timber.d("美颜滤镜初始化")
            filterController.viewModel = viewModel
            // withState reads a single snapshot, so the list and the node given to the controller
            // come from the same state.
            withState(viewModel) { state ->
                filterController.updateFilterEffectList(state.filterEffectList, false)
                filterController.updateCurrentAdjustFilterEffectNode(state.currentAdjustFilterEffectNode, true)
            }
        }
        // Keeps the controller's adjusted node in step with state changes made anywhere in the
        // activity.
        viewModel.onEach(
            BeautyViewState::currentAdjustFilterEffectNode,
            uniqueOnly()
        ) { node ->
            filterController.updateCurrentAdjustFilterEffectNode(node, true)
        }
    }
}
