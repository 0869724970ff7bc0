/*
 * Requests the next custom voice page and returns the api result.
 */
package com.selretix.chanjing.ui.navigation.vm

import com.selretix.chanjing.ext.net.CustomAudiomanListDto

suspend fun MyAudioManViewModel.fetchNextMyAudioPage() = api.customAudiomanList(
    request = CustomAudiomanListDto.Request(
        page = ++searchPage,
        pageSize = pageSize,
        fav = false
    ),
)
