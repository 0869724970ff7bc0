/*
 * Loads voice-clone audio logs and exposes them filtered by a search text. fetchHistory stores
 * each response in a private flow, and a combine started in init re-runs whenever that flow or the
 * search text changes. It then publishes the matching items, with highlighted names, to
 * historyList.
 */
package com.selretix.chanjing.ext.rp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.ext.defCatch
import com.selretix.chanjing.ext.highlightMatchedChars
import com.selretix.chanjing.ext.net.HttpController
import com.selretix.chanjing.ext.net.VoiceCloneAudioLogsDto
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class SpeechHistoryRp @Inject constructor(private val api: HttpController) : ViewModel() {
    /**
     * Search text; changing it re-filters the last fetched response without sending a new request.
     */
    val txt = MutableStateFlow("")
    private val _historyList = MutableStateFlow<VoiceCloneAudioLogsDto.Response?>(null)
    /**
     * Stays null until a response arrives. An empty search text keeps every item, since any
     * filename contains the empty string.
     */
    val historyList = MutableStateFlow<List<VoiceCloneAudioLogsDto.Response.LogItem>?>(null)

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    private val _error = MutableLiveData<String>()
    val error: LiveData<String> = _error
    val playingUrl = MutableLiveData<String>()

    init {
        fetchHistory()
        // Filter the fetched logs by the search text and highlight the matched characters
        combine(_historyList, txt) { list, keyword ->
            list?.list
                ?.filter { it.filename.contains(keyword) || keyword.isEmpty() }
                ?.map {
                    // Copies each item so the stored response stays unchanged while the
                    // highlighted name is attached.
                    it.copy(nameSpannable = it.filename.highlightMatchedChars(keyword))
                }
        }.onEach {
            historyList.value = it
        }.flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)
    }

    fun fetchHistory() {
        flow {
            // Passes 1 and Int.MAX_VALUE to the request, and the response's data replaces the
            // stored response.
            emit(api.voiceCloneAudioLogs(request = VoiceCloneAudioLogsDto.Request(1,Int.MAX_VALUE)))
        }.flowOn(Dispatchers.IO)
            .onEach { _historyList.value = it.data }
            .defCatch()
            .launchIn(viewModelScope)
    }


}
