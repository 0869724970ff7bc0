/*
 * Runs a name search over custom voices and publishes the result list along with the loading and
 * empty search flags.
 */
package com.selretix.chanjing.ui.navigation.vm

import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ext.net.CustomAudiomanListDto
import com.selretix.chanjing.ext.net.ResponseDto
import kotlinx.coroutines.flow.update
import timber.log.Timber

suspend fun MyAudioManViewModel.searchAudioManList(keyword: String) {
    // A blank keyword clears the results and the empty flag without calling the API.
    if (keyword.isBlank()) {
        setSearchEmpty(false)
        listSearchPubAudiosFlow.update { AudiomanListDto.Response(null, null) }
        return
    }

    setSearchLoading(true)

    var es: ResponseDto<AudiomanListDto.Response>? = null
    // Any thrown error is swallowed here; es stays null and the else branch reports an empty
    // search.
    kotlin.runCatching {
        // Always fetches page 1 of the trimmed keyword and never changes searchPage.
        es = api.customAudiomanList(
            request = CustomAudiomanListDto.Request(1, pageSize, name = keyword.trim())
        )
    }

    // Both a success flag and non-null data are required; otherwise the results are cleared and
    // the search is shown as empty.
    if (es?.isSuccess() == true && es?.data != null) {
        val data = es!!.data!!

        Timber.tag("@@Audio").d("search = ${data.pageInfo}")

        listSearchPubAudiosFlow.update { data }
        setSearchLoading(false)
        // A null list counts as empty too.
        if (data.list.isNullOrEmpty()) {
            setSearchEmpty(true)
        }
    } else {
        setSearchEmpty(true)
        listSearchPubAudiosFlow.update { AudiomanListDto.Response(null, null) }
    }
}
