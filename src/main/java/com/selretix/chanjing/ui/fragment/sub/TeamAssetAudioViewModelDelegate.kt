/*
 * Groups what a Mavericks delegate provider needs for TeamAssetAudioViewModel in
 * TeamAssetAudioFragment: the view model class, a function that builds the view model from a state
 * factory, and the class whose name is used as key.
 */
package com.selretix.chanjing.ui.fragment.sub

import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.selretix.chanjing.ui.vm.TeamAssetAudioViewModel
import com.selretix.chanjing.ui.vm.TeamAssetAudioViewState
import kotlin.reflect.KClass

class TeamAssetAudioViewModelDelegate(
    val viewModelClass: KClass<*>,
    forExistingViewModel: Boolean,
    val function: (MavericksStateFactory<TeamAssetAudioViewModel, TeamAssetAudioViewState>) -> MavericksViewModel<TeamAssetAudioViewState>,
    val viewModelClassInlined: KClass<*>,
) : MavericksDelegateProvider<TeamAssetAudioFragment, TeamAssetAudioViewModel>()
