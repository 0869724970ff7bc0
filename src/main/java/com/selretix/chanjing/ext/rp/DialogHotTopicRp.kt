/*
 * Holds the topic lists and the current selection for a topic-picking dialog.
 */
package com.selretix.chanjing.ext.rp

import androidx.lifecycle.MutableLiveData
import com.selretix.chanjing.ext.lib.BaseVM
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class DialogHotTopicRp @Inject constructor() : BaseVM() {
    val hotTopicList = MutableLiveData<List<TopicItem>>()
    val exclusiveTopicList = MutableLiveData<List<TopicItem>>()
    /**
     * Unlike the LiveData lists, this starts as an empty list rather than holding no value.
     */
    val selectedTopic = MutableStateFlow(listOf<TopicItem>())
}
