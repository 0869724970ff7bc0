/*
 * Keeps a nullable user privilege-check result and turns text edits into an estimated speech
 * duration fetched from the HTTP API. Text written to txtEdit is debounced, sent on the IO
 * dispatcher, rounded up to whole seconds and shared as a StateFlow that starts eagerly in
 * viewModelScope.
 */
package com.selretix.chanjing.ext.rp

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.ext.lib.BaseVM
import com.selretix.chanjing.ext.net.HttpController
import com.selretix.chanjing.ext.net.PrivilegeCheckDto
import com.selretix.chanjing.ext.net.TextDurationDto
import javax.inject.Inject
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.catch
import kotlin.coroutines.cancellation.CancellationException

class UserRp @Inject constructor(
    val api: HttpController,
    savedStateHandle: SavedStateHandle
) : BaseVM() {
    /**
     * Starts as null, and nothing in this class writes it.
     */
    val userLevelCheck = MutableStateFlow<PrivilegeCheckDto.UserCheckDto?>(null)

    /**
     * Each new value restarts the 90 ms debounce, so only text left unchanged for 90 ms is sent.
     */
    val txtEdit = MutableStateFlow<String>("")

    // Estimated speech duration in whole seconds for the current text; 0 on missing data or error
    val cost: StateFlow<Int> = txtEdit.debounce(90).map {
        try {
            api.detectTextDuration(
                request = TextDurationDto.Request(it, 1.0)
            )
        } catch (e: CancellationException) {
            // Rethrowing lets cancellation of viewModelScope stop the flow instead of being turned
            // into null.
            throw e
        } catch (e: Exception) {
            // A failed call yields null, which the next map turns into 0; a reply duration of 2.1
            // becomes 3.
            null
        }
    }.map { resp ->
        resp?.data?.let { ceil(it.duration).toInt() } ?: 0
    }.flowOn(Dispatchers.IO).catch {
        // Any other upstream failure ends in a final 0.
        emit(0)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, 0)
}
