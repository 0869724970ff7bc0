/*
 * Draws a horizontal video trim bar: a thumbnail track between two draggable handles, a dimmed
 * area outside the selected range and a white frame around it, and maps handle pixels to
 * microsecond times. config must run first; it stores the range and durations and places the
 * handles through initFirstCropRect, which uses the track edges computed in onSizeChanged. During
 * a drag, onTouchEvent shifts a handle by the finger delta and updateCropRect turns the new pixels
 * back into times, undoing the step when the range would leave the video or get too short. Handle
 * positions, cropRect and timeRange are shared state kept in step by these methods, and each
 * accepted range is reported to listener.
 */
package com.selretix.widget.trim2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View

import com.selretix.widget.trim.data.TimeRange
import com.selretix.widget.utils.extension.dp
import com.selretix.widget.view.dpToPx

class VideoTimelineView2 : View {
    /**
     * Receives range changes, too-short rejections, pause requests, cursor moves and the end of
     * each gesture; every call is skipped while it is null.
     */
    var listener: VideoTimelineView.OnCropRangeChangedListener? = null
    // 绘制资源
    private val cropOverlayPaint = Paint().apply {
        color = Color.parseColor("#B3111317")
    }
    private val handlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }
    private val handlerBitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#C9CDD4")
        style = Paint.Style.FILL
    }
    private val cropIndicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = dp(4).toFloat() // 裁剪框线宽为4dp
    }
    /**
     * Stays null until setThumbnail decodes a file; while null, onDraw fills the track with a flat
     * color instead.
     */
    private var thumbnailBitmap: Bitmap?=null

    // 触摸状态
    private var lastX = 0f
    /**
     * ACTION_DOWN sets at most one of these flags, picking the first matching hit test, and
     * ACTION_UP or ACTION_CANCEL clears all three.
     */
    private var isDraggingLeftHandle = false
    private var isDraggingRightHandle = false
    private var isDraggingCropArea = false

    // 位置追踪
    private var leftHandleX = 0f
    /**
     * leftHandleX is the outer (left) edge of the left handle and rightHandleX the outer (right)
     * edge of the right handle, so cropRect spans from leftHandleX + HANDLE_WIDTH to rightHandleX
     * - HANDLE_WIDTH.
     */
    private var rightHandleX = 0f
    /**
     * startX and endX are the pixel positions of time 0 and totalDurationUs; their distance equals
     * trackWidth, the width left after padding and both handles.
     */
    private var startX = 0f
    private var endX = 0f

    private var timeRange: TimeRange = TimeRange.create(0, 0)
    private var totalDurationUs = 0L
    /**
     * Smallest allowed endTime - startTime; updateCropRect rejects any drag step that makes the
     * range shorter.
     */
    private var minDurationUs = 0L

    // 控制柄把手尺寸
    private val HANDLER_BITMAP_WIDTH = dpToPx(2.5)
    private val HANDLER_BITMAP_HEIGHT = dp(14)

    private val HANDLE_WIDTH = dp(14)
    /**
     * Hit zone width, centered on the handle's outer edge, so half of the zone lies outside the
     * drawn handle.
     */
    private val HANDLE_TOUCH_WIDTH = dp(50)
    private var cropRect = RectF()

    /**
     * Maps timeRange to pixels linearly across the track. Example with HANDLE_WIDTH as 40 px,
     * width 1080 and no padding: trackWidth is 1000, startX 40, endX 1040; a 2 s to 8 s range of
     * 10 s gives left 40 + 200 = 240 and right 1040 - 200 = 840, so leftHandleX becomes 200 and
     * rightHandleX 880. endX comes from onSizeChanged, so the result depends on the size known
     * when config runs.
     */
    private fun initFirstCropRect() {
        val trackWidth = (width - paddingLeft - paddingRight - HANDLE_WIDTH * 2)
        val newLeftboundByStart =
            trackWidth * (timeRange.begin().toFloat() / totalDurationUs) + paddingLeft + HANDLE_WIDTH
        val newRightboundByEnd =
            endX - trackWidth * ((totalDurationUs - timeRange.end()).toFloat() / totalDurationUs)

        cropRect = RectF(
            newLeftboundByStart,
            paddingTop.toFloat(),
            newRightboundByEnd,
            (height - paddingBottom).toFloat(),
        )
        log("first init RectF:${cropRect}")
        leftHandleX = newLeftboundByStart - HANDLE_WIDTH
        rightHandleX = newRightboundByEnd + HANDLE_WIDTH
        postInvalidate()
        // Reports the initial range once, before config sends onCropStarted.
        listener?.onCropRangeChanged(
            cropRect.left,
            cropRect.right,
            timeRange.begin(),
            timeRange.end()
        )
    }


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        // Only a starting value; config overwrites both handle positions through
        // initFirstCropRect.
        leftHandleX = paddingLeft.toFloat()
    }

    /**
     * Tested after both handle zones, so a touch inside a handle zone starts a handle drag rather
     * than a crop-area drag.
     */
    private fun isInCropArea(x: Float, y: Float): Boolean {
        return x >= cropRect.left &&
                x <= cropRect.right &&
                y >= cropRect.top &&
                y <= cropRect.bottom
    }

    /**
     * Tested before isInRightHandle, so where the two zones overlap on a narrow range the left
     * handle wins.
     */
    private fun isInLeftHandle(x: Float, y: Float): Boolean {
        return x >= leftHandleX - HANDLE_TOUCH_WIDTH / 2 &&
                x <= leftHandleX + HANDLE_TOUCH_WIDTH / 2 &&
                y >= cropRect.top &&
                y <= cropRect.bottom
    }

    private fun isInRightHandle(x: Float, y: Float): Boolean {
        return x >= rightHandleX - HANDLE_TOUCH_WIDTH / 2 &&
                x <= rightHandleX + HANDLE_TOUCH_WIDTH / 2 &&
                y >= cropRect.top &&
                y <= cropRect.bottom
    }

    private fun log(msg:String) {
        // Logs at error level under a fixed tag; it runs on every frame and every drag step.
        Log.e("VideoTimelineView2",msg)
    }

    /**
     * Converts handle positions back into times, inverting initFirstCropRect. Returns false,
     * restores the previous rect and leaves timeRange untouched when the result falls outside
     * [0, totalDurationUs]. Only a too-short range also calls onCropRangeRejected.
     */
    private fun updateCropRect() : Boolean {
        // Copied so cropRect can be put back unchanged on rejection; the caller restores the
        // handle position itself.
        val backupRect = RectF(cropRect.left, cropRect.top, cropRect.right, cropRect.bottom)
        cropRect.left = leftHandleX + HANDLE_WIDTH
        cropRect.right = rightHandleX - HANDLE_WIDTH
        cropRect.top = paddingTop.toFloat()
        cropRect.bottom = (height - paddingBottom).toFloat()

        // 计算裁剪时间范围
        val trackWidth = (width - paddingLeft - paddingRight - HANDLE_WIDTH * 2)
        // Inverse of initFirstCropRect: with the example numbers, left 240 gives (240 - 40) / 1000
        // * 10 s = 2 s and right 840 gives 10 s - (1040 - 840) / 1000 * 10 s = 8 s. toLong
        // truncates toward zero, so a start a fraction of a microsecond below zero becomes 0 and
        // passes the check below.
        val startTime = ((cropRect.left - startX) / trackWidth * totalDurationUs).toLong()
        val endTime =
            ((endX - cropRect.right) / trackWidth * totalDurationUs).toLong().let {
                totalDurationUs - it
            }
        log("TimeRange:($startTime,$endTime)")

        // 确保结束时间不超过总时长
        if (endTime > totalDurationUs) {
            cropRect = backupRect
            return false
        }
        // Happens when cropRect.left moves left of startX.
        if (startTime < 0) {
            cropRect = backupRect
            return false
        }
        // 确保被切割的部分不小于minDurationUs
        if (endTime - startTime < minDurationUs) {
            cropRect = backupRect
            // A too-short range is the only rejection that notifies the listener, through
            // onCropRangeReset. It also stops the handles from crossing, since crossed handles
            // give a negative length, as long as minDurationUs is not negative.
            listener?.onCropRangeReset()
            return false
        }
        // timeRange changes only after all three checks pass.
        timeRange.setBegin(startTime)
        timeRange.setEnd(endTime)


        listener?.onCropRangeChanged(
            cropRect.left,
            cropRect.right,
            startTime,
            endTime
        )
        return true
    }

    /**
     * The pixel placement uses the current width and endX, which are only non-zero after
     * onSizeChanged. The listener hears onCropRangeChanged from initFirstCropRect first, then
     * onCropStarted with the new left handle edge.
     */
    fun config(startTimeUs:Long=0,endTimeUs:Long=0,totalDurationUs: Long=0,minDurationUs:Long) {
        log("first init timeRange:($startTimeUs,$endTimeUs)")
        this.timeRange  = TimeRange.create(startTimeUs,endTimeUs)
        this.totalDurationUs  = totalDurationUs
        this.minDurationUs = minDurationUs

        initFirstCropRect()

        listener?.onCropStarted(leftHandleX)
    }

    /**
     * Paints back to front: track, dim overlays, crop frame, then each handle as a rounded rect
     * whose inner half is squared off by a plain rect so only the outer corners stay round, then
     * its grip.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        log(cropRect.toString())
        // 计算缩略图区域（去掉两端的控制柄区域）
        val trackWidth = (width - paddingLeft - paddingRight - HANDLE_WIDTH * 2)

        // 绘制缩略图背景（如果没有缩略图）
        val thumbnailRect = Rect(
            paddingLeft + HANDLE_WIDTH,
            (paddingTop.toFloat() + dp(2)).toInt(),
            paddingLeft + HANDLE_WIDTH + trackWidth,
            height
        )
        // The track starts 2 dp below the top padding and runs to the full height, while the
        // handles and overlays stop at paddingBottom.
        if (thumbnailBitmap == null) {
            val paint = Paint().apply {
                color = Color.parseColor("#25272E")
                style = Paint.Style.FILL
            }
            canvas.drawRect(thumbnailRect, paint)
        } else {
            // 绘制缩略图
            thumbnailBitmap?.let { bitmap ->
                canvas.drawBitmap(bitmap, null, thumbnailRect, Paint())
            }
        }

        // 绘制裁剪区域外的半透明覆盖
        canvas.drawRect(
            paddingLeft.toFloat(),
            paddingTop.toFloat(),
            cropRect.left - HANDLE_WIDTH,
            (height - paddingBottom).toFloat(),
            cropOverlayPaint
        )
        // Both overlays end at the handles' outer edges (cropRect.left - HANDLE_WIDTH equals
        // leftHandleX), so they dim only the track outside the handles.
        canvas.drawRect(
            cropRect.right + HANDLE_WIDTH,
            paddingTop.toFloat(),
            (width - paddingRight).toFloat(),
            (height - paddingBottom).toFloat(),
            cropOverlayPaint
        )

        // 绘制裁剪区域指示框
        canvas.drawRoundRect(
            cropRect.left - dp(1),
            cropRect.top,
            cropRect.right + dp(1),
            cropRect.bottom,
            8f,
            8f, // 圆角效果
            cropIndicatorPaint
        )

        // 绘制左侧控制柄
        canvas.drawRoundRect(
            leftHandleX,
            cropRect.top,
            leftHandleX + HANDLE_WIDTH,
            cropRect.bottom,
            dp(6).toFloat(),
            dp(6).toFloat(),
            handlePaint
        )

        // 绘制左侧控制柄的矩形遮罩
        canvas.drawRect(
            leftHandleX + HANDLE_WIDTH / 2,
            cropRect.top,
            leftHandleX + HANDLE_WIDTH,
            cropRect.bottom,
            handlePaint
        )


        // 绘制左侧控制柄把手
        val bitmapTop = (height - HANDLER_BITMAP_HEIGHT) / 2
        // bitmapTop centers the grip on the full view height rather than the padded area;
        // horizontally it sits in the middle of the handle, offset by half the leftover width.
        canvas.drawRoundRect(
            leftHandleX + (HANDLE_WIDTH - HANDLER_BITMAP_WIDTH) / 2,
            bitmapTop.toFloat(),
            leftHandleX + (HANDLE_WIDTH - HANDLER_BITMAP_WIDTH) / 2 + HANDLER_BITMAP_WIDTH,
            bitmapTop.toFloat() + HANDLER_BITMAP_HEIGHT,
            dp(6).toFloat(),
            dp(6).toFloat(),
            handlerBitmapPaint
        )

        // 绘制右侧控制柄
        canvas.drawRoundRect(
            rightHandleX - HANDLE_WIDTH,
            cropRect.top,
            rightHandleX,
            cropRect.bottom,
            dp(6).toFloat(),
            dp(6).toFloat(),
            handlePaint
        )


        // 绘制右侧控制柄的矩形遮罩
        canvas.drawRect(
            rightHandleX - HANDLE_WIDTH,
            cropRect.top,
            rightHandleX - HANDLE_WIDTH / 2,
            cropRect.bottom,
            handlePaint
        )
        // 绘制右侧控制柄把手
        canvas.drawRoundRect(
            rightHandleX - HANDLER_BITMAP_WIDTH - (HANDLE_WIDTH - HANDLER_BITMAP_WIDTH) / 2.0f,
            bitmapTop.toFloat(),
            rightHandleX - HANDLER_BITMAP_WIDTH - (HANDLE_WIDTH - HANDLER_BITMAP_WIDTH) / 2.0f + HANDLER_BITMAP_WIDTH,
            bitmapTop.toFloat() + HANDLER_BITMAP_HEIGHT,
            dp(6).toFloat(),
            dp(6).toFloat(),
            handlerBitmapPaint
        )
    }

    /**
     * Sets the track ends; rightHandleX is reset to the right padding edge on each size change,
     * while cropRect and leftHandleX keep their values.
     */
    override fun onSizeChanged(width: Int, height: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(width, height, oldw, oldh)
        startX = paddingLeft.toFloat() + HANDLE_WIDTH // 减去左侧控制柄区域
        endX = this.width.toFloat() - paddingRight - HANDLE_WIDTH // 减去右侧控制柄区域

        rightHandleX = this.width.toFloat() - paddingRight
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y

        when (event.action) {
            // Always returns true so the view keeps receiving the rest of the gesture, even when
            // the touch hits no zone.
            MotionEvent.ACTION_DOWN -> {
                lastX = x

                if (isInLeftHandle(x, y)) {
                    isDraggingLeftHandle = true
                    listener?.onPauseRequested()
                    return true
                } else if (isInRightHandle(x, y)) {
                    isDraggingRightHandle = true
                    listener?.onPauseRequested()
                    return true
                } else if (isInCropArea(x, y)) {
                    isDraggingCropArea = true
                    listener?.onPauseRequested()
                    return true
                }
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                // Movement is relative to the previous event, so a handle follows the finger delta
                // instead of jumping to the finger.
                val dx = x - lastX
                lastX = x

                if (isDraggingLeftHandle) {
                    val oldLeftHandleX = leftHandleX
                    leftHandleX += dx
                    // On rejection the handle goes back, so a step past a limit leaves the handle
                    // where it was.
                    if (updateCropRect()) {
                        invalidate()
                    } else {
                        // 如果更新失败，恢复原来的位置
                        leftHandleX = oldLeftHandleX
                    }
                    return true
                } else if (isDraggingRightHandle) {
                    val oldRightHandleX = rightHandleX
                    rightHandleX += dx
                    if (updateCropRect()) {
                        invalidate()
                    } else {
                        rightHandleX = oldRightHandleX
                    }
                    return true
                } else if (isDraggingCropArea) {
                    // 裁剪区域的拖动交给监听者处理
                    listener?.onCursorMoved(x)
                    // Dragging inside the crop frame never moves cropRect; only the absolute x is
                    // passed on.
                    return true
                }
            }

            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                // Reports which drag ended, or NONE for a gesture that started outside every zone;
                // CANCEL is handled the same as UP.
                val moveMode = when {
                    isDraggingLeftHandle -> VideoTimelineView.MoveMode.LEFT
                    isDraggingRightHandle -> VideoTimelineView.MoveMode.RIGHT
                    isDraggingCropArea -> VideoTimelineView.MoveMode.CURSOR
                    else -> VideoTimelineView.MoveMode.NONE
                }
                listener?.onMoveFinished(moveMode)
                isDraggingLeftHandle = false
                isDraggingRightHandle = false
                isDraggingCropArea = false
            }
        }
        // Reached after UP, CANCEL and any MOVE without an active drag, whose result then comes
        // from View's default handling.
        return super.onTouchEvent(event)
    }


    // 设置缩略图
    fun setThumbnail(path: String) {
        // Decodes on the calling thread; decodeFile returns null for an unreadable file, which
        // brings back the flat placeholder. postInvalidate allows calling this off the UI thread.
        thumbnailBitmap = BitmapFactory.decodeFile(path)
        postInvalidate()
    }
}
