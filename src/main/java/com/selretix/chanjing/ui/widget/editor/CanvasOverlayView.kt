/*
 * Draws the selection frame for the manager's current element and turns touch gestures on it into
 * edits: dragging moves it, the bottom-right handle rotates and scales it, two fingers pinch-scale
 * it, and the top-left handle deletes it. ACTION_DOWN converts the touch into canvas units,
 * un-rotates it around the element's content center and decides which gesture starts by setting
 * the flags below. handleMoveEvent applies the gesture on each move, and ACTION_UP either writes
 * the final transform to the view model or treats the touch as a tap, which on a text element
 * opens the text editor. Scale and border positions come from the manager, so the overlay must be
 * laid over the preview container that the manager was given.
 */
package com.selretix.chanjing.ui.widget.editor

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.selretix.chanjing.R
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.editor.EditorObjModel
import com.selretix.chanjing.ui.fragment.editor.TextFragment
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * 画布交互视图
 * 通过画布间接控制元素
 */
class CanvasOverlayView(context: Context, private val manager: CanvasManager) :
    FrameLayout(context) {

    // 手势控制
    private var touchDownX = 0f
    /**
     * The last touch point in canvas units. ACTION_DOWN sets it. While dragging, each move
     * advances it so that deltas are counted from the previous point, while during rotation it
     * stays at the down point and serves only the movement threshold.
     */
    private var touchDownY = 0f // 记录按下的“触点”
    private var isContentPressed = false // 是否按住元素内容（用于拖拽）
    /**
     * Becomes true once the touch is more than 5 canvas units from the down point on either axis.
     * Until then, drags and rotations are not applied.
     */
    private var hasMoved = false // 本次“触摸序列”是否已经移动过
    /**
     * Set when a second finger lands and kept until the whole gesture ends, so the remaining
     * finger does not start a drag.
     */
    private var isMultiTouch = false
    private var isRotating = false // 是否处于“旋转”操作
    /**
     * The angle in degrees of the touch around the content center. Each rotation move updates it,
     * so every move rotates only by the change since the previous move.
     */
    private var startRotation = 0f // 开始触摸的旋转角度
    /**
     * The distance in screen pixels between the two fingers when the pinch began.
     */
    private var pinchStartDistance = 0f // 开始缩放时的初始距离
    private var startScale = 1f // 开始触摸的缩放值
    private var isScaling = false // 是否处于“缩放”操作
    /**
     * The distance from the content center at ACTION_DOWN. It stays fixed for the whole gesture,
     * so handle scaling is always measured against the starting distance.
     */
    private var startRadius = 0f // 开始半径值
    private var startTextSize = 0f // 起始字体大小
    /**
     * Set when a tap moves the selection to another element, so the following ACTION_UP does not
     * open the text editor.
     */
    private var isSwitchingElement = false // 是否正在切换元素

    init {
        // A ViewGroup skips onDraw unless setWillNotDraw(false) is called. Being clickable makes
        // the view receive the whole gesture after ACTION_DOWN.
        setWillNotDraw(false)
        isClickable = true
    }

    // 绘制选中元素的边框和操作图标
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 仅当未锁定时，才绘制编辑边框
        if (!manager.isLocked) {
            // Nothing is drawn when there is no selection. Content bounds are in canvas units and
            // are scaled into overlay pixels, then shifted by the container's position within its
            // parent.
            manager.currentView?.let { view ->
                // 使用 currentRealContentBounds 获取准确的内容区域
                val contentBounds = view.getCurrentRealContentBounds()

                // 1. 获取画布容器在预览面板中的偏移量
                val canvasContainerOffsetX = manager.previewContainer?.x ?: 0f
                // For example, bounds of (100, 200, 500, 600) at scale 0.5 with a container offset
                // of (0, 40) become (50, 140, 250, 340) in the overlay.
                val canvasContainerOffsetY = manager.previewContainer?.y ?: 0f

                LogPrinter.logMessage(
                    "CanvasManager.drawSelectedElementBorder - " +
                            "Canvas container offset in preview panel: ${canvasContainerOffsetX}, ${canvasContainerOffsetY}"
                )

                // 2. 将画布坐标映射到overlay视图中
                val contentBoundsInOverlay = RectF(
                    contentBounds.left * manager.scale + canvasContainerOffsetX,
                    contentBounds.top * manager.scale + canvasContainerOffsetY,
                    contentBounds.right * manager.scale + canvasContainerOffsetX,
                    contentBounds.bottom * manager.scale + canvasContainerOffsetY
                )

                LogPrinter.logMessage(
                    "CanvasManager.drawSelectedElementBorder - " +
                            "Final bounds in overlay: $contentBoundsInOverlay"
                )

                // 3. 按元素旋转角度旋转画布
                canvas.save()
                val centerX = contentBoundsInOverlay.centerX()
                val centerY = contentBoundsInOverlay.centerY()
                // Rotating about the center of the mapped box makes the border and handles turn
                // with the element.
                canvas.translate(centerX, centerY)
                canvas.rotate((view as View).rotation)
                canvas.translate(-centerX, -centerY)

                // 4. 绘制边框
                canvas.drawRect(contentBoundsInOverlay, manager.borderPaint)

                // 5. 绘制操作图标（字幕除外）
                if (view !is SubtitleElement) {
                    // 加载图标
                    if (manager.closeIconDrawable == null) {
                        // Icons are loaded once and cached on the manager, with their bounds set
                        // to a handleSize square, so later draws reuse them.
                        manager.closeIconDrawable =
                            manager.previewContainer?.context?.getDrawable(R.drawable.ic_operate_close)
                                ?.apply {
                                    setBounds(0, 0, manager.handleSize, manager.handleSize)
                                }
                    }
                    if (manager.rotateIconDrawable == null) {
                        manager.rotateIconDrawable =
                            manager.previewContainer?.context?.getDrawable(R.drawable.ic_operte_rotate)
                                ?.apply {
                                    setBounds(0, 0, manager.handleSize, manager.handleSize)
                                }
                    }

                    // 关闭按钮
                    manager.closeIconDrawable?.let {
                        canvas.save()
                        // Shifting by half a handle centers the close handle on the top-left
                        // corner of the border.
                        canvas.translate(
                            contentBoundsInOverlay.left - (manager.handleSize / 2),
                            contentBoundsInOverlay.top - (manager.handleSize / 2)
                        )
                        canvas.drawCircle(
                            manager.handleSize / 2f,
                            manager.handleSize / 2f,
                            manager.handleSize / 2f,
                            manager.handlePaint
                        )
                        it.draw(canvas)
                        canvas.restore()
                    }

                    // 旋转按钮
                    manager.rotateIconDrawable?.let {
                        canvas.save()
                        // The rotate handle is centered on the bottom-right corner in the same
                        // way.
                        canvas.translate(
                            contentBoundsInOverlay.right - (manager.handleSize / 2),
                            contentBoundsInOverlay.bottom - (manager.handleSize / 2)
                        )
                        canvas.drawCircle(
                            manager.handleSize / 2f,
                            manager.handleSize / 2f,
                            manager.handleSize / 2f,
                            manager.handlePaint
                        )
                        it.draw(canvas)
                        canvas.restore()
                    }
                }
                // This matches the outer save, which undoes the rotation.
                canvas.restore()
            }
        }
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        // While locked, returning false leaves the touch unconsumed, so the overlay does nothing.
        if (manager.isLocked) return false
        when (event.actionMasked) {
            // Moves are handled here before any coordinate conversion, for both one and two
            // fingers.
            MotionEvent.ACTION_MOVE -> {
                return handleMoveEvent(event)
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                // Only the change to exactly two pointers starts a pinch. A third finger falls
                // through to the default handling.
                if (event.pointerCount == 2) {
                    isMultiTouch = true
                    isContentPressed = false
                    pinchStartDistance = hypot(
                        event.getX(0) - event.getX(1).toDouble(),
                        event.getY(0) - event.getY(1).toDouble()
                    ).toFloat()
                    // The pinch starts from the element's current scaleX, or from 1 when nothing
                    // is selected.
                    startScale = manager.currentView?.let { (it as View).scaleX } ?: 1f
                    // 如果是文本元素，记录原始字体大小
                    if (manager.currentView is TextElement) {
                        startTextSize = (manager.currentView as TextElement).currentTextSizePx
                    }
                    if (manager.currentView is SubtitleElement) {
                        startTextSize = (manager.currentView as SubtitleElement).currentStyle.textSize
                    }

                    return true
                }
                return super.onTouchEvent(event)
            }

            MotionEvent.ACTION_POINTER_UP -> {
                // 双指中抬起一指时保持多指状态，直到全部抬起
                if (event.pointerCount == 2) {
                    isMultiTouch = true
                    isContentPressed = false
                    return true
                }
                return super.onTouchEvent(event)
            }
        }

        val (touchX, touchY) = manager.convertToCanvasPosition(event.rawX, event.rawY)
        // With no selection, the touch is not consumed.
        if (manager.currentView == null) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Every gesture flag and starting value is reset so nothing carries over from the
                // previous touch.
                touchDownX = touchX
                touchDownY = touchY
                isRotating = false
                isScaling = false
                isContentPressed = false
                hasMoved = false
                startRadius = 0f
                startScale = 1f
                startRotation = 0f
                startTextSize = 0f
                val element = manager.currentView ?: return false
                // Use currentRealContentBounds as definitive source for bounds calculations
                val contentBounds = element.getCurrentRealContentBounds() ?: return false
                // The content center is used both for un-rotating the touch and as the pivot for
                // handle rotation and scaling.
                val x = contentBounds.centerX()
                val y = contentBounds.centerY()

                // Calculate close icon bounds
                val closeIconX = contentBounds.left
                val closeIconY = contentBounds.top
                // The handle's pixel size is divided by scale so the hit box matches the drawn
                // circle in canvas units. For example, at scale 0.5 the 60 px handle becomes a box
                // 120 units wide around the corner.
                val closeIconBounds = RectF(
                    closeIconX - (manager.handleSize / manager.scale) / 2f,
                    closeIconY - (manager.handleSize / manager.scale) / 2f,
                    closeIconX + (manager.handleSize / manager.scale) / 2f,
                    closeIconY + (manager.handleSize / manager.scale) / 2f
                )

                // Calculate rotate icon bounds
                val rotateIconX = contentBounds.right
                val rotateIconY = contentBounds.bottom
                val rotateIconBounds = RectF(
                    rotateIconX - (manager.handleSize / manager.scale) / 2f,
                    rotateIconY - (manager.handleSize / manager.scale) / 2f,
                    rotateIconX + (manager.handleSize / manager.scale) / 2f,
                    rotateIconY + (manager.handleSize / manager.scale) / 2f
                )

                // Apply inverse rotation to converted touch point for accurate comparison
                val elementView = element as View
                // The inverse of the element's rotation about the content center turns the touch
                // into the element's unrotated frame, where the bounds and handle boxes are
                // axis-aligned.
                val rotationMatrix = Matrix().apply {
                    setRotate(elementView.rotation, x, y)
                }
                val invertedMatrix = Matrix()
                rotationMatrix.invert(invertedMatrix)
                val unrotatedTouchPoints = floatArrayOf(touchDownX, touchDownY)
                invertedMatrix.mapPoints(unrotatedTouchPoints)
                val unrotatedRawX = unrotatedTouchPoints[0]
                val unrotatedRawY = unrotatedTouchPoints[1]

                // Log key information for debugging
                LogPrinter.logMessage(
                    "CanvasManager.onTouchEvent - Original touch point: (${touchDownX}, ${touchDownY})"
                )
                LogPrinter.logMessage(
                    "CanvasManager.onTouchEvent - Unrotated touch point: ($unrotatedRawX, $unrotatedRawY)"
                )
                LogPrinter.logMessage(
                    "CanvasManager.onTouchEvent - Close icon bounds: $closeIconBounds"
                )
                LogPrinter.logMessage(
                    "CanvasManager.onTouchEvent - Rotate icon bounds: $rotateIconBounds"
                )

                // 当前组件是否是字幕组件
                if (element is SubtitleElement) {
                    // 是否点中当前元素
                    if (contentBounds.contains(unrotatedRawX, unrotatedRawY)) {
                        // A subtitle has no handles. A press inside it only arms dragging, and a
                        // press outside it only clears the selection.
                        isContentPressed = true

                        // 计算触摸偏移量
                        val offsetX = event.rawX - element.x
                        val offsetY = event.rawY - element.y

                        return true
                    } else {
                        // 仅清除，不选中
                        manager.setElementSelected(null)
                        return true
                    }
                } else {
                    // 是否点中关闭按钮
                    if (closeIconBounds.contains(unrotatedRawX, unrotatedRawY)) {
                        LogPrinter.logMessage("CanvasManager.onTouchEvent - Close icon clicked")

                        // 删除对应的轨道
                        manager.editorActivity?.let { activity ->
                            val key = element.trackModel?.key ?: ""
                            LogPrinter.logMessage("VideoEditorActivity.onElementRemoved - Removing track: $key")
                            activity.editorViewModel.removeTrack(key)
                        }
                        // removeElement also rebuilds the layer, hides the overlay and calls the
                        // selection listener with an empty key.
                        manager.removeElement(element)
                        return true

                        // 是否点击旋转按钮
                    } else if (rotateIconBounds.contains(unrotatedRawX, unrotatedRawY)) {
                        LogPrinter.logMessage("CanvasManager.onTouchEvent - Rotate/Scale icon clicked")
                        // Both flags are set because the single rotate handle rotates and scales
                        // at the same time.
                        isRotating = true
                        isScaling = true
                        // The angle is measured from the content center. For example, a touch 100
                        // units right of and 100 units below the center gives 45 degrees.
                        startRotation = Math.toDegrees(
                            atan2(
                                (touchDownY - y).toDouble(),
                                (touchDownX - x).toDouble()
                            )
                        ).toFloat()
                        startRadius = hypot(
                            (touchDownX - x).toDouble(),
                            (touchDownY - y).toDouble()
                        ).toFloat()
                        // The starting scale and text size let later moves scale against their
                        // values at this moment.
                        startScale = elementView.scaleX
                        // 如果是文本元素，记录原始字体大小
                        if (element is TextElement) {
                            startTextSize = element.currentTextSizePx
                        }
                        return true
                        // 是否点中当前元素
                    } else if (contentBounds.contains(unrotatedRawX, unrotatedRawY)) {
                        // 检查是否点击的是其他元素
                        val clickedElement = manager.findElementAt(event.rawX, event.rawY)
                        // A higher element that overlaps at this point takes the selection instead
                        // of starting a drag of the current one.
                        if (clickedElement != manager.currentView) {
                            // 点击了其他元素,切换选中
                            manager.setElementSelected(clickedElement)
                            isSwitchingElement = true
                            return true
                        }

                        LogPrinter.logMessage("CanvasManager.onTouchEvent - Content area clicked")
                        // Dragging starts from this press point in canvas units.
                        isContentPressed = true

                        // 记录画布坐标系中的按下位置
                        val (adjustedX, adjustedY) = manager.convertToCanvasPosition(
                            event.rawX,
                            event.rawY
                        )
                        touchDownX = adjustedX
                        touchDownY = adjustedY

                        return true
                    } else {
                        // 检查是否点击到其他元素
                        val clickedElement = manager.findElementAt(event.rawX, event.rawY)
                        if (clickedElement != manager.currentView) {
                            manager.setElementSelected(clickedElement)
                            // A tap on blank space ends with no selection, and its ACTION_UP returns
                            // before the flag is reset, so the flag is set only for an element.
                            isSwitchingElement = clickedElement != null
                            return true
                        }

                        LogPrinter.logMessage("CanvasManager.onTouchEvent - Blank area clicked")
                        // 仅清除，不选中
                        manager.setElementSelected(null)
                        return true
                    }
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                LogPrinter.logWarningNoThrowable("UpUnReset isScale:$isScaling")
                // With no selection, the touch is not consumed and the state below is not reset.
                val view = manager.currentView ?: return false
                // 获取元素的实际内容信息
                val elementInfo = view.getCurrentRealContentLocationInfo()
                // Any movement, rotation, scaling or second finger counts as an edit. Only a touch
                // with none of these counts as a tap.
                if (hasMoved || isRotating || isScaling || isMultiTouch) {
                    // 执行viewmodel 同步
                    manager.editorActivity?.viewModel?.run {
                        val trackKey = view.getTrackKey() ?: return@run
                        val objKey = view.getObjModel()?.key ?: return@run
                        updateObjTransform(
                            trackKey,
                            objKey,
                            elementInfo.x.toInt(),
                            elementInfo.y.toInt(),
                            elementInfo.width,
                            elementInfo.height,
                            elementInfo.rotation.toInt()
                        )
                    }
                    // 同步轨道（图片）
                    view.trackModel?.let { track ->
                        if (view is ImageElement) {
                            // An image's track model is replaced by a copy in which every obj gets
                            // the same final position, size and rotation. This needs the track's
                            // obj list to be non-null.
                            val trackModel = track.copy(obj = ArrayList<EditorObjModel>(track.obj!!.size).apply {
                                for (obj in track.obj!!)
                                    add(
                                        obj.copy(
                                            x = elementInfo.x.toInt(),
                                            y = elementInfo.y.toInt(),
                                            width = elementInfo.width,
                                            height = elementInfo.height,
                                            r = elementInfo.rotation.toInt(),
                                        )
                                    )
                            })
                            view.trackModel = trackModel
                        }
                    }
                    // 更新文本(如果需要)
                    if (view is TextElement) {
                        // Text and subtitle elements also sync their styles, because scaling
                        // changes their font size rather than their view scale.
                        view.syncTextElementStyle()
                    } else if (view is SubtitleElement) {
                        view.syncStyleToViewModel()
                    }
                } else { // Consider it a click if no movement occurred

                    // A tap opens the text editor only on a text element, and not when this touch
                    // just switched the selection to it.
                    if (view is TextElement && !isSwitchingElement) {
                        // 使用 currentRealContentBounds 作为定义性的边界源
                        val contentBounds = view.getCurrentRealContentBounds() ?: return false

                        val (adjustedX, adjustedY) = manager.convertToCanvasPosition(
                            event.rawX,
                            event.rawY
                        )
                        // 将触点逆旋转到元素未旋转的坐标系
                        val rotationMatrix = Matrix().apply {
                            // The release point is un-rotated the same way as the down point, so a
                            // tap on the rotated text box is checked against the unrotated bounds.
                            setRotate(view.rotation, contentBounds.centerX(), contentBounds.centerY())
                        }
                        val invertedMatrix = Matrix()
                        rotationMatrix.invert(invertedMatrix)
                        val points = floatArrayOf(adjustedX, adjustedY)
                        invertedMatrix.mapPoints(points)
                        val unrotatedX = points[0]
                        val unrotatedY = points[1]

                        if (contentBounds.contains(unrotatedX, unrotatedY)) {
                            // Half of the handle size in canvas units. A tap inside either handle
                            // box does not open the editor.
                            val halfHandle = manager.handleSize / manager.scale / 2f
                            val closeIconBounds = RectF(
                                contentBounds.left - halfHandle,
                                contentBounds.top - halfHandle,
                                contentBounds.left + halfHandle,
                                contentBounds.top + halfHandle
                            )
                            val rotateIconBounds = RectF(
                                contentBounds.right - halfHandle,
                                contentBounds.bottom - halfHandle,
                                contentBounds.right + halfHandle,
                                contentBounds.bottom + halfHandle
                            )
                            // 点在操作图标上时不进入编辑
                            if (!closeIconBounds.contains(unrotatedX, unrotatedY) &&
                                !rotateIconBounds.contains(unrotatedX, unrotatedY)
                            ) {
                                // This marks the text view itself and hands its style to the text
                                // view model before the editor fragment opens on its current text.
                                view.isSelected = true // 选中自身
                                view.isActive = true // 标记为当前激活的编辑元素
                                view.invalidate() // Redraw for selection

                                // 显示文本编辑Fragment
                                manager.editorActivity?.let { activity ->
                                    activity.textViewModel.syncFromTextElement(view)
                                    TextFragment.newInstance(view.currentStyle.text).also {
                                        it.initialTab = 0
                                        activity.showFragment(it)
                                    }
                                }
                            }
                        }
                    }
                }

                // 状态重置
                isRotating = false
                // The reset runs after both the edit path and the tap path, so the next touch
                // sequence starts clean.
                isScaling = false
                isContentPressed = false
                hasMoved = false // Reset moved flag for next touch sequence
                isMultiTouch = false
                isSwitchingElement = false
                startRadius = 0f
                startScale = 1f
                startRotation = 0f
                startTextSize = 0f

                LogPrinter.logWarningNoThrowable("UPReset isScale:$isScaling")
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Applies a pinch, a handle rotation-and-scale, or a drag, checked in that order. It returns
     * false when none applies, so the move is not consumed.
     */
    private fun handleMoveEvent(event: MotionEvent): Boolean {
        // 多点触控缩放处理
        if (isMultiTouch && event.pointerCount == 2) {
            isScaling = true
            LogPrinter.logWarningNoThrowable("MultiACTION_MOVE isScale:$isScaling")
            val currentDistance = hypot(
                event.getX(0) - event.getX(1).toDouble(),
                event.getY(0) - event.getY(1).toDouble()
            ).toFloat()
            // A starting distance of 0, from two fingers at one point, skips scaling instead of
            // dividing by zero.
            if (pinchStartDistance > 0) {
                val scaleFactor = currentDistance / pinchStartDistance
                // The scale is measured against the pinch start. For example, fingers going from
                // 200 px to 300 px apart give a factor of 1.5, so a start scale of 1 becomes 1.5,
                // while a start scale of 4 would reach 6 and is clamped to 5.
                val newScale = (startScale * scaleFactor).coerceIn(0.2f, 5f)
                // 文本类元素缩放字体，其他元素缩放视图
                manager.currentView?.let { element ->
                    when (element) {
                        is TextElement -> {
                            // Text and subtitles change font size by the unclamped factor instead
                            // of changing the view's scale.
                            element.setTextSizeWithScale(startTextSize * scaleFactor, true)
                        }

                        is SubtitleElement -> {
                            element.applyTextSize(startTextSize * scaleFactor, true)
                        }

                        else -> {
                            val elementView = element as View
                            elementView.scaleX = newScale
                            elementView.scaleY = newScale
                        }
                    }
                    invalidate()
                }
            }
            return true
        }

        // 获取当前位置
        val (canvasX, canvasY) = manager.convertToCanvasPosition(event.rawX, event.rawY)
        val currentView = manager.currentView ?: return false

        // 移动超过阈值才视为已移动
        val deltaX = canvasX - touchDownX
        val deltaY = canvasY - touchDownY
        // For example, a move from (100, 100) to (104, 106) passes the threshold because the y
        // change of 6 exceeds 5.
        if (!hasMoved && (abs(deltaX) > 5f || abs(deltaY) > 5f)) {
            hasMoved = true
        }

        // Rotation waits for the threshold, so the first rotation step includes all the angle
        // gained since the press.
        if (isRotating && hasMoved) {
            // 获取中心点（旋转的中心点）
            val contentBounds = currentView.getCurrentRealContentBounds() ?: return false
            val x = contentBounds.centerX()
            val y = contentBounds.centerY()

            // 计算当前触摸点与中心点的角度和距离
            val currentRadius = hypot(
                (canvasX - x).toDouble(),
                (canvasY - y).toDouble()
            ).toFloat()
            val currentRotation =
                Math.toDegrees(atan2((canvasY - y).toDouble(), (canvasX - x).toDouble()))
                    .toFloat()
            // For example, going from 30 to 40 degrees adds 10 to the view's rotation. Crossing
            // the ±180 boundary gives a delta near ±360, which leaves the view at the same visual
            // angle.
            val rotationDelta = currentRotation - startRotation

            // 计算缩放
            val scaleFactor = currentRadius / startRadius
            val newScale = (startScale * scaleFactor).coerceIn(0.2f, 5f)

            // 应用旋转和缩放
            val view = currentView as View
            // The modulo keeps the rotation between -360 and 360 degrees.
            view.rotation = (view.rotation + rotationDelta) % 360

            // 文本元素缩放字体大小
            if (currentView is TextElement) {
                // Text elements scale their font size from the starting size, while other elements
                // change their view scale.
                currentView.setTextSizeWithScale(startTextSize * newScale, true)
            } else {
                view.scaleX = newScale
                view.scaleY = newScale
            }

            // 更新起始角度
            startRotation = currentRotation
            invalidate() // Invalidate this overlay to redraw border

            view.invalidate()
            val realContentRect = currentView.getCurrentRealContentLocationInfo()
            val width = realContentRect.width
            val height = realContentRect.height
            return true
        }

        // Dragging needs a press on the content, movement past the threshold, and no second
        // finger.
        if (isContentPressed && hasMoved && !isMultiTouch) {
            // 获取相对于画布的真实坐标
            val (adjustedX, adjustedY) = manager.convertToCanvasPosition(event.rawX, event.rawY)

            // 计算移动差值（基于画布坐标）
            val moveX = adjustedX - touchDownX
            // This is the delta from the previous point. For example, going from (100, 200) to
            // (110, 195) moves the view by (+10, -5).
            val moveY = adjustedY - touchDownY

            // 更新触摸点
            touchDownX = adjustedX
            touchDownY = adjustedY

            // 应用移动
            val view = currentView as View
            // The element sits inside the scaled layer, so translations are in canvas units, the
            // same units as the delta.
            view.translationX += moveX
            view.translationY += moveY
            LogPrinter.logMessage(
                "CanvasManager.onTouchEvent - " +
                        "Dragging: position=(${view.translationX}, ${view.translationY}), " +
                        "delta=($moveX, $moveY)"
            )
            invalidate() // Invalidate this overlay to redraw border

            return true
        }

        return false
    }

}
