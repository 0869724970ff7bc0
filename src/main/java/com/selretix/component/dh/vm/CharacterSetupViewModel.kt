/*
 * Holds the character setup screen's state on top of BaseMviViewModel and fetches data through a
 * DhCommonRepository created here. Each fetch method launches a coroutine in viewModelScope and
 * collects a RequestState flow from the repository, logging Loading. On Success, config is handed
 * to a caller callback, while the two voice lists are folded into the screen state through
 * RequestSuccessReducer. Two StateFlows also expose a selected-voice list and the current search
 * keyword, and searchVoice overwrites the keyword.
 */
package com.selretix.component.dh.vm

import android.util.Log
import com.selretix.component.dh.base.BaseMviViewModel
import com.selretix.component.dh.entity.NewEditorAudioManModel
import com.selretix.component.dh.m.DhCommonRepository
import com.selretix.component.dh.v.state.CharacterSetupState
import com.selretix.lib.network.v2.config.RequestState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import unnamed.RequestSuccessReducer

class CharacterSetupViewModel(initialState: CharacterSetupState) :
    BaseMviViewModel<CharacterSetupState>(initialState) {
    /**
     * Private mutable source for selectAudioVoiceFlow, starting as an empty list; the public
     * property exposes it read-only.
     */
    private val mutableSelectAudioVoiceFlow = MutableStateFlow<List<NewEditorAudioManModel>>(emptyList())
    val selectAudioVoiceFlow: StateFlow<List<NewEditorAudioManModel>> = mutableSelectAudioVoiceFlow
    private val repository = DhCommonRepository()

    /**
     * The voice search keyword the dialog last submitted; the voice list pages search with it.
     */
    private val mutableSearchKeywordFlow = MutableStateFlow("")
    val searchKeywordFlow: StateFlow<String> = mutableSearchKeywordFlow

    /**
     * StateFlow skips emitting when the new string equals the current one, so resubmitting the
     * same keyword does not notify collectors again.
     */
    fun searchVoice(keyword: String) {
        mutableSearchKeywordFlow.value = keyword
    }


    /**
     * The callback runs once per Success the config flow emits, inside viewModelScope, so
     * collection stops when the view model is cleared.
     */
    fun obtainConfig(onSuccessCallBack : (authStudio : Boolean) -> Unit) {
            viewModelScope.launch {
                repository.config().collect{
                    when(it) {
                        is RequestState.Loading -> {
                            Log.d("RequestState", "Loading")
                        }

                        is RequestState.Error -> {

                        }

                        is RequestState.Idle -> {}

                        is RequestState.Success -> {
                            // must_auth_video is passed through unchanged as the callback's
                            // authStudio argument.
                            val mustAuthVideo = it.data.must_auth_video
                            onSuccessCallBack(mustAuthVideo)
                        }
                    }
                }
            }
    }


    fun getCategoryVoiceList() {
        viewModelScope.launch {
            repository.obtainCategoryVoiceList().collect {
                when (it) {
                    is RequestState.Loading -> {
                        Log.d("RequestState", "Loading")
                    }

                    is RequestState.Error -> {

                    }

                    is RequestState.Idle -> {}

                    is RequestState.Success -> {
                        it.data
                        // The reducer gets the whole Success state and index 0 and is applied to
                        // the current state; its result is cast back, so anything other than a
                        // CharacterSetupState throws ClassCastException.
                        setState { RequestSuccessReducer(it, 0).invoke(this) as CharacterSetupState }
                    }
                }
            }
        }
    }


    /**
     * Each call launches its own collection, so repeated calls can apply more than one result to
     * the state.
     */
    fun obtainRecentlyVoiceList() {
        viewModelScope.launch {
            repository.obtainRecentlyVoiceList().collect {
                when (it) {
                    is RequestState.Loading -> {
                        Log.d("RequestState", "Loading")
                    }

                    is RequestState.Error -> {

                    }

                    is RequestState.Idle -> {}

                    is RequestState.Success -> {
                        // Same reduction as the category list, differing only in the second
                        // argument: 1 instead of 0.
                        setState { RequestSuccessReducer(it, 1).invoke(this) as CharacterSetupState }
                    }
                }
            }
        }
    }


}
