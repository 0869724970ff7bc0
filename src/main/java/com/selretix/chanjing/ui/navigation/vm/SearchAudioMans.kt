/*
 * Runs one name search and stores its first page, with every case-insensitive match of the keyword
 * styled in each name. A blank keyword clears the results without a request. A thrown error, an
 * unsuccessful response or missing data clears the results and shows the empty state.
 */
package com.selretix.chanjing.ui.navigation.vm

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

import com.selretix.chanjing.ext.net.AudiomanListDto
import kotlinx.coroutines.flow.update

suspend fun PubAudioManViewModel.searchAudioMans(keyword: String) {
    val k = keyword.trim()
    // Trimming first makes a keyword of only spaces count as blank. Resetting the empty flag hides
    // any empty message.
    if (k.isBlank()) {
        setSearchEmpty(false)
        mutableListSearchPubAudios.update { AudiomanListDto.Response(null, null) }
        return
    }
    setSearchLoading(true)
    // Only page 1 is requested, with no category, gender or favourite filter. A thrown error or a
    // response failing isSuccess becomes null.
    val r = runCatching {
        api.audiomanList(
            request = AudiomanListDto.Request(
                categories = emptyList(),
                gender = emptyList(),
                page = 1,
                pageSize = pageSize,
                fav = false,
                name = k,
            )
        )
    }.getOrNull()?.takeIf { it.isSuccess() }?.data
    if (r != null) {
        logAudio("search = " + r.pageInfo)
        val hlData = r.list?.map {
            val n = it.name
            // Highlight every case-insensitive match of the keyword in the name
            val highLightText = if (k.isNotEmpty()) {
                buildAnnotatedString {
                    // For example, the name "Annan" with keyword "an" matches at 0 and 3, giving
                    // styled "An", plain "n" and styled "an". The loop ends because pre advances
                    // by at least one each time.
                    var idx = n.indexOf(k, 0, true)
                    var pre = 0
                    while (idx >= 0) {
                        if (pre < idx) {
                            append(n, pre, idx)
                        }
                        val end = idx + k.length
                        withStyle(SpanStyle(Color(0xFFFF7752.toInt()))) {
                            append(n, idx, end)
                        }
                        pre = end
                        idx = n.indexOf(k, pre, true)
                    }
                    if (pre < n.length) {
                        append(n, pre, n.length)
                    }
                }
            } else buildAnnotatedString { append(n) }
            it.copy(mAnnotatedString = highLightText)
        }
        mutableListSearchPubAudios.update {
            r.copy(list = hlData)
        }
        setSearchLoading(false)
        // A null list counts the same as an empty one and shows the empty state.
        val hasData = r.list?.isNotEmpty() ?: false
        if (!hasData) {
            setSearchEmpty(true)
        }
    } else {
        // Clearing the results keeps matches from an earlier keyword from staying on screen.
        setSearchEmpty(true)
        mutableListSearchPubAudios.update { AudiomanListDto.Response(null, null) }
    }
}
