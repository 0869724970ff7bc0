package com.selretix.chanjing.ext

import androidx.recyclerview.widget.RecyclerView
import com.selretix.chanjing.databinding.DialogAccountPositionDetailBinding

private class ScrollToTopHandler(private val binding: DialogAccountPositionDetailBinding) {
    suspend operator fun invoke(it: Int) {
        binding.left.smoothScrollToTop(it)
        // The right list follows only while the user is not dragging it.
        if (binding.right.scrollState != RecyclerView.SCROLL_STATE_DRAGGING) {
            binding.right.smoothScrollToTop(it, 50f)
        }
    }
}
