/*
 * Wraps a paged audio list as a () -> Unit callback that refreshes it on each call.
 */
package com.selretix.chanjing.ui.navigation.dialog.audio

import androidx.paging.compose.LazyPagingItems
import com.selretix.chanjing.db.pojo.comfy.AudioPojo

internal class RefreshAction(private val receiver: LazyPagingItems<AudioPojo>) : () -> Unit {
    override fun invoke() {
        receiver.refresh()
    }
}
