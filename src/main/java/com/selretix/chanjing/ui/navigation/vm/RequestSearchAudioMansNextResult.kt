/*
 * Merges a next-page search response into listSearchPubAudiosFlow: old items come first, then new
 * ones, duplicates by id are dropped, and the response's page info replaces the old one. A failed
 * response, or one without data, resets the results to an empty Response.
 */
package com.selretix.chanjing.ui.navigation.vm

import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ext.net.ResponseDto
import kotlinx.coroutines.flow.updateAndGet
import timber.log.Timber

internal suspend fun MyAudioManViewModel.requestSearchAudioMansNextResult(
    dto:ResponseDto<AudiomanListDto.Response>
) {
    if(dto.isSuccess()&& dto.data!=null){
        val next = dto.data!!
        val old = listSearchPubAudiosFlow.value
        val newList = arrayListOf<AudiomanListDto.Response.AudiomanItem>().apply {
            addAll(old.list ?: emptyList())
            addAll(next.list ?: emptyList())
        }
        // 进行数据去重
        val visitedIds = hashSetOf<String>() // 用于记录已经遍历过的id
        val result = arrayListOf<AudiomanListDto.Response.AudiomanItem>()
        // Old ids [a,b] and new ids [b,c] give [a,b,c]: the second b is skipped, so the first
        // occurrence wins.
        newList.forEach {item->
            if (item.id !in visitedIds) {
                result.add(item)
                visitedIds.add(item.id)
            }
        }

        listSearchPubAudiosFlow.updateAndGet {
            next.copy(list = result)
        }

        val message = "requestSearchAudioMansNext ${newList.size} ${result.size} ${old.list?.size} ${next.list?.size}  ${next.pageInfo}"
        Timber.tag("@@Audio")
        Timber.d(message)

    }else{
        listSearchPubAudiosFlow.updateAndGet {
            AudiomanListDto.Response(null, null)
        }
    }
}
