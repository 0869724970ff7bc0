/*
 * Builds or fetches the TeamAssetAudioViewModel for a fragment through MavericksViewModelProvider,
 * as a one-argument function a delegate calls with the initial state factory.
 */
package com.selretix.chanjing.ui.fragment.sub

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.selretix.chanjing.ui.vm.TeamAssetAudioViewModel
import com.selretix.chanjing.ui.vm.TeamAssetAudioViewState
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass

/**
 * The view model context pairs the hosting activity with the fragment's arguments and the fragment
 * itself.
 */
class TeamAssetAudioViewModelLambda(
    private val viewModelClass: KClass<TeamAssetAudioViewModel>,
    private val fragment: Fragment,
    private val inlinedViewModelClass: KClass<*>,
) : Lambda<MavericksViewModel<TeamAssetAudioViewState>>(1),
    (MavericksStateFactory<TeamAssetAudioViewModel, TeamAssetAudioViewState>) -> MavericksViewModel<TeamAssetAudioViewState> {

    @OptIn(InternalMavericksApi::class)
    override fun invoke(
        factory: MavericksStateFactory<TeamAssetAudioViewModel, TeamAssetAudioViewState>
    ): MavericksViewModel<TeamAssetAudioViewState> {
        // requireActivity throws if the fragment is not attached, so invoke may only run after
        // attachment. The inlined class name is passed as the key, so calls with the same class
        // reach the same stored view model.
        return MavericksViewModelProvider.get(
            viewModelClass.java,
            TeamAssetAudioViewState::class.java,
            FragmentViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider(), fragment),
            inlinedViewModelClass.java.name,
            initialStateFactory = factory,
        )
    }
}
