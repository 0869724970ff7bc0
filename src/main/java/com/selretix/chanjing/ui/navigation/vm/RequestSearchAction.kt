/*
 * Feeds search text into searchActionFlow, where readyToSearchAudioManList debounces it.
 */
package com.selretix.chanjing.ui.navigation.vm

internal suspend fun MyAudioManViewModel.requestSearchAction(searchText:String){
    searchActionFlow.emit(searchText)
}
