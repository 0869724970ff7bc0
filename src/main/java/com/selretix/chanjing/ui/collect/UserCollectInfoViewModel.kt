/*
 * Holds the answers of a user information form and posts them. The fragment passes each picked
 * option or typed text to an update method, and each one copies the new value into
 * UserCollectInfoViewState. submit reads the latest state and checks the answers in a fixed order:
 * channel, team scale, industry type, industry, purpose. It stops at the first missing answer and
 * sets a uiEffect code. If every answer is present, it builds a question-to-answer map, turns it
 * into JSON with Gson and posts it. The uiEffect stays set until the fragment clears it through
 * updateState.
 */
package com.selretix.chanjing.ui.collect

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.selretix.chanjing.base.mvrx.AssistedViewModelFactory
import com.selretix.chanjing.base.mvrx.HiltMavericksViewModelFactory
import com.selretix.chanjing.entity.user.UserCollectInfoParams
import com.selretix.chanjing.repo.user.UserRepository
import com.selretix.chanjing.repo.user.postUserCollectInfo
import com.google.gson.Gson
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import timber.log.Timber

class UserCollectInfoViewModel @AssistedInject constructor(
    @Assisted initialState: UserCollectInfoViewState,
    private val userRepository: UserRepository
) : MavericksViewModel<UserCollectInfoViewState>(initialState) {

    /**
     * Hilt supplies userRepository, and this factory passes in initialState when the view model is
     * created.
     */
    @AssistedFactory
    interface Factory : AssistedViewModelFactory<UserCollectInfoViewModel, UserCollectInfoViewState>

    /**
     * Lets Mavericks build this view model through the Hilt-backed factory instead of a plain
     * constructor.
     */
    companion object : MavericksViewModelFactory<UserCollectInfoViewModel, UserCollectInfoViewState> by HiltMavericksViewModelFactory(
        UserCollectInfoViewModel::class.java
    )

    /** setState for the fragment, which clears a handled uiEffect. */
    fun updateState(reducer: UserCollectInfoViewState.() -> UserCollectInfoViewState) = setState(reducer)

    fun updateChannelCategory(channel: String) = setState { copy(channelCategoryContent = channel) }

    fun updateOtherChannel(text: String) = setState { copy(otherChannel = text) }

    fun updateTeamScaleCategory(teamScale: String) = setState { copy(teamScaleCategoryContent = teamScale) }

    fun updateOtherTeamScale(text: String) = setState { copy(otherTeamScale = text) }

    /** The industry options depend on the industry type, so a new type clears the chosen industry. */
    fun updateIndustryTypeCategory(industryType: String) = setState {
        // Picking the type that is already set returns the same state, so the chosen industry and
        // its typed text are kept.
        if (industryTypeCategoryContent == industryType) this
        else copy(industryTypeCategoryContent = industryType, industryCategoryContent = "", otherIndustry = "")
    }

    fun updateIndustryCategory(industry: String) = setState { copy(industryCategoryContent = industry) }

    fun updateOtherIndustry(text: String) = setState { copy(otherIndustry = text) }

    fun updatePurposeCategory(purpose: String) = setState { copy(purposeCategoryContent = purpose) }

    fun updateOtherPurpose(text: String) = setState { copy(otherPurpose = text) }

    fun submit() {
        viewModelScope.launch {
            // Each check below reads this one snapshot, so edits made after submit starts are not
            // seen.
            val uiState = awaitState()
            // With the option 其他（必须填写） chosen, the typed text becomes the answer. For example, if
            // otherChannel is "X", then "X" is sent instead of the option text.
            val useChannel = if (uiState.channelCategoryContent == "其他（必须填写）") {
                if (uiState.otherChannel.isNullOrEmpty()) {
                    setState { copy(uiEffect = FunctionUIEffect(15)) }
                    return@launch
                }
                uiState.otherChannel
            } else {
                if (uiState.channelCategoryContent.isNullOrEmpty()) {
                    setState { copy(uiEffect = FunctionUIEffect(16)) }
                    return@launch
                }
                uiState.channelCategoryContent
            }

            // Any scale other than 个人 also needs otherTeamScale, which is sent as the company
            // name. If the scale is 个人, nothing more is asked.
            if (uiState.teamScaleCategoryContent.isNullOrEmpty()) {
                setState { copy(uiEffect = FunctionUIEffect(18)) }
                return@launch
            } else if (uiState.teamScaleCategoryContent != "个人") {
                if (uiState.otherTeamScale.isNullOrEmpty()) {
                    setState { copy(uiEffect = FunctionUIEffect(17)) }
                    return@launch
                }
            }

            // The industry type only has to be non-empty and is sent as chosen. Its value also
            // decides which industry options the fragment offers.
            if (uiState.industryTypeCategoryContent.isNullOrEmpty()) {
                setState { copy(uiEffect = FunctionUIEffect(19)) }
                return@launch
            }

            // This follows the same rule as the channel: 其他（必须填写） is replaced by otherIndustry,
            // and an empty answer stops the submit.
            val useIndustry = if (uiState.industryCategoryContent == "其他（必须填写）") {
                if (uiState.otherIndustry.isNullOrEmpty()) {
                    setState { copy(uiEffect = FunctionUIEffect(20)) }
                    return@launch
                }
                uiState.otherIndustry
            } else {
                if (uiState.industryCategoryContent.isNullOrEmpty()) {
                    setState { copy(uiEffect = FunctionUIEffect(21)) }
                    return@launch
                }
                uiState.industryCategoryContent
            }

            val usePurposeCategory = if (uiState.purposeCategoryContent == "其他（必须填写）") {
                if (uiState.otherPurpose.isNullOrEmpty()) {
                    setState { copy(uiEffect = FunctionUIEffect(22)) }
                    return@launch
                }
                uiState.otherPurpose
            } else {
                if (uiState.purposeCategoryContent.isNullOrEmpty()) {
                    setState { copy(uiEffect = FunctionUIEffect(23)) }
                    return@launch
                }
                uiState.purposeCategoryContent
            }

            // The keys are the question texts. Because this is a HashMap, the order of the keys in
            // the JSON follows hashing, not the order they are put in.
            val map = hashMapOf<String, Any>("请问您了解蝉镜的渠道是：（必选、单选）：" to useChannel)
            // The company-name entry is added only for a non-individual scale, which matches the
            // check above.
            if (uiState.teamScaleCategoryContent != "个人") {
                map["请填写您的企业名称："] = uiState.otherTeamScale
            }
            map["请问您的组织规模（必填，单选）："] = uiState.teamScaleCategoryContent
            map["请问您所在的行业类型是：（必选、单选）："] = uiState.industryTypeCategoryContent
            map["请问您的行业是：（必选、单选）："] = useIndustry
            map["请问您使用蝉镜创作的目的是？（必选、单选）："] = usePurposeCategory

            // The map is wrapped in UserCollectInfoParams, so the JSON sent is that object, not
            // the bare map.
            val params = UserCollectInfoParams(map)
            val json = Gson().toJson(params)
            Timber.d(json)

            // Errors are logged and passed on to execute, which stores the request's progress, a
            // failure included, in submitRequest.
            userRepository.postUserCollectInfo(json).catch {
                Timber.e(it)
                // Rethrowing the error lets execute store it in submitRequest as a failure instead
                // of the flow ending quietly.
                throw it
            }.execute {
                this.copy(submitRequest = it)
            }
        }
    }
}
