/*
 * Gets or creates the VIP subscribe Mavericks view model through MavericksViewModelProvider, with
 * the fragment, its host activity and its arguments as context.
 */
package com.selretix.chanjing.ui.activity.vip

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import kotlin.reflect.KClass

/**
 * viewModelClass chooses the class to build, viewModelClassInlined only supplies the lookup key,
 * and factory supplies the initial state when the model is first created.
 */
internal fun fragmentViewModel(
    fragment: Fragment,
    viewModelClass: KClass<VipSubscribeViewModel>,
    viewModelClassInlined: KClass<VipSubscribeViewModel>,
    factory: MavericksStateFactory<VipSubscribeViewModel, VipSubscribeViewState>,
): MavericksViewModel<VipSubscribeViewState> {

    // Keying by class name lets later calls from the same fragment reuse the stored instance
    // instead of building a second one.
    val viewModel = MavericksViewModelProvider.get(
        viewModelClass = viewModelClass.java,
        stateClass = VipSubscribeViewState::class.java,
        viewModelContext = FragmentViewModelContext(
            activity = fragment.requireActivity(),
            args = fragment._fragmentArgsProvider(),
            fragment = fragment
        ),
        key = viewModelClassInlined.java.name,
        initialStateFactory = factory
    )
    return viewModel
}
