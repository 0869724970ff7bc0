/*
 * Zero-argument callback that makes the paged task list retry its failed loads through
 * LazyPagingItems.retry.
 */
package com.selretix.chanjing.ui.navigation.aicreative.screen

import androidx.paging.compose.LazyPagingItems
import com.selretix.chanjing.db.pojo.aigc.AigcTask

private class RetryTasksAction(
    private val tasks: LazyPagingItems<AigcTask>,
) : () -> Unit {
    override fun invoke() {
        tasks.retry()
    }
}
