/*
 * Merges a next-page search response after the stored search list, keeping earlier items first; a
 * failed or data-less response clears the list instead.
 */
package com.selretix.chanjing.ui.navigation.vm

import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ext.net.ResponseDto
import kotlinx.coroutines.flow.update

suspend fun PubAudioManViewModel.requestSearchAudioMansNext2(result: ResponseDto<AudiomanListDto.Response>) {
    if (result.isSuccess() && result.data != null) {
        // 合并列表数据, 且去重
        val res1 = mutableListSearchPubAudios.value
        val list: MutableList<AudiomanListDto.Response.AudiomanItem> = ArrayList()
        list.addAll(res1.list ?: emptyList())
        list.addAll(result.data.list ?: emptyList())
        // The first item per id wins because set.add returns false for a seen id, so ids a,b then
        // b,c give a,b,c; items with a null id also keep only the first.
        val set: HashSet<String?> = HashSet()
        val noDuplicatesList: MutableList<AudiomanListDto.Response.AudiomanItem> = ArrayList()
        for (item in list) {
            if (set.add(item.id)) noDuplicatesList.add(item)
        }
        // pageInfo comes from the new response, so the next request continues after this page.
        mutableListSearchPubAudios.update { result.data.copy(list = noDuplicatesList) }

        logAudio(
            "requestSearchAudioMansNext ${list.size} ${noDuplicatesList.size}"
                    + " ${res1.list?.size} ${result.data.list?.size}  ${result.data.pageInfo}"
        )
    } else {
        // Failure replaces the whole list, discarding pages already loaded.
        mutableListSearchPubAudios.update { AudiomanListDto.Response(null, null) }
    }
}
