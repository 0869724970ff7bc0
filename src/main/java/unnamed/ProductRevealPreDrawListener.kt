/*
 * Watches each pre-draw for a pending product id in the shared reveal state and moves the list so
 * that item shows. If `E` yields no view for the target position, it records the first visible
 * position and its edge offset, marks the id as revealed, calls `F0`, and waits for a later
 * pre-draw. Once a view is found, it computes a horizontal delta, applies the pending scroll,
 * clears both ids and scrolls by that delta. `onPreDraw` always returns true, so no frame is
 * cancelled.
 */
package unnamed

import android.view.View
import android.view.ViewTreeObserver

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

import com.selretix.chanjing.ui.adapter.ProductSelectionVisibility

/**
 * Before a frame draws, brings the pending product card into view and centers it horizontally
 * when it is clipped or is being revealed again.
 */
class ProductRevealPreDrawListener(
    val visibility: ProductSelectionVisibility,
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        val recyclerView = visibility.recyclerView
        val pendingSn = visibility.revealState.pendingGoodsSn ?: return true
        // Each early return leaves `pendingGoodsSn` set, so the work is retried on a later
        // pre-draw. For example, a width of 100 with 50+50 padding is skipped.
        if (!recyclerView.isAttachedToWindow || recyclerView.width <= recyclerView.paddingLeft + recyclerView.paddingRight || recyclerView.height <= 0 ||
            recyclerView.isComputingLayout ||
            recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE
        ) {
            return true
        }

        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return true
        val position = visibility.positionOf(pendingSn)
        // An unknown id (for example, position -1) also stays pending.
        if (position !in 0 until layoutManager.itemCount) return true

        val targetView = layoutManager.E(position) ?: run {
            val firstVisiblePosition = layoutManager.c1()
            val firstVisibleView = layoutManager.E(firstVisiblePosition) ?: return true
            val offsetHelper = OrientationHelper.a(layoutManager)
            // This is true when exactly one of `reverseLayout` and the RTL direction holds.
            val isRtl = layoutManager.reverseLayout != (recyclerView.layoutDirection == View.LAYOUT_DIRECTION_RTL)
            val offsetFromListBottom = if (isRtl) {
                offsetHelper.getEndAfterPadding() - offsetHelper.d(firstVisibleView)
            } else {
                offsetHelper.g(firstVisibleView) - offsetHelper.getStartAfterPadding()
            }
            // Remember the current first visible item and its offset, then jump to the target
            visibility.pendingScrollPosition = Pair(firstVisiblePosition, offsetFromListBottom)
            // Setting this makes the next pass treat the item as re-revealed, so the item is
            // centered even if it is fully visible.
            visibility.lastRevealedGoodsSn = pendingSn
            layoutManager.F0(position)
            return true
        }
        visibility.pendingScrollPosition = null

        val targetLeft = RecyclerView.LayoutManager.N(targetView)
        val targetRight = RecyclerView.LayoutManager.Q(targetView)
        val visibleLeft = recyclerView.paddingLeft
        val visibleRight = recyclerView.width - recyclerView.paddingRight
        // An item spanning 300..500 in a 0..600 area gives (800-600)/2 = 100, which scrolls right
        // by 100 to center it. An item that was not re-revealed and is fully inside the area gives
        // 0.
        val deltaX = when {
            visibility.lastRevealedGoodsSn != pendingSn && targetLeft >= visibleLeft && targetRight <= visibleRight -> 0
            else -> (targetLeft + targetRight - visibleLeft - visibleRight) / 2
        }

        visibility.applyPendingScroll()
        visibility.revealState.pendingGoodsSn = null
        visibility.lastRevealedGoodsSn = null
        if (deltaX != 0) recyclerView.scrollBy(deltaX, 0)
        return true
    }
}
