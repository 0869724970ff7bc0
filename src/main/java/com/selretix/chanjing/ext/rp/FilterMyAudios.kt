/*
 * Narrows an audio list to items whose name contains a key, and highlights the matched characters
 * in each kept name.
 */
package com.selretix.chanjing.ext.rp

import com.selretix.chanjing.ext.highlightMatchedChars
import com.selretix.chanjing.ext.net.AudiomanListDto

/**
 * 过滤我的音色
 */
private suspend fun filterMyAudios(
    data: AudiomanListDto.Response?,
    key: String
): AudiomanListDto.Response? {
    // Null data gives null.
    return if (null == data) null
    else {
        data.copy(
            list = data.list?.filter {
                // The match is case-sensitive, and an empty key keeps every item.
                it.name.contains(key)
            }?.map {
                it.copy(
                    nameSpannable = it.name.highlightMatchedChars(key)
                )
            }
        )
    }
}
