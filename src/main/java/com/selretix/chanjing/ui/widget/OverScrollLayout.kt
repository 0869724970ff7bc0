/*
 * Wraps a RecyclerView and a hint panel (text plus arrow icon) that sits hidden past the right
 * edge; once the list is at its end and the finger drags left, this layout takes the gesture over.
 * While dragging, the list shifts left and the panel slides in by the finger distance times
 * dragFactor. On release both animate back, and the listener fires if the scaled offset reached
 * triggerDistance. downX/downY, dragging, overScrolling and lastDragOffset are shared by
 * onInterceptTouchEvent, dispatchTouchEvent and applyDragOffset. onFinishInflate builds the panel,
 * onMeasure finds the first RecyclerView child if none was set, and onLayout places both views.
 */
package com.selretix.chanjing.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selretix.chanjing.R

import kotlin.math.abs
import kotlin.math.absoluteValue

/**
 * 列表滑到末尾后继续左滑，右侧露出“查看更多”提示，松手时拖动距离达到阈值则回调 [onOverScrollReleaseListener]。
 */
class OverScrollLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Set by the caller or, if still null, filled in by onMeasure with the first RecyclerView
     * child.
     */
    var recyclerView: RecyclerView? = null
    /**
     * Replaced in onFinishInflate by the panel built there.
     */
    var arrowLayout: LinearLayout? = null
    /**
     * Its text switches between pullText and releaseText as the scaled drag crosses
     * triggerDistance.
     */
    private var hintText: TextView? = null

    /**
     * When false, isAtListEnd returns false, so a drag can never start.
     */
    private var enabled: Boolean = true
    /**
     * Recorded on ACTION_DOWN by both touch methods; every horizontal and vertical delta is
     * measured from here.
     */
    private var downX: Float = 0f
    private var downY: Float = 0f
    private val contentBounds = Rect()
    /**
     * dragging means this layout owns the current gesture; overScrolling stays true from drag
     * start until the release animation is started.
     */
    private var dragging = false
    private var overScrolling = false
    /**
     * Raw signed x delta of the last applied move (negative for left drags); it stops updating
     * once the scaled offset reaches arrowWidth.
     */
    private var lastDragOffset = 0
    /**
     * Duration in milliseconds of the slide-back animation on release.
     */
    private var animationDuration: Int = 400
    /**
     * Panel width in pixels, also the cap on how far the list moves and the panel's starting
     * translationX.
     */
    private var arrowWidth: Int = 88
    /**
     * When above 0, this is the panel height and the panel's top is aligned with the last visible
     * item.
     */
    private var fixedHeight: Int = 0
    
    private var textTopMargin:Int = 0
    private var textLeftMargin:Int = 0
    private var iconTopMargin: Int = 16
    
    private var pullText:String = "查看\n更多"
    private var releaseText:String = "释放\n跳转"

    /**
     * Threshold in pixels for the scaled drag offset.
     */
    private var triggerDistance: Int = 70
    /**
     * Finger distance is multiplied by this: at 0.5 a 200 px drag moves the list 100 px.
     */
    private var dragFactor: Float = 0.5f

    var onOverScrollReleaseListener: (() -> Unit)? = null
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

    init {
        // Attributes are read by raw index; the defaults 88 and 70 are used as pixels, since
        // getDimensionPixelSize returns its default unchanged.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.attrIdsSecond)
        enabled = typedArray.getBoolean(1, true)
        animationDuration = typedArray.getInteger(0, animationDuration)
        
        arrowWidth = typedArray.getDimensionPixelSize(10, 88)
        fixedHeight = typedArray.getDimensionPixelSize(5, 0)

        // Falls back to a second index, then to 0, when the first attribute is absent.
        textTopMargin = typedArray.getDimensionPixelSize(7, typedArray.getDimensionPixelSize(9, 0))
        textLeftMargin = typedArray.getDimensionPixelSize(6, typedArray.getDimensionPixelSize(8, 0))

        iconTopMargin = typedArray.getDimensionPixelSize(13, resources.getDimensionPixelSize(R.dimen.dp_16))
        
        triggerDistance = typedArray.getDimensionPixelSize(11, 70)
        dragFactor = typedArray.getFloat(2, 0.5f)
        typedArray.getFloat(15, 0.2f)

        // Must come after every read, since the array cannot be used once recycled.
        typedArray.recycle()
    }

    /**
     * Returns 0 without a LinearLayoutManager; if no view is attached at the last visible
     * position, the dp_48 dimension is used.
     */
    private fun getLastVisibleItemHeight(): Int {
        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager
        val lastVisible = layoutManager?.findLastVisibleItemPosition() ?: return 0
        val viewHolder = layoutManager.findViewByPosition(lastVisible)
        val lastItemHeight = viewHolder?.height ?: resources.getDimensionPixelSize(R.dimen.dp_48)
        return lastItemHeight
    }

    /**
     * RelativeLayout measures children first; then the list is forced to the padded size and the
     * panel to arrowWidth by the chosen height.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (recyclerView == null) {
            for (index in 0 until childCount) {
                val child = getChildAt(index)
                if (child is RecyclerView) {
                    recyclerView = child
                    break
                }
            }
        }

        recyclerView?.measure(
            MeasureSpec.makeMeasureSpec(measuredWidth - paddingLeft - paddingRight, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(measuredHeight - paddingTop - paddingBottom, MeasureSpec.EXACTLY)
        )

        // Reads item views from the list's current layout.
        val useHeight = if (fixedHeight > 0) fixedHeight else getLastVisibleItemHeight()
        arrowLayout?.measure(
            MeasureSpec.makeMeasureSpec(arrowWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(useHeight, MeasureSpec.EXACTLY)
        )
    }

    /**
     * The list is placed at x 0 and centred vertically: parent height 600 with list height 400
     * gives centerY 300, top 100, bottom 500.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // 目标
        val targetView = recyclerView ?: return
        val targetWidth = targetView.measuredWidth
        val targetHeight = targetView.measuredHeight
        val centerY = (bottom - top) / 2
        val contentTop = centerY - targetHeight / 2
        val contentBottom = centerY + targetHeight / 2
        val contentRight = targetWidth
        targetView.layout(0, contentTop, contentRight, contentBottom)

        // 槽
        val arrowView = arrowLayout
        if (arrowView != null) {
            val firstItemHeight = arrowView.measuredHeight
            // 指定了高度时与最后一个可见条目顶部对齐，否则垂直居中
            val targetLeft = if (fixedHeight > 0) {
                val lm = targetView.layoutManager as? LinearLayoutManager
                val lastVisiblePosition = lm?.findLastVisibleItemPosition() ?: 0
                val lastVisibleView = lm?.findViewByPosition(lastVisiblePosition)
                if (lastVisibleView != null) {
                    // Item tops are relative to the list, so adding contentTop converts to this
                    // layout's coordinates: item top 40 and contentTop 100 give 140.
                    val baseTop = lastVisibleView.top + contentTop
                    baseTop
                } else {
                    centerY - firstItemHeight / 2
                }
            } else {
                centerY - firstItemHeight / 2
            }
            val targetRight = right - left
            // 默认把挡板放右侧
            val arrowLeft = targetRight - arrowWidth
            val arrowTop = targetLeft
            val arrowRight = right - left
            val arrowBottom = arrowTop + firstItemHeight
            arrowView.layout(arrowLeft, arrowTop, arrowRight, arrowBottom)
        }

        contentBounds.set(left, contentTop, contentRight, contentBottom)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                dragging = false
                // Stops ancestors from stealing the gesture before its direction is known.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging) {
                    val deltaX = event.x - downX
                    val deltaY = event.y - downY
                    // Needs a leftward move past touch slop that is more than 1.2 times the
                    // vertical move: deltaX -30 and deltaY 20 pass (30 > 24), deltaY 30 does not
                    // (30 < 36).
                    if (abs(deltaX) > touchSlop && abs(deltaX) > abs(deltaY) * 1.2f && isAtListEnd() && deltaX < 0f) {
                        dragging = true
                        overScrolling = true
                        parent?.requestDisallowInterceptTouchEvent(true)
                        return true
                    }
                    if (abs(deltaY) > touchSlop) {
                        // 竖向滑动，交给外层处理
                        parent?.requestDisallowInterceptTouchEvent(false)
                        return false
                    }
                } else {
                    return true
                }
            }
            // Also reached by the synthetic CANCEL that dispatchTouchEvent sends to children.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                parent?.requestDisallowInterceptTouchEvent(false)
            }
            else -> return super.onInterceptTouchEvent(event)
        }

        return false
    }

    /**
     * Sees every event before the children; once dragging, moves are consumed here and never reach
     * super.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (dragging) {
                    applyDragOffset(event)
                    return true
                }
                val deltaX = event.x - downX
                val deltaY = event.y - downY
                // Same start test as in onInterceptTouchEvent.
                if (abs(deltaX) > touchSlop && abs(deltaX) > abs(deltaY) * 1.2f && isAtListEnd() && deltaX < 0f) {
                    // The child's CANCEL passes through onInterceptTouchEvent, which clears the
                    // flags below, so it is sent first.
                    val cancelEvent = MotionEvent.obtain(event)
                    cancelEvent.action = MotionEvent.ACTION_CANCEL
                    super.dispatchTouchEvent(cancelEvent)
                    cancelEvent.recycle()
                    dragging = true
                    overScrolling = true
                    // 滑动到最后一个触发时，要抢占
                    parent?.requestDisallowInterceptTouchEvent(true)
                    applyDragOffset(event)
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging || overScrolling) {
                    if (overScrolling) {
                        // List returns to 0 and the panel to arrowWidth, hiding it again.
                        recyclerView?.animate()?.setDuration(animationDuration.toLong())?.translationX(0f)?.start()
                        arrowLayout?.animate()?.setDuration(animationDuration.toLong())?.translationX(arrowWidth.toFloat())?.start()
                        // lastDragOffset -160 at factor 0.5 gives -80, and 80 >= 70 fires the
                        // listener; the value kept is the last one below the arrowWidth cap.
                        val finalOffset = (lastDragOffset * dragFactor).toInt()
                        if (abs(finalOffset) >= triggerDistance) {
                            onOverScrollReleaseListener?.invoke()
                        }
                        overScrolling = false
                    }
                    dragging = false
                    parent?.requestDisallowInterceptTouchEvent(false)
                    // UP is not passed on; the children already got CANCEL when the drag began.
                    return true
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    fun applyDragOffset(event: MotionEvent) {
        val deltaX = event.x - downX
        // deltaX -100 at factor 0.5 gives 50, moving the list to -50 and the panel to 88*(1-50/88)
        // = 38.
        val finalOffset = (deltaX * dragFactor).absoluteValue.toInt()
        // 严格来说，这里是达到了arrowWidth的宽度，不会在做位移了
        if (finalOffset < arrowWidth) {
            recyclerView?.translationX = (-finalOffset).toFloat()
            arrowLayout?.translationX = arrowWidth * (1 - finalOffset / arrowWidth.toFloat())
            // Uses the same scaled offset as the release check.
            hintText?.text = if (finalOffset >= triggerDistance) {
                releaseText
            } else {
                pullText
            }
            lastDragOffset = deltaX.toInt()
        }
    }

    /**
     * 列表是否已滑到末尾，最后一个条目已完整显示
     */
    fun isAtListEnd(): Boolean {
        // Checks run in order: disabled gives false, no adapter gives true, and a layout manager
        // that is not linear gives false.
        if(!enabled) {
            return false
        }
        val adapter = recyclerView?.adapter ?: return true
        val lastPosition = adapter.itemCount - 1
        // Check if the scrolled state is the end
        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager ?: return false
        val lastCompletelyVisiblePosition = layoutManager.findLastVisibleItemPosition()
        // lastPosition is the adapter's last index; the list can only be at its end if that index
        // is visible.
        if (lastCompletelyVisiblePosition >= lastPosition) {
            val lastVisibleItemPosition = lastCompletelyVisiblePosition - (layoutManager.findFirstVisibleItemPosition())
            val recyclerView = recyclerView
            val lastChildIndex = (recyclerView?.childCount ?: 0) - 1
            // The child index is the last visible position minus the first, clamped to the last
            // child: first 3 and last 7 with 5 children give index 4. An empty adapter ends with
            // no child found and returns false.
            val lastItem = recyclerView?.getChildAt(if (lastVisibleItemPosition > lastChildIndex) lastChildIndex else lastVisibleItemPosition)
            if (lastItem != null) {
                val layoutMarginParams = lastItem.layoutParams as MarginLayoutParams
                val lastItemWidth = lastItem.right + layoutMarginParams.rightMargin
                // Child coordinates are relative to the list, so the item's right edge plus margin
                // is compared with the list's own width.
                if (lastItemWidth <= (recyclerView?.right ?: 0) - (recyclerView?.left ?: 0)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Runs after the XML children are inflated and after init, so the margins read there are set
     * and the panel is added last, drawn above the list.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.START or Gravity.TOP
            setBackgroundResource(R.drawable.bg_overscroll_mask)
            val textView = TextView(context).apply {
                setLineSpacing(0f, 0.8f)
                text = pullText
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                setTextColor(Color.parseColor("#666666"))
                gravity = Gravity.START or Gravity.TOP
                layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                    topMargin = textTopMargin
                    leftMargin = textLeftMargin
                }
            }
            hintText = textView
            addView(textView)
            val imgView = ImageView(context)
            imgView.setImageResource(R.drawable.ic_arrow)
            imgView.layoutParams = LinearLayout.LayoutParams(
                imgView.resources.getDimensionPixelSize(R.dimen.dp_24),
                imgView.resources.getDimensionPixelSize(R.dimen.dp_24)
            ).apply {
                topMargin = iconTopMargin
                // The icon reuses the text's left margin so both line up.
                leftMargin = textLeftMargin
            }
            addView(imgView)
            // Starts shifted its full width right, hidden until a drag.
            translationX = arrowWidth.toFloat()
        }
        arrowLayout = layout
        addView(layout)
    }
}
