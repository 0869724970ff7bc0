/*
 * Adds a pull-past-the-end gesture to a horizontal RecyclerView: once the last item is fully
 * shown, dragging further left shifts every child left and reveals a footer placed in the parent
 * ViewGroup just right of the last item. A scroll listener keeps atBottom current.
 * onInterceptTouchEvent claims the leftward drag, and onTouchEvent feeds finger deltas to pullBy.
 * On release, the pull distance and fling velocity decide whether the load-more callback fires
 * before springBack animates the children home. overscrollOffset is the shared state: every shift
 * applied to the children is mirrored in it, so detaching or ending the animation can undo the
 * shift in one call.
 */
package com.selretix.chanjing.ui.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selretix.chanjing.R
import kotlin.math.abs

class LoadMoreRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    companion object {
        private const val ZERO = 0
    }

    private var loadMoreListener: (() -> Unit)? = null

    /**
     * Current pull distance in pixels, from 0 to footerWidth; children are displaced left by its
     * integer part, so every path that clears it first shifts them back by the same amount.
     */
    @JvmField internal var overscrollOffset = 0f
    /**
     * Set once a leftward drag at the end is claimed; while true and the footer is visible, moves
     * go straight to pullBy, and release goes through the load-more decision.
     */
    private var springing = false
    @JvmField internal var footerView: View? = null
    @JvmField internal var footerHolder: LoadMoreViewHolder? = null
    private var springAnimator: ValueAnimator? = null

    private var lastX = 0f
    /**
     * Full pull range; every progress value here is overscrollOffset divided by this, and it
     * matches the footer's inflated width.
     */
    @JvmField internal val footerWidth = context.resources.getDimensionPixelSize(R.dimen.lib_dp_102).toFloat()
    private val minFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity

    /**
     * Cleared on detach so the next onAttachedToWindow inflates a fresh footer after the old one
     * was removed.
     */
    private var footerCreated = false
    private var atBottom = false
    private var velocityTracker: VelocityTracker? = null

    // 标志View是否已从Window分离
    @JvmField internal var detached = false

    private var downX = 0f
    private var downY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    init {
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val lm = layoutManager as? LinearLayoutManager ?: return
                // True only when the last adapter position is visible and nothing is left to
                // scroll toward the end.
                atBottom = lm.findLastVisibleItemPosition() == lm.itemCount - 1 && !canScrollHorizontally(1)
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        detached = false
        // 只在尚未创建footerView时才创建，避免重复创建
        if (!footerCreated) {
            ensureFooter()
        }
    }

    override fun onDetachedFromWindow() {
        // 1. 首先取消动画
        springAnimator?.cancel()
        springAnimator = null

        // 2. 重置偏移状态
        val offset = overscrollOffset
        if (offset != 0f) {
            // Shifting by the stored offset reverses pullBy's leftward displacement, so children
            // sit at their normal positions if the view is attached again.
            offsetChildrenHorizontal(offset.toInt())
            overscrollOffset = 0f
        }

        // 3. 安全移除footerView
        footerView?.let { footer ->
            try {
                if (footer.parent != null) {
                    (footer.parent as? ViewGroup)?.removeView(footer)
                }
            } catch (e: Exception) {
                // 忽略移除错误
            }
        }
        footerView = null
        footerHolder = null
        footerCreated = false
        springing = false
        detached = true

        // 4. 调用父类方法
        super.onDetachedFromWindow()

        // 5. 清理其他资源
        velocityTracker?.recycle()
        velocityTracker = null
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // 视图分离后不拦截事件
        if (detached) return false

        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = e.x
                downX = e.x
                downY = e.y
                springAnimator?.cancel()
                springAnimator = null
                // Keeps ancestors from taking the gesture until its direction is known; a vertical
                // drag releases this below.
                parent?.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - downX
                val dy = e.y - downY
                // A drag counts as horizontal only past touch slop and when its horizontal part
                // dominates; dx -20 and dy 5 with slop 8 qualifies.
                if (abs(dx) > touchSlop && abs(dx) > abs(dy)) {
                    // A leftward drag at the end is claimed even though nothing can scroll, so
                    // onTouchEvent can start the pull.
                    if (atBottom && dx < 0f) {
                        springing = true
                        return true
                    }
                    // ZERO - 1 is -1, which checks scrollability toward the start.
                    if (canScrollHorizontally(ZERO - 1) || canScrollHorizontally(1)) {
                        return true
                    }
                }
                if (abs(dy) > touchSlop && abs(dy) > abs(dx)) {
                    parent?.requestDisallowInterceptTouchEvent(false)
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        // 视图分离后不处理事件
        if (detached) return super.onTouchEvent(e)

        if (velocityTracker == null) {
            // Obtained lazily and recycled on up, on cancel and on detach.
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker?.addMovement(e)

        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = e.x
                downX = e.x
                springAnimator?.cancel()
                springAnimator = null
            }

            MotionEvent.ACTION_MOVE -> {
                // dx is the step since the previous move and drives the pull; totalDx is measured
                // from the down point and only gates starting it.
                val dx = e.x - lastX
                val totalDx = e.x - downX
                when {
                    springing && footerView?.visibility == VISIBLE -> pullBy(dx)
                    atBottom && !canScrollHorizontally(1) && totalDx < -touchSlop -> {
                        val lm = layoutManager as? LinearLayoutManager ?: return super.onTouchEvent(e)
                        val lastView = lm.findViewByPosition(lm.findLastVisibleItemPosition()) ?: return super.onTouchEvent(e)

                        // 安全地创建和显示footerView
                        if (!detached) {
                            ensureFooter()
                            footerView?.let { footer ->
                                if (footer.parent == null) {
                                    // The footer is added to the parent rather than to this
                                    // RecyclerView, so the adapter's children are untouched; if
                                    // the parent is not a ViewGroup, the footer stays unattached.
                                    val group = parent as? ViewGroup ?: return@let
                                    group.addView(footer)
                                }
                                // Sized to the pull range and the last item's height, then placed
                                // against the last item's right edge.
                                footer.layoutParams = footer.layoutParams?.apply {
                                    width = footerWidth.toInt()
                                    height = lastView.height
                                }
                                footer.x = lastView.right.toFloat()
                                footer.y = lastView.y
                                footer.visibility = VISIBLE
                            }
                        }

                        springing = true
                        pullBy(dx)
                    }
                }
                lastX = e.x
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val isSpringing = springing
                if (isSpringing) {
                    // Units are pixels per second; a negative value means leftward.
                    velocityTracker?.computeCurrentVelocity(1000)
                    val xVelocity = velocityTracker?.xVelocity ?: 0f
                    val progress = overscrollOffset / footerWidth
                    // With footerWidth 300, an offset of 120 gives progress 0.4, which loads only
                    // with a left fling faster than minFlingVelocity; an offset of 250 gives 0.83,
                    // which loads at any speed.
                    val shouldLoadMore = (xVelocity < -minFlingVelocity && progress > 0.3f) || progress > 0.8f
                    if (shouldLoadMore) {
                        loadMoreListener?.invoke()
                        springBack()
                    } else {
                        springBack()
                    }
                    velocityTracker?.recycle()
                    velocityTracker = null
                    // Returning here skips super, so the release that ends a pull is consumed.
                    return true
                }
                velocityTracker?.recycle()
                velocityTracker = null
            }
        }
        return super.onTouchEvent(e)
    }

    private fun ensureFooter() {
        // 只在未创建且未分离时创建footerView
        if (footerView == null && !detached) {
            // Inflated with no parent, so the layout params are set by hand below.
            val v = LayoutInflater.from(context).inflate(R.layout.item_load_more, null)
            footerHolder = LoadMoreViewHolder(
                v.findViewById<TextView>(R.id.tv_title)!!,
                v.findViewById<ImageView>(R.id.iv_arrow)!!
            )
            v.layoutParams = ViewGroup.LayoutParams(v.context.resources.getDimensionPixelSize(R.dimen.lib_dp_102), ViewGroup.LayoutParams.WRAP_CONTENT)
            v.visibility = GONE
            footerView = v
            footerCreated = true
        }
    }

    private fun pullBy(dx: Float) {
        // 视图分离后不处理
        if (detached) return

        val old = overscrollOffset
        // Finger movement is halved and reversed: a 20 px move left adds 10 px to the offset,
        // clamped to 0..footerWidth.
        var new = old + (-dx * 0.5f)
        new = new.coerceIn(0f, footerWidth)
        val progress = old / footerWidth
        val targetProgress = new / footerWidth
        // 未越过0.8阈值时，偏移最多停在0.79
        if (!(targetProgress > 0.8f) && !(progress > 0.8f)) {
            val limit = footerWidth * 0.79f
            if (new > limit) {
                new = limit
            }
        }
        overscrollOffset = new
        // Differencing truncated ints makes successive shifts sum to exactly new.toInt(), which
        // the reset paths undo with offsetChildrenHorizontal(overscrollOffset.toInt()).
        offsetChildrenHorizontal(old.toInt() - new.toInt())
        footerView?.let {
            val lm = layoutManager as? LinearLayoutManager ?: return
            val lastView = lm.findViewByPosition(lm.findLastVisibleItemPosition()) ?: return
            // Keeps the footer against the last item's right edge as the children move.
            it.x = lastView.right.toFloat()
        }
        footerHolder?.bindProgress(overscrollOffset / footerWidth)
    }

    private fun springBack() {
        // 视图分离后不处理
        if (detached) return

        // Animates the offset from its current value to 0 over 200 ms; frame updates go to
        // LoadMoreAnimatorListener with this view.
        springAnimator = ValueAnimator.ofFloat(overscrollOffset, 0f).apply {
            duration = 200
            interpolator = DecelerateInterpolator()
            addUpdateListener(LoadMoreAnimatorListener(this@LoadMoreRecyclerView))
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {}
                override fun onAnimationRepeat(p0: Animator) {}
                override fun onAnimationCancel(p0: Animator) {}

                override fun onAnimationEnd(p0: Animator) {
                    // 动画结束时再次检查视图状态
                    if (!detached) {
                        if (overscrollOffset != 0f) {
                            // Any displacement still present is shifted back in one step so the
                            // children end at rest.
                            offsetChildrenHorizontal(overscrollOffset.toInt())
                            overscrollOffset = 0f
                        }
                        springing = false
                        footerView?.visibility = GONE
                        requestLayout()
                    }
                }
            })
            start()
        }
    }

    fun setOnLoadMoreListener(listener: () -> Unit) {
        loadMoreListener = listener
    }

    class LoadMoreViewHolder(val textView: TextView, val arrowView: ImageView) {
        fun bindProgress(v: Float) {
            // Above 0.8 the label switches to the release prompt and the arrow dims to 0.3 alpha,
            // the same threshold the release decision uses.
            textView.text = if (v > 0.8f) "释放\n跳转" else "查看\n更多"
            arrowView.alpha = if (v > 0.8f) 0.3f else 1f
        }
    }
}
