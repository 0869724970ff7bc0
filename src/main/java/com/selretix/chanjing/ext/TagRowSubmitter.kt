package com.selretix.chanjing.ext

import com.selretix.chanjing.ext.rp.GroupTabs

private class TagRowSubmitter(private val adapter: TagRowAdapter) {
    /**
     * Replaces the adapter's rows with the given group list.
     */
    suspend operator fun invoke(flatMap: List<GroupTabs>) {
        adapter.submitList(flatMap)
    }
}
