/*
 * Turns searchActionFlow into debounced searches: each settled text runs requestSearchAudioMans,
 * and collectLatest cancels a running search once newer text arrives.
 */
package com.selretix.chanjing.ui.navigation.vm

import com.selretix.chanjing.ext.net.AudiomanListDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.isActive

//  对searchActionFlow 进行 抖动控制
@OptIn(FlowPreview::class)
internal suspend fun MyAudioManViewModel.readyToSearchAudioManList(
    scope:CoroutineScope
){
    searchActionFlow
        .debounce {
            // Text must stay unchanged for 500 ms before it is collected, so fast typing yields
            // only the last value.
            500L
        }.collectLatest {
            if (!scope.isActive) return@collectLatest
            if(it.isEmpty()){
                //当searchText 为空的时候， 不调用搜索接口
                listSearchPubAudiosFlow.tryEmit(AudiomanListDto.Response(null, null))
            } else {
                requestSearchAudioMans()
            }
        }
}
