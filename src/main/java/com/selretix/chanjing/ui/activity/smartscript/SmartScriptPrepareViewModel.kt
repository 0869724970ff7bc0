package com.selretix.chanjing.ui.activity.smartscript

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.selretix.chanjing.base.mvrx.AssistedViewModelFactory
import com.selretix.chanjing.base.mvrx.HiltMavericksViewModelFactory
import com.selretix.chanjing.datastore.AppDataStore
import com.selretix.chanjing.ext.db.entity.GenerateScriptConfig
import com.selretix.chanjing.ext.db.entity.HotSpotDirectionRequest
import com.selretix.chanjing.response.UserResourceRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class SmartScriptPrepareViewModel @AssistedInject constructor(
    @Assisted state: SmartScriptPrepareViewState,
    val userResourceRepository: UserResourceRepository,
    val appDataStore: AppDataStore,
) : MavericksViewModel<SmartScriptPrepareViewState>(state) {

    /** setState for the actions and callbacks outside this class. */
    fun updateState(reducer: SmartScriptPrepareViewState.() -> SmartScriptPrepareViewState) = setState(reducer)
    init {
        getGenerateScriptConfig()

        // A missing stored value counts as false, so deep thinking starts switched off.
        val isDeepThinkWhenAiWrite = appDataStore.deepThinkWhenAIWrite ?: false
        setState { copy(isDeepThinking = isDeepThinkWhenAiWrite) }
    }

    // Keeps the state in sync with the stored script generation config
    /** The deep-thinking switch; the choice is kept for the next AI write. */
    fun setDeepThink(isDeepThinking: Boolean) {
        appDataStore.deepThinkWhenAIWrite = isDeepThinking
        setState { copy(isDeepThinking = isDeepThinking) }
    }

    /** Fetches the generation options again; the screen then checks a random set of them. */
    fun generateConfig() = getGenerateScriptConfig()

    /** Fetches a script direction for the hotspot and puts it in the direction field. */
    fun getScriptDirection() = withState { state ->
        viewModelScope.launch {
            userResourceRepository.getHotSpotDirection(
                HotSpotDirectionRequest(hotSpotId = state.hotSpotId.toIntOrNull() ?: 0, title = state.hotspot)
            ).filterNotNull().execute {
                copy(scriptDirectionRequest = it, targetScriptDirection = it()?.direction ?: targetScriptDirection)
            }
        }
    }

    /** Shows the options of the config and checks one purpose, one duration and one style at random. */
    fun setRandomCheckConfig(config: GenerateScriptConfig) = setState {
        val videoLength = config.videoLengthList.randomOrNull()
        copy(
            purposeList = config.creationPurposeList,
            videoDurationList = config.videoLengthList,
            styleList = config.toneList,
            scriptPurpose = config.creationPurposeList.randomOrNull().orEmpty(),
            videoDuration = videoLength?.length.orEmpty(),
            videoDurationWordCount = videoLength?.wordCount ?: videoDurationWordCount,
            languageStyle = config.toneList.randomOrNull().orEmpty()
        )
    }

    private fun getGenerateScriptConfig() {
        withState {
            viewModelScope.launch {
                // Collection runs in viewModelScope and stops when this view model is cleared.
                // Each emitted config (Loading, then Success or Fail) replaces configRequest in state.
                userResourceRepository.getGenerateScriptConfig().filterNotNull().execute { copy(configRequest = it) }
            }
        }
    }

    /**
     * Lets Mavericks build this view model through Hilt, with the initial state passed in by the
     * assisted factory.
     */
    companion object : MavericksViewModelFactory<SmartScriptPrepareViewModel, SmartScriptPrepareViewState>
    by HiltMavericksViewModelFactory(SmartScriptPrepareViewModel::class.java)

    /**
     * Factory for creating SmartScriptPrepareViewModel instances
     * This uses AssistedInject to pass the argument to the ViewModel
     */
    @AssistedFactory
    interface Factory : AssistedViewModelFactory<SmartScriptPrepareViewModel, SmartScriptPrepareViewState>
}
