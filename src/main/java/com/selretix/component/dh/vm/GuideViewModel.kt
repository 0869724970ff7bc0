/*
 * Loads the guide video list through the repository and replaces the view state with a GuideState
 * that holds the returned data. The state changes only when a Success arrives.
 */
package com.selretix.component.dh.vm

import androidx.lifecycle.viewModelScope
import com.selretix.component.dh.base.BaseMviViewModel
import com.selretix.component.dh.m.DhCommonRepository
import com.selretix.component.dh.v.state.GuideState
import com.selretix.lib.network.v2.config.RequestState
import kotlinx.coroutines.launch

class GuideViewModel(
    state: GuideState
): BaseMviViewModel<GuideState>(state) {

    private val repository = DhCommonRepository()

    fun bootstrapGuideVideoList() {
        viewModelScope.launch{
            repository
                .bootstrapGuideVideoList()
                .collect {
                    // Error and Idle fall into the else branch and leave the current state as it
                    // is.
                    when (it) {
                        is RequestState.Loading -> {
                            // TODO GuideState.Loading
                        }
                        is RequestState.Success -> {
                            // The previous state is not copied; a new GuideState is built from the
                            // data alone.
                            setState { GuideState(guideVideoEntity = it.data) }
                        }
                        else -> {}
                    }
                }
        }
    }

}
