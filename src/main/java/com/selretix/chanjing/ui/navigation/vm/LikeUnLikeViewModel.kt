/*
 * Holds the like state of one opus for the UI and keeps it in step with the server through
 * RecordApi. obtainLikeState reads the current state and replaces the exposed value, while
 * submitLikeState sends an opinion and, on success, merges the sent fields into the existing
 * state. Both run their request on the IO dispatcher inside viewModelScope, turn a 401 response
 * into RetrofitThrowable, and catch failures inside the flow so they are logged instead of
 * crashing.
 */
package com.selretix.chanjing.ui.navigation.vm

import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.ext.api.RecordApi
import com.selretix.chanjing.ext.api.RetrofitThrowable
import com.selretix.component.dh.entity.LikeStateEntity
import com.selretix.component.dh.entity.LikeStateRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import android.util.Log

class LikeUnLikeViewModel(val recordApi: RecordApi) : CommonVM() {
    /**
     * Starts as a default LikeStateEntity until a response arrives; only this class writes it, and
     * observers read uiLikeState.
     */
    private val mutableLikeState = MutableStateFlow(LikeStateEntity())
    val uiLikeState: StateFlow<LikeStateEntity> = mutableLikeState.asStateFlow()

    fun obtainLikeState(opusType: Int, opusId: String) {
        viewModelScope.launch {
            flow {
                val request = LikeStateRequest(opusId, opusType)
                val result = recordApi.obtainLikeState(params = request)
                if (!result.isSuccess()) {
                    // A 401 is thrown as RetrofitThrowable and ends in the catch below, where it
                    // is only logged.
                    if (result.code == 401) {
                        throw RetrofitThrowable(401)
                    } else {
                        Log.e("MessageHelper", "fetch novice guide task fail e:${result.msg}")
                        // Returning without emitting means collect never runs, so the state stays
                        // as it was.
                        return@flow
                    }
                }
                emit(result.data)
            }.flowOn(Dispatchers.IO).catch { e ->
                Timber.tag("LikeUnLikeViewModel")
                    .e(e.toString())
            }.collect {
                // A successful response with null data resets the state to a default entity rather
                // than keeping the old one.
                mutableLikeState.emit(it ?: LikeStateEntity())
            }
        }
    }

    fun submitLikeState(
        opusId: String,
        opusType: Int,
        opinionType: Int,
        onSuccessCallback: (() -> Unit)?,
        onFailureCallback: ((Throwable) -> Unit)?
    ) {
        viewModelScope.launch {
            flow {
                val request = LikeStateRequest(opusId, opusType, opinionType)

                val result = recordApi.submitLikeState(params = request)
                if (!result.isSuccess()) {
                    if (result.code == 401) {
                        throw RetrofitThrowable(401)
                    } else {
                        Log.e("MessageHelper", "fetch novice guide task fail e:${result.msg}")
                        // Unlike the read path, a non-401 failure is thrown so that
                        // onFailureCallback runs.
                        throw RuntimeException("submit like state fail e:${result.msg}")
                    }
                }
                emit(result.data)
            }.flowOn(Dispatchers.IO).catch { e ->
                Timber.tag("LikeUnLikeViewModel")
                    .e(e.toString())
                // Runs for any upstream exception, including the 401 case and network errors;
                // collect is then skipped, so the state is unchanged.
                onFailureCallback?.invoke(e)
            }.collect {
                // The returned data is not used; only the three sent fields overwrite the old
                // state, and copy keeps its other fields.
                mutableLikeState.update { oldState ->
                    oldState.copy(
                        postId = opusId,
                        opusType = opusType,
                        opinionType = opinionType
                    )
                }
                // Called after the state update, so observers already hold the new value when the
                // caller is told.
                onSuccessCallback?.invoke()
            }
        }
    }
}
