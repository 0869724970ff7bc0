/*
 * Waits 500 ms after the keyword stops changing, then searches, cancelling any search running for
 * an older keyword.
 */
package com.selretix.chanjing.ui.navigation.vm

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

suspend fun PubAudioManViewModel.readyToSearchAudioManList() {
    searchActionFlow
        .debounce { 500L }
        .collectLatest {
            searchAudioMans(it)
        }
}
