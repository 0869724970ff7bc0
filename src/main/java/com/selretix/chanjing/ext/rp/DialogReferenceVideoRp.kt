/*
 * Keeps a reference-video list and the last selected item, and hands that item to a click action.
 */
package com.selretix.chanjing.ext.rp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.ext.lib.BaseVM
import javax.inject.Inject
import kotlinx.coroutines.launch

class DialogReferenceVideoRp @Inject constructor() : BaseVM() {
    val videoList = MutableLiveData<List<ReferenceVideoItem>>()
    val selectedVideo = MutableLiveData<ReferenceVideoItem>()

    fun onVideoClick(action: (ReferenceVideoItem) -> Unit) {
        // If nothing is selected, action is never called; otherwise it runs in a coroutine in
        // viewModelScope.
        selectedVideo.value?.also { viewModelScope.launch { action(it) } }
    }

    fun onVideoSelected(item: ReferenceVideoItem) {
        selectedVideo.value = item
    }
}
