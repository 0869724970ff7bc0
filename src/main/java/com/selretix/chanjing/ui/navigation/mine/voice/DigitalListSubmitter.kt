/*
 * A function-typed callback that hands each new list of digital items to the adapter's submitList.
 */
package com.selretix.chanjing.ui.navigation.mine.voice

import com.selretix.chanjing.ext.DigitalItem

internal class DigitalListSubmitter(
    private val adapter: DigitalItemAdapter
) : (List<DigitalItem>) -> Unit {
    override fun invoke(digitalItemList: List<DigitalItem>) {
        adapter.submitList(digitalItemList)
    }

}
