package com.selretix.chanjing.ext

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selretix.chanjing.databinding.DialogAccountPositionDetailBinding
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// Emits the first fully visible position of the right list while it is dragged or comes to rest.
internal class ScrollPositionProducer(private val binding: DialogAccountPositionDetailBinding) {

    suspend operator fun invoke(scope: ProducerScope<Int>) {
        // Fails fast if the right list has no LinearLayoutManager, because positions are read from
        // it.
        val llm = binding.right.layoutManager as? LinearLayoutManager
            ?: throw IllegalStateException("LayoutManager must be LinearLayoutManager")
        val callback = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Reports once scrolling stops. NO_POSITION, meaning no item is fully visible, is
                // never sent.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val position = llm.findFirstCompletelyVisibleItemPosition()
                    if (position != RecyclerView.NO_POSITION) scope.trySend(position)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Every scroll step during a drag sends a value, so the same position can repeat.
                if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    val position = llm.findFirstCompletelyVisibleItemPosition()
                    if (position != RecyclerView.NO_POSITION) scope.trySend(position)
                }
            }
        }
        binding.right.addOnScrollListener(callback)
        // Sends a value right away when an item is fully visible, so collectors get one before any
        // scroll.
        val initial = llm.findFirstCompletelyVisibleItemPosition()
        if (initial != RecyclerView.NO_POSITION) scope.trySend(initial)
        // The listener stays attached until the producer closes.
        scope.awaitClose { binding.right.removeOnScrollListener(callback) }
    }
}
