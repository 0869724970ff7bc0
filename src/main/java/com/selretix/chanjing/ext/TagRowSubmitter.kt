/*
 * Forwards each emitted list of tag groups to the TagRowAdapter through submitList.
 */
package com.selretix.chanjing.ext

import com.selretix.chanjing.ext.rp.GroupTabs

internal class TagRowSubmitter(private val adapter: TagRowAdapter) : suspend (List<GroupTabs>) -> Unit {
    override suspend fun invoke(flatMap: List<GroupTabs>) {
        adapter.submitList(flatMap)
    }
}
