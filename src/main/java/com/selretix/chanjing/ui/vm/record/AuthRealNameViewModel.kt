/*
 * Loads real-name authentication info and an opus's like status through the injected
 * RecordRepository, on viewModelScope. The fetch methods collect repository flows into private
 * MutableStateFlows. Those are exposed as StateFlows that are debounced by 300 ms and start
 * lazily, and errors are only logged. Underage-limit data is either read once as a Boolean or
 * streamed to a caller's collector, and like submissions report back through a callback.
 */
package com.selretix.chanjing.ui.vm.record

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.entity.record.AuthRealNameInfoEntity
import com.selretix.chanjing.repo.record.RecordRepository
import com.selretix.component.dh.entity.LikeStateEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber
import unnamed.UnderageLimitCollector

@HiltViewModel
class AuthRealNameViewModel @Inject constructor() : ViewModel() {

    /**
     * This is field-injected after construction, so calling a fetch method before Hilt sets it
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var recordRepository: RecordRepository

    private val authInfoState = MutableStateFlow(AuthRealNameInfoEntity())
    /**
     * Debouncing passes on only the last of several values emitted within 300 ms. Lazily starts
     * collecting at the first subscriber and keeps collecting until viewModelScope is cancelled.
     */
    val uiState = authInfoState
        .debounce(300)
        .stateIn(viewModelScope, SharingStarted.Lazily, AuthRealNameInfoEntity())

    private val likeState = MutableStateFlow(LikeStateEntity())
    val uiLikeState = likeState
        .debounce(300)
        .stateIn(viewModelScope, SharingStarted.Lazily, LikeStateEntity())

    fun obtainAuthInfo() {
        viewModelScope.launch {
            // A null item becomes a default entity, so uiState never holds null. An exception ends
            // the collection without emitting anything.
            recordRepository.obtainAuthInfo()
                .catch {
                    Log.e("AuthRealNameViewModel", it.toString())
                }
                .collect { data ->
                    authInfoState.emit(data ?: AuthRealNameInfoEntity())
                }
        }
    }

    val limitPulsesState = MutableStateFlow(false)

    suspend fun obtainDurationCount(): Boolean = withContext(Dispatchers.IO) {
        // A failed or unanswered query, a null response or a null isUnderageLimit all give false.
        recordRepository.obtainDurationCount().catch { }.firstOrNull()?.isUnderageLimit ?: false
    }

    /**
     * Every emitted item, null included, goes to the collector. Nothing is delivered if the
     * collector is null or the flow fails before emitting.
     */
    fun collectDurationCount(collector: UnderageLimitCollector?) {
        viewModelScope.launch {
            recordRepository.obtainDurationCount()
                .catch {
                    Timber.tag("obtainDurationCount").e(it.toString())
                }
                .collect { data ->
                    collector?.invoke(data)
                }
        }
    }

    fun obtainLikeState(opusType: Int, opusId: String) {
        viewModelScope.launch {
            recordRepository.obtainLikeState(opusType, opusId)
                .catch {
                    Log.e("AuthRealNameViewModel", it.toString())
                }
                .collect { data ->
                    likeState.emit(data ?: LikeStateEntity())
                }
        }
    }

    /**
     * onSuccessCallback runs once for each item the submit flow emits, whatever that item holds.
     */
    fun submitLikeState(
        opusType: Int, opinionType: Int, opusId: String,
        onSuccessCallback: (() -> Unit?)?
    ) {
        viewModelScope.launch {

            recordRepository.submitLikeState(opusType, opinionType, opusId)
                .catch {
                    Log.e("AuthRealNameViewModel", it.toString())
                }
                .collect { data ->
                    onSuccessCallback?.invoke()
                }
        }
    }
}
