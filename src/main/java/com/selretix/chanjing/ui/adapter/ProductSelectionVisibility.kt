/*
 * Keeps a chosen product row, identified by goodsSn, scrolled into view. reveal records the
 * goodsSn as pending and invalidates the list. Before the next frame, the pre-draw listener maps
 * the goodsSn to a position through positionOf and, with a LinearLayoutManager, scrolls only if
 * the row lies outside the visible range. lastRevealedGoodsSn stops later frames from scrolling to
 * the same goodsSn again. A user drag, detaching from the window or detach clears the pending
 * reveal, and detach also removes every listener installed in init.
 */
package com.selretix.chanjing.ui.adapter

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll-driven reveal controller for product-selection UI in a RecyclerView.
 */
class ProductSelectionVisibility(
    private val recyclerView: RecyclerView,
    private val positionOf: (String?) -> Int?,
) {
    /**
     * activeGoodsSn is the latest requested goods; pendingGoodsSn is the one still waiting for a
     * scroll.
     */
    private val revealState = ProductSelectionRevealState()

    private var pendingScrollPosition: Pair<Int, Int>? = null
    private var lastRevealedGoodsSn: String? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // A drag means the user has taken over, so the pending reveal is dropped.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                applyPendingScroll()
                revealState.pendingGoodsSn = null
                lastRevealedGoodsSn = null
            }
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Forces a frame so the pre-draw check runs again once scrolling stops.
                recyclerView.invalidate()
            }
        }
    }

    private val preDrawListener = ViewTreeObserver.OnPreDrawListener {
        val goodsSnToReveal = revealState.pendingGoodsSn ?: return@OnPreDrawListener true
        if (goodsSnToReveal == lastRevealedGoodsSn) {
            return@OnPreDrawListener true
        }

        // These returns leave lastRevealedGoodsSn unset, so an unknown position, another layout
        // manager or an empty list is retried on the next frame.
        val targetPosition = positionOf(goodsSnToReveal) ?: return@OnPreDrawListener true
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return@OnPreDrawListener true
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        if (firstVisible == RecyclerView.NO_POSITION || lastVisible == RecyclerView.NO_POSITION) {
            return@OnPreDrawListener true
        }

        // A target above the viewport is aligned to the top padding edge.
        if (targetPosition < firstVisible) {
            layoutManager.scrollToPositionWithOffset(
                targetPosition,
                recyclerView.paddingTop,
            )
        } else if (targetPosition > lastVisible) {
            // A target below the viewport scrolls at once, just far enough to be fully visible.
            layoutManager.scrollToPosition(targetPosition)
        }

        // Also set when the target was already visible, so no further scroll is tried.
        lastRevealedGoodsSn = goodsSnToReveal
        true
    }

    private val layoutChangeListener = View.OnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
        val sizeChanged = (right - left) != (oldRight - oldLeft) || (bottom - top) != (oldBottom - oldTop)
        if (sizeChanged) {
            applyPendingScroll()
            recyclerView.invalidate()
        }
    }

    private val attachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            // Removing the listener first avoids registering it twice on re-attach.
            v.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
            v.viewTreeObserver.addOnPreDrawListener(preDrawListener)
        }

        override fun onViewDetachedFromWindow(v: View) {
            v.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
            applyPendingScroll()
            revealState.pendingGoodsSn = null
            lastRevealedGoodsSn = null
        }
    }

    init {
        recyclerView.viewTreeObserver.addOnPreDrawListener(preDrawListener)
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.addOnAttachStateChangeListener(attachListener)
        recyclerView.addOnLayoutChangeListener(layoutChangeListener)
    }

    fun reveal(goodsSn: String?) {
        // Repeating the active goodsSn only redraws and does not scroll, so a row the user
        // scrolled away from is not brought back.
        if (revealState.activeGoodsSn == goodsSn) {
            recyclerView.invalidate()
            return
        }

        revealState.activeGoodsSn = goodsSn
        revealState.pendingGoodsSn = goodsSn
        applyPendingScroll()
        lastRevealedGoodsSn = null
        recyclerView.invalidate()
    }

    fun detach() {
        recyclerView.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        recyclerView.removeOnScrollListener(scrollListener)
        recyclerView.removeOnAttachStateChangeListener(attachListener)
        recyclerView.removeOnLayoutChangeListener(layoutChangeListener)
        applyPendingScroll()
        revealState.pendingGoodsSn = null
        lastRevealedGoodsSn = null
    }

    fun applyPendingScroll() {
        val pending = pendingScrollPosition ?: return
        val (position, offset) = pending
        // Cleared before scrolling so that a stored position is applied at most once.
        pendingScrollPosition = null
        (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, offset)
    }
}
