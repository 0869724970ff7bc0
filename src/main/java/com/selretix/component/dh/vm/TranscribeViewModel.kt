/*
 * Requests a text of the given type and id from the repository and stores the returned
 * AuthTextEntity as the view model's common state. Only a Success emission changes that state.
 */
package com.selretix.component.dh.vm

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.selretix.component.dh.base.BaseMviViewModel
import com.selretix.component.dh.base.CommonState
import com.selretix.component.dh.entity.AuthTextEntity
import com.selretix.component.dh.m.DhCommonRepository
import com.selretix.lib.network.v2.config.RequestState
import kotlinx.coroutines.launch

class TranscribeViewModel(
    initialState: CommonState.Common<AuthTextEntity>
) : BaseMviViewModel<CommonState.Common<AuthTextEntity>>(initialState) {

    private val repository = DhCommonRepository()

    /** 想获取文案 */
    fun obtainText(type: Int, id: String) {
        viewModelScope.launch {
            repository.obtainText(type, id).collect {
                when (it) {
                    is RequestState.Loading -> {
                        // Loading is only logged under the tag "RequestState" and leaves the state
                        // untouched.
                        Log.d("RequestState", "Loading")
                    }
                    is RequestState.Success -> {
                        // Each Success builds a fresh CommonState.Common from the data alone,
                        // replacing the previous state.
                        setState { CommonState.Common(data = it.data) }
                    }
                    else -> {}
                }
            }
        }
    }
}
