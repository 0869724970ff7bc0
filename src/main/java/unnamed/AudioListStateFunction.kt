/*
 * Picks the filtered or unfiltered audio-man response from filterState, then returns either its
 * item list or whether it is on its last page, depending on kind. Every call reads all Compose
 * states afresh, so the result follows whichever response the current filter flag selects.
 */
package unnamed

import androidx.compose.runtime.State
import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ui.navigation.material.audioman.bean.PubAudioManFilter

class AudioListStateFunction(
    val filterState: State<PubAudioManFilter>,
    val filteredResponse: State<AudiomanListDto.Response>,
    val unfilteredResponse: State<AudiomanListDto.Response>,
    val kind: Int,
) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? {
        // Kinds 0 and 2 return the item list, and kind 1 returns the last-page flag. Any other
        // value, such as 3 or -1, falls to the else branch and behaves exactly like 1.
        return when (kind) {
            0 -> filterState.value.enable.let { isFiltered: Boolean ->
        val response: AudiomanListDto.Response = if (isFiltered) {
            filteredResponse.value
        } else {
            unfilteredResponse.value
        }
        // A null list becomes an empty list, so this branch never returns null.
        response.list ?: emptyList<AudiomanListDto.Response.AudiomanItem>()
    }
            1 -> filterState.value.enable.let { isFiltered: Boolean ->
        val response: AudiomanListDto.Response = if (isFiltered) {
            filteredResponse.value
        } else {
            unfilteredResponse.value
        }
        // Last page means page equals totalPage. For example, page 3 of 3 gives true and page 2 of
        // 3 gives false. A response with no pageInfo gives false.
        response.pageInfo?.let { page: AudiomanListDto.Response.PageInfo ->
            page.page == page.totalPage
        } ?: false
    }
            2 -> filterState.value.enable.let { isFiltered: Boolean ->
        if (isFiltered) {
            filteredResponse.value.list
        } else {
            unfilteredResponse.value.list
        } ?: emptyList()
    }
            else -> filterState.value.enable.let { isFiltered: Boolean ->
        val response: AudiomanListDto.Response = if (isFiltered) {
            filteredResponse.value
        } else {
            unfilteredResponse.value
        }
        response.pageInfo?.let { page: AudiomanListDto.Response.PageInfo ->
            page.page == page.totalPage
        } ?: false
    }
        }
    }
}
