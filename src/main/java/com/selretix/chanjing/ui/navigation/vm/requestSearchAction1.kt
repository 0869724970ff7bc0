/*
 * Publishes the search text; requestSearchAudioMansNext1 later reads it back as the title filter.
 */
package com.selretix.chanjing.ui.navigation.vm

suspend fun PubAudioManViewModel.requestSearchAction1(it: String) {
    searchActionFlow.emit(it)
}
