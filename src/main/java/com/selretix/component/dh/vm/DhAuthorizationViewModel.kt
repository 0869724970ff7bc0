package com.selretix.component.dh.vm

import androidx.lifecycle.viewModelScope
import com.airbnb.mvrx.withState
import com.selretix.component.dh.base.BaseMviViewModel
import com.selretix.component.dh.entity.HistoryVideo
import com.selretix.component.dh.m.DhCommonRepository
import com.selretix.component.dh.v.state.DhAuthorizationState
import com.selretix.lib.network.v2.config.RequestState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import unnamed.VideoUploader

/**
 * 形象授权页的数据：已有授权视频、授权文案，分享给微信小程序拍摄后等新视频到来，以及提交价格。
 */
class DhAuthorizationViewModel(
    state: DhAuthorizationState
) : BaseMviViewModel<DhAuthorizationState>(state) {

    val repository = DhCommonRepository()

    val uploader = VideoUploader()

    /** Ids of the authorization videos on record when the last share began. */
    private var knownVideoIds: Set<String> = emptySet()

    /** Applies an untyped state change (the merged reducers, e.g. RequestSuccessReducer). */
    fun dispatch(reducer: (Any?) -> Any?) = setState { reducer(this) as DhAuthorizationState }

    /** Clears the error and loads the authorization videos on record again. */
    fun clearState(error: String?) {
        setState { copy(error = error) }
        loadHistoryVideos()
    }

    /** Starts over from the empty list: same as clearState. */
    fun reset(error: String?) = clearState(error)

    private fun loadHistoryVideos() {
        viewModelScope.launch {
            repository.obtainAuthorizationVideo().collect {
                when (it) {
                    is RequestState.Loading -> setState { copy(isLoading = true) }
                    is RequestState.Success -> setState { copy(isLoading = false, historyVideoList = it.data) }
                    is RequestState.Error -> setState { copy(isLoading = false, error = it.error.getErrorMessage()) }
                    else -> {}
                }
            }
        }
    }

    /**
     * Loads the videos on record once and hands on the first one that was not there when the
     * share began (a failure when none came yet, or the request failed).
     */
    suspend fun postUpdate(onResult: (Result<HistoryVideo>) -> Unit) {
        val state = repository.obtainAuthorizationVideo()
            .filter { it is RequestState.Success || it is RequestState.Error }
            .first()
        val result = if (state is RequestState.Success) {
            setState { copy(historyVideoList = state.data) }
            state.data.firstOrNull { it.id !in knownVideoIds }
                ?.let { Result.success(it) }
                ?: Result.failure(NoSuchElementException("no new authorization video"))
        } else {
            Result.failure(Throwable((state as RequestState.Error).error.getErrorMessage()))
        }
        onResult(result)
    }

    /**
     * Shares the recording mini program with a fresh share code, then waits for the video recorded
     * there: onAuthVideo gets it, onTimeout the share code when none came.
     */
    fun share(onAuthVideo: ((HistoryVideo) -> Unit)?, onTimeout: ((String) -> Unit)?) {
        knownVideoIds = withState(this) { s -> s.historyVideoList.orEmpty().map { it.id }.toSet() }
        viewModelScope.launch {
            ObtainShareCodeBlock(this@DhAuthorizationViewModel, onTimeout, onAuthVideo).execute()
        }
    }

    /** Looks once more for the video recorded after the share; onAuthVideo gets it when it came. */
    fun refresh(videoPath: String?, onAuthVideo: ((HistoryVideo) -> Unit)?) {
        viewModelScope.launch {
            postUpdate { result -> result.getOrNull()?.let { onAuthVideo?.invoke(it) } }
        }
    }

    /** Price of making the digital human from an image (ToolsWorkPrice). */
    suspend fun getWorkPrice(): ToolsWorkPrice = repository.workPrice()

    companion object {
        /** Fetches the authorization text to read out while shooting; it lands in authTextEntity. */
        @JvmStatic
        fun startShoot(viewModel: DhAuthorizationViewModel) {
            viewModel.viewModelScope.launch {
                ObtainTextBlock(viewModel, "", 0).execute()
            }
        }
    }
}
