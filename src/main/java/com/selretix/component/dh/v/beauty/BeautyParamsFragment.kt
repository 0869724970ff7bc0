/*
 * Shows the beauty parameters as a horizontal list built by a BeautyParamController, fed from a
 * BeautyViewModel shared at activity scope. Once the setup request succeeds, the controller
 * receives the view model, the effect list and the node being adjusted. Later parameter updates
 * refresh the list, and changes of the adjusted node refresh the selection. Queued UI effects are
 * handed to the view model one by one.
 */
package com.selretix.component.dh.v.beauty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.selretix.component.dh.databinding.FragmentBeautyParamsBinding
import com.selretix.component.dh.v.beauty.model.BeautyParamController
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class BeautyParamsFragment :
    Hilt_BeautyParamsFragment<FragmentBeautyParamsBinding>() {

    /**
     * Scoped to the activity, so other screens of the same activity read and change this same
     * state.
     */
    private val viewModel: BeautyViewModel by activityViewModel()
    private val paramController = BeautyParamController()

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBeautyParamsBinding {
        return FragmentBeautyParamsBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        binding!!.rvList.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = paramController.adapter
            setController(paramController)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs only on a successful setup result, and uniqueOnly keeps that result from being
        // delivered again, for example after the view is recreated.
        viewModel.onAsync(BeautyViewState::setupRequest, deliveryMode = uniqueOnly()) {
            Timber.d("美颜参数初始化")
            // The controller gets the view model only here, so it has none until setup succeeds.
            paramController.viewModel = viewModel
            withState(viewModel) { state ->
                paramController.updateBeautyEffectList(state.beautyEffectList, false)
                paramController.updateCurrentAdjustEffectNode(state.currentAdjustEffectNode, true)
            }
        }

        viewModel.onAsync(BeautyViewState::updateBeautyParamsRequest, deliveryMode = uniqueOnly()) {
            withState(viewModel) { state ->
                paramController.updateBeautyEffectList(state.beautyEffectList, false)
            }
        }

        viewModel.onEach(BeautyViewState::currentAdjustEffectNode, deliveryMode = uniqueOnly()) { currentAdjustEffectNode ->
            paramController.updateCurrentAdjustEffectNode(currentAdjustEffectNode, true)
        }

        viewModel.onEach(BeautyViewState::uiEffectList, BeautyViewState::pendingUIEffect, deliveryMode = uniqueOnly()) { effects, pendingUIEffect ->
            // The UI effects go one at a time into the single pending slot, each once the screen
            // has shown and cleared the one before
            if (pendingUIEffect == null) {
                // The block runs again whenever either value changes, so clearing the pending slot
                // brings the next effect in.
                effects.firstOrNull()?.let { effect -> viewModel.applyUiEffect(effect) }
            }
        }
    }

}
