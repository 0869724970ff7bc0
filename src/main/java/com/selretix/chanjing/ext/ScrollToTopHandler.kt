/*
 * Smooth-scrolls the left list to the given position, and the right list too unless the user is
 * dragging it, so a finger scroll is not overridden.
 */
package com.selretix.chanjing.ext

import androidx.recyclerview.widget.RecyclerView
import com.selretix.chanjing.databinding.DialogAccountPositionDetailBinding

internal class ScrollToTopHandler(private val binding: DialogAccountPositionDetailBinding) : suspend (Int) -> Unit {
    override suspend fun invoke(it: Int) {
        binding.left.smoothScrollToTop(it)
        if (binding.right.scrollState != RecyclerView.SCROLL_STATE_DRAGGING) {
            binding.right.smoothScrollToTop(it, 50f)
        }
    }
}
