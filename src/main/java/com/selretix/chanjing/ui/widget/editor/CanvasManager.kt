/*
 * Keeps one shared model of the editor's fixed 1080x1920 canvas: an ordered list of element views,
 * the layer that shows them, a background image view and an overlay that marks the selection.
 * Tracks become element views through addTrackElement, addElement and addSubtitleElement. The add,
 * remove and reorder methods end in updateViewOrder, which keeps any subtitle last, writes
 * z-indexes into the track models and view model, and rebuilds the layer's children from the list.
 * updateCanvasLayout scales the layer and background to the container width, and
 * convertToCanvasPosition and findElementAt undo that scale to map screen touches into canvas
 * units. previewContainer, elementLayer and overlayLayer must be assigned before elements or the
 * background are created, because previewContainer is dereferenced with !! there, and onDestroy
 * releases them.
 */
package com.selretix.chanjing.ui.widget.editor

import android.content.Context
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.editor.EditorSubtitleConfigModel
import com.selretix.chanjing.entity.editor.EditorTrackModel
import com.selretix.chanjing.ui.activity.editor.VideoEditorActivity
import com.selretix.chanjing.ui.fragment.editor.TextFragment
import com.selretix.chanjing.ui.widget.editor.alpha.NativeAlphaFrameView
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * A private constructor means instance is the only way to get a manager. It observes a lifecycle
 * so that onDestroy can drop the views and callbacks it holds.
 */
class CanvasManager private constructor() : DefaultLifecycleObserver {

    companion object {
        val instance: CanvasManager by lazy { CanvasManager() }

        /**
         * A view with no parent, or whose parent is not a ViewGroup, is left unchanged.
         */
        fun removeFromParent(view: View) {
            (view.parent as? ViewGroup)?.removeView(view)
        }

        /**
         * 根据轨道添加画布上的View
         */
        fun addTrackElement(
            manager: CanvasManager,
            trackModel: EditorTrackModel,
            silent: Boolean = false,
            reuseExisting: Boolean = false
        ) {
            // Only the track's first obj decides the element type, and a track with no obj adds
            // nothing. Each new view takes its position from that obj. silent is passed on to
            // addElement, so when it is true a new text element is neither selected nor opened for
            // editing.
            val elements = manager.elements
            LogPrinter.logMessage("=========CanvasManager.addTrackElement START=========")
            LogPrinter.logMessage("CanvasManager.addTrackElement - Track type: ${trackModel.type}, zIndex: ${trackModel.zIndex}")

            trackModel.obj?.firstOrNull()?.let { objModel ->
                when (objModel.type) {
                    "subtitle" -> {
                        // Remove existing subtitle if any
                        LogPrinter.logMessage("CanvasManager.addTrackElement - Creating subtitle element")
                        // At most one subtitle is kept, so the current one is removed first.
                        // Through removeElement this also asks the view model to remove that
                        // subtitle's track.
                        manager.getSubtitleElement()?.let { existingSubtitle ->
                            LogPrinter.logMessage("CanvasManager.addTrackElement - Removing existing subtitle")
                            manager.removeElement(existingSubtitle)
                        }

                        // A subtitle's position is not taken from the obj here.
                        val subtitleElement = SubtitleElement(manager.previewContainer!!.context)
                        subtitleElement.trackModel = trackModel
                        manager.addElement(subtitleElement, silent = silent)
                        LogPrinter.logMessage("CanvasManager.addTrackElement - Subtitle element added")
                    }

                    "person" -> {
                        // 在画布上找到当前数字人对应的 DigitalHumanElement
                        val index = elements.indexOfFirst {
                            // The digital human that gets replaced is the one whose first obj id
                            // equals selectedElementId, which need not belong to this track. When
                            // nothing matches, index is -1 and getOrNull returns null.
                            it is DigitalHumanElement && it.trackModel?.obj?.firstOrNull()?.id == manager.selectedElementId
                        }
                        val digitalHumanView = elements.getOrNull(index) as? DigitalHumanElement
                        // Reuse needs three things: the caller asked for it, the selected digital
                        // human was found, and its track key equals the new track's key. In that
                        // case only the model and the cover image change, and the view keeps its
                        // slot, position and rotation.
                        if (reuseExisting && digitalHumanView != null && digitalHumanView.getTrackKey() == trackModel.key) {
                            digitalHumanView.trackModel = trackModel
                            trackModel.obj?.firstOrNull()?.let { firstObj ->
                                Glide.with(digitalHumanView.context)
                                    .load(firstObj.personDisplayCoverUrl)
                                    .into(digitalHumanView)
                            }
                            manager.selectedElementId = objModel.id
                            return
                        }

                        if (index != -1) {
                            LogPrinter.logMessage("CanvasManager.addTrackElement - Removing existing digital human at index: $index")
                            val existingView = elements[index]
                            // removeElement also rebuilds the layer, clears the selection if this
                            // view was selected, calls the listener with an empty key, and asks
                            // the view model to remove the old view's track.
                            manager.removeElement(existingView)
                            // Create new view at same position
                            val newView = DigitalHumanElement(manager.previewContainer!!.context)
                            newView.x = objModel.x.toFloat()
                            newView.y = objModel.y.toFloat()
                            newView.rotation = objModel.r.toFloat()
                            newView.trackModel = trackModel
                            // The new view goes straight into the list at the old index instead of
                            // through addElement, so it keeps the old stacking slot.
                            // updateViewOrder then attaches it to the layer when it rebuilds the
                            // children. Its rotation was set directly above because addElement's
                            // posted rotation step does not run for it.
                            elements.add(index, newView)
                            manager.updateViewOrder()
                            LogPrinter.logMessage("CanvasManager.addTrackElement - Digital human element added at existing position")
                        } else {
                            // With no selected digital human, the new view goes through
                            // addElement. That places it below any subtitle and applies the obj's
                            // rotation after layout.
                            val digitalHumanView = DigitalHumanElement(manager.previewContainer!!.context)
                            digitalHumanView.x = objModel.x.toFloat()
                            digitalHumanView.y = objModel.y.toFloat()
                            digitalHumanView.trackModel = trackModel
                            manager.addElement(digitalHumanView, silent = silent)
                            LogPrinter.logMessage("CanvasManager.addTrackElement - New digital human element added")
                        }
                        // Pointing selectedElementId at this track's first obj lets a later call
                        // with reuseExisting find this view again.
                        manager.selectedElementId = trackModel.obj?.firstOrNull()?.id
                    }

                    "material", "picture" -> {
                        // Rotation for images is not set here. It comes from the step that
                        // addElement posts.
                        val imageElement = ImageElement(manager.previewContainer!!.context)
                        imageElement.x = objModel.x.toFloat()
                        imageElement.y = objModel.y.toFloat()
                        imageElement.trackModel = trackModel
                        manager.addElement(imageElement, silent = silent)
                        LogPrinter.logMessage("CanvasManager.addTrackElement - Image element added")
                    }

                    "shape" -> {
                        // The shape's rotation is set at once, and addElement posts the same value
                        // again after layout.
                        val shapeElement = ShapeElement(manager.previewContainer!!.context)
                        shapeElement.x = objModel.x.toFloat()
                        shapeElement.y = objModel.y.toFloat()
                        shapeElement.rotation = objModel.r.toFloat()
                        shapeElement.trackModel = trackModel
                        manager.addElement(shapeElement, silent = silent)
                        LogPrinter.logMessage("CanvasManager.addTrackElement - Shape element added")
                    }

                    "text" -> {
                        val textElement = TextElement(manager.previewContainer!!.context)
                        // WRAP_CONTENT with NO_GRAVITY lets the view size itself to its text,
                        // while x and y from the obj place its top-left corner in canvas units.
                        val param = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        )
                        param.gravity = android.view.Gravity.NO_GRAVITY
                        textElement.layoutParams = param
                        textElement.trackModel = trackModel

                        // 设置初始位置
                        val initialX = objModel.x.toFloat()
                        val initialY = objModel.y.toFloat()
                        LogPrinter.logMessage("TextElement.setInitialPosition - Setting position to: ($initialX, $initialY)")
                        textElement.x = initialX
                        textElement.y = initialY
                        // These posted calls run after addElement below has attached the view.
                        textElement.post { textElement.requestLayout() }
                        textElement.post { textElement.invalidate() }
                        manager.addElement(textElement, silent = silent)
                        LogPrinter.logMessage("CanvasManager.addTrackElement - Text element added")
                    }

                    else -> {
                        // Any other obj type creates no view and is only logged.
                        LogPrinter.logWarning("CanvasManager.addTrackElement - Unsupported track type: ${objModel.type}", null)
                    }
                }
            }
            LogPrinter.logMessage("=========CanvasManager.addTrackElement END=========")
        }
    }

    // 当前选中的元素
    var currentView: BaseCanvasView? = null

    // 背景图片视图
    private var backgroundImageView: ImageView? = null
    val backgroundView: ImageView
        // The first access needs previewContainer, whose context is captured until onDestroy. The
        // size matches the fixed canvas.
        get() = backgroundImageView ?: ImageView(previewContainer!!.context).apply {
            layoutParams = FrameLayout.LayoutParams(1080, 1920)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }.also { backgroundImageView = it }

    // 当前数字人元素的ID
    var selectedElementId: String? = null

    // 所有元素的集合
    @JvmField val elements = mutableListOf<BaseCanvasView>()

    // Reference to preview container (used for canvas offset)
    var previewContainer: FrameLayout? = null

    // 画布层
    var elementLayer: FrameLayout? = null

    // 遮罩层
    var overlayLayer: FrameLayout? = null

    // 遮罩视图
    private var overlayView: CanvasOverlayView? = null

    // Canvas scale ratio
    var scale = 1f

    /**
     * The overlay uses this 2 px white stroke for the selection border.
     */
    val borderPaint = Paint().apply {
        color = 0xFFFFFFFF.toInt()
        style = Paint.Style.STROKE
        strokeWidth = 2f
        isAntiAlias = true
    }
    /**
     * The overlay fills this black circle behind each handle icon.
     */
    val handlePaint = Paint().apply {
        color = 0xFF000000.toInt()
        style = Paint.Style.FILL
        isAntiAlias = true
    }
    /**
     * Side length, in overlay pixels, of the close and rotate handles. The touch code divides it
     * by scale to get canvas units.
     */
    val handleSize = 60

    var closeIconView: View? = null
    var infoBannerView: View? = null
    var personPreviewView: View? = null

    /**
     * The digital human that sits beside an attached preview. attachPersonPreview saves its
     * visibility so that detachPersonPreview can restore it.
     */
    var hiddenPersonElement: DigitalHumanElement? = null
    private var hiddenPersonVisibility = View.VISIBLE
    var personPreviewHandle: PersonPreviewHandle? = null

    var onViewSelectedListener: ((String) -> Unit)? = null
    var onBackgroundClickListener: (() -> Unit)? = null
    var editorActivity: VideoEditorActivity? = null
    var isLocked: Boolean = false // 锁定时不绘制编辑边框，也不处理编辑手势

    var closeIconDrawable: Drawable? = null
    var rotateIconDrawable: Drawable? = null
    /**
     * A cached subtitle view. addSubtitleElement fills it, or getSubtitleElement fills it lazily,
     * and removeElement and clear empty it.
     */
    internal var subtitleElement: SubtitleElement? = null

    // 定义固定的画布尺寸
    private val canvasWidth = 1080f
    private val canvasHeight = 1920f

    /**
     * Returns null when there is no digital human or it has no positive size. Otherwise it takes
     * the on-screen size and shrinks it so the short side fits 480 and the long side fits 854,
     * never enlarging it. For example, a 1080x1920 view at scale 1 gives a fitScale of about 0.444
     * and a size of 480x853.
     */
    internal val personPreviewTarget: PersonPreviewTarget?
        get() {
            val digitalHuman =
                elements.firstOrNull { it is DigitalHumanElement } as? DigitalHumanElement
                    ?: return null
            // The measured size is used first, then a positive layout size. A view that has
            // neither produces no target.
            val baseWidth = digitalHuman.width.takeIf { it > 0 } ?: digitalHuman.layoutParams?.width?.takeIf { it > 0 } ?: return null
            val baseHeight = digitalHuman.height.takeIf { it > 0 } ?: digitalHuman.layoutParams?.height?.takeIf { it > 0 } ?: return null
            val layerWidth = abs(digitalHuman.scaleX) * baseWidth * scale
            val layerHeight = abs(digitalHuman.scaleY) * baseHeight * scale
            if (layerWidth <= 0f || layerHeight <= 0f) return null
            // The smaller of the two fitting ratios wins, and the outer min with 1 stops small
            // layers from being enlarged.
            val fitScale = min(1f, min(480f / min(layerWidth, layerHeight), 854f / max(layerWidth, layerHeight)))
            val width = (layerWidth * fitScale).roundToInt().coerceAtLeast(1)
            val height = (layerHeight * fitScale).roundToInt().coerceAtLeast(1)
            return PersonPreviewTarget(width, height)
        }

    // 更新画布布局
    fun updateCanvasLayout() {
        // Does nothing until previewContainer is set. It fits the 1080-wide canvas to the
        // container's width and repositions the element layer, the close icon, the info banner and
        // the background for the new scale.
        previewContainer?.let { container ->
            val finalCanvasWidth = container.width
            val finalCanvasHeight = container.height
            // 计算保持画布比例的缩放因子
            scale = finalCanvasWidth / canvasWidth

            // 计算画布在容器中的居中偏移量
            val startX = (finalCanvasWidth - canvasWidth) / 2f
            // These offsets are negative whenever the container is smaller than the canvas. They
            // only center the unscaled 1080x1920 box, and the scaling below, done about the box's
            // center, completes the fit.
            val startY = (finalCanvasHeight - canvasHeight) / 2f

            elementLayer?.let { elementLayer ->
                // 使用 LayoutParams 设置位置，而不是基于 elements 的偏移
                val layoutParams = elementLayer.layoutParams as FrameLayout.LayoutParams
                layoutParams.width = canvasWidth.toInt()
                layoutParams.height = canvasHeight.toInt()
                layoutParams.gravity = Gravity.NO_GRAVITY
                layoutParams.leftMargin = startX.toInt()
                layoutParams.topMargin = startY.toInt()
                elementLayer.layoutParams = layoutParams

                // 设置变换
                elementLayer.pivotX = elementLayer.width / 2f
                elementLayer.pivotY = elementLayer.height / 2f
                // Scaling about the center of a 1080-wide layer whose left margin is (W-1080)/2
                // puts its scaled left edge at 0. For example, with a 540 px container the scale
                // is 0.5 and the margin is -270, so the center sits at 270 and the scaled width of
                // 540 spans 0 to 540. This works out only when the layer's measured width is 1080,
                // so that the pivot really is its center.
                elementLayer.scaleX = scale
                elementLayer.scaleY = scale

                // Translations are reset so that only the margins and the scale position the
                // layer, which is what convertToCanvasPosition assumes when it divides by scale.
                elementLayer.translationX = 0f
                elementLayer.translationY = 0f
            }

            closeIconView?.let { icon ->
                if (icon.layoutParams != null && finalCanvasWidth != 0) {
                    val layoutParams = icon.layoutParams as ViewGroup.MarginLayoutParams
                    // The 12 canvas-unit margin is converted to screen pixels. A pivot at the
                    // top-left corner makes the scaled icon grow away from that margin corner.
                    val horizontalMargin = (12f * scale).toInt()
                    layoutParams.topMargin = horizontalMargin
                    layoutParams.leftMargin = horizontalMargin
                    icon.layoutParams = layoutParams
                    icon.pivotX = 0f
                    icon.pivotY = 0f
                    icon.scaleX = scale
                    icon.scaleY = scale
                }
            }
            infoBannerView?.let { banner ->
                if (banner.layoutParams != null && finalCanvasWidth != 0) {
                    val layoutParams = banner.layoutParams as ViewGroup.MarginLayoutParams
                    // The banner's margin and size are canvas-unit values multiplied by scale.
                    layoutParams.topMargin = (110.34f * scale).toInt()
                    layoutParams.width = (1058f * scale).toInt()
                    layoutParams.height = (314.48 * scale).toInt()
                    banner.layoutParams = layoutParams
                }
            }

            // Update background view
            backgroundView.let { bg ->
                val layoutParams = bg.layoutParams as FrameLayout.LayoutParams
                // The background gets the same size, margins, pivot and scale as the element
                // layer, so the image lines up with the elements.
                layoutParams.width = canvasWidth.toInt()
                layoutParams.height = canvasHeight.toInt()
                layoutParams.gravity = Gravity.NO_GRAVITY
                layoutParams.leftMargin = startX.toInt()
                layoutParams.topMargin = startY.toInt()
                bg.layoutParams = layoutParams

                bg.pivotX = bg.width / 2f
                bg.pivotY = bg.height / 2f
                bg.scaleX = scale
                bg.scaleY = scale

                bg.translationX = 0f
                bg.translationY = 0f
            }

            // Force layout update
            container.requestLayout()
            overlayLayer?.requestLayout()
            overlayView?.requestLayout()
        }
    }

    // Update view order and z-index
    fun updateViewOrder() {
        // The overlay is taken out first and put back last so it stays above everything. In
        // between, the subtitle moves to the end of the list, each element's z-index is rewritten,
        // and the layer's children are replaced in list order.
        LogPrinter.logMessage("CanvasManager.updateViewOrder - Updating view order")

        // 移除overlayView
        val tempOverlayView = overlayView
        tempOverlayView?.let { removeFromParent(it) }

        // 字幕组件移到最上层
        elements.firstOrNull { it is SubtitleElement }?.let { subtitleView ->
            elements.remove(subtitleView)
            // Only the first subtitle found is moved, and it moves to the end of the list.
            elements.add(subtitleView)
        }

        // 更新所有元素的zIndex
        elements.forEachIndexed { index, view ->
            val zIndex = index + 2
            // z-index is the list position plus 2, so three elements get 2, 3 and 4, with the
            // subtitle highest. An element without a track model is skipped but still uses up its
            // index.
            view.trackModel?.let { trackModel ->
                trackModel.zIndex = zIndex

                // 通知ViewModel更新轨道z-index
                editorActivity?.viewModel?.updateTrackZIndex(zIndex, trackModel.key)
            }
        }

        // 更新UI层级
        elementLayer?.let { elementLayer ->
            elementLayer.removeAllViews()
            // Adding children in list order makes later elements draw on top. It also attaches
            // views that were put into the list without addView.
            elements.forEach { element ->
                elementLayer.addView(element as View)
            }
        }

        // 将overlayView添加回遮罩层并置顶
        tempOverlayView?.let { overlayView ->
            overlayLayer?.addView(
                overlayView, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            // The maximum z keeps the overlay drawn above any other child of the overlay layer.
            overlayView.z = Float.MAX_VALUE
            overlayView.visibility = View.VISIBLE
        }
    }

    /**
     * Subtracts the container's screen position and divides by scale. For example, a container at
     * screen (0, 200) with scale 0.5 maps a touch at (270, 680) to canvas (540, 960). If
     * previewContainer is null, the location stays (0, 0). The result matches the layer only when
     * the scaled canvas starts at the container's top-left corner, as updateCanvasLayout arranges.
     */
    fun convertToCanvasPosition(screenX: Float, screenY: Float): Pair<Float, Float> {
        val location = IntArray(2)
        previewContainer?.getLocationOnScreen(location)

        // 1. 减去画布的屏幕位置,得到相对于画布的坐标
        val relativeX = screenX - location[0]
        val relativeY = screenY - location[1]

        // 2. 除以缩放比例,转换回原始坐标系
        val actualX = relativeX / scale
        val actualY = relativeY / scale

        LogPrinter.logMessage("CanvasManager.convertToCanvasPosition - Screen($screenX, $screenY) -> Canvas($actualX, $actualY)")
        LogPrinter.logMessage("CanvasManager.convertToCanvasPosition - Scale: $scale, Container offset: (${location[0]}, ${location[1]})")
        return Pair(actualX, actualY)
    }

    /**
     * Walks the list from the end, so the topmost element under the point wins. Returns null when
     * no element's content bounds contain the point.
     */
    fun findElementAt(screenX: Float, screenY: Float): BaseCanvasView? {
        val location = IntArray(2)
        previewContainer?.getLocationOnScreen(location)
        LogPrinter.logMessage("CanvasManager.findElementAt - Screen coordinates: ($screenX, $screenY)")
        LogPrinter.logMessage("CanvasManager.findElementAt - Canvas location: (${location[0]}, ${location[1]})")
        LogPrinter.logMessage("CanvasManager.findElementAt - Scale ratio: $scale")

        // 1. 转换到画布内容坐标系
        val canvasX = (screenX - location[0]) / scale
        val canvasY = (screenY - location[1]) / scale
        LogPrinter.logMessage("CanvasManager.findElementAt - Canvas coordinates: ($canvasX, $canvasY)")
        // 2. 按层级从上到下检查元素
        for (i in elements.indices.reversed()) {
            val element = elements[i]

            // 构建TAG
            val viewClassName = element.javaClass.simpleName
            val trackKey = element.trackModel?.key ?: "unknown"
            val viewTAG = "$viewClassName[$trackKey]"

            // 使用 currentRealContentBounds 获取精确的内容区域
            val contentBounds = element.getCurrentRealContentBounds()

            // 检查旋转后的点击
            val elementView = element as View
            // The negative rotation about the view's pivot, given in layer coordinates as x +
            // pivotX, brings the touch into the view's unrotated frame. There it can be compared
            // with the axis-aligned content bounds.
            val matrix = Matrix().apply {
                setRotate(
                    -elementView.rotation,
                    elementView.x + elementView.pivotX,
                    elementView.y + elementView.pivotY
                )
            }

            // 使用转换后的画布坐标系进行变换
            val points = floatArrayOf(canvasX, canvasY)
            matrix.mapPoints(points)

            // The edges count as inside.
            if (points[0] >= contentBounds.left && points[0] <= contentBounds.right &&
                points[1] >= contentBounds.top && points[1] <= contentBounds.bottom
            ) {
                LogPrinter.logMessage("CanvasManager.findElementAt - Found element: $viewTAG")
                return element
            }
        }
        return null
    }

    // 删除元素
    fun removeElement(element: BaseCanvasView) {
        // Order matters here. The list and caches are cleared and the layer is rebuilt before the
        // listener and view model are told, so they see a canvas that no longer holds the element.
        elements.remove(element)
        if (element === subtitleElement) subtitleElement = null
        if (element == currentView) {
            currentView = null
            overlayView?.visibility = View.GONE
        }
        updateViewOrder()

        // Only an element with a track model triggers the empty selection callback and the removal
        // of its track from the view model.
        element.trackModel?.let { trackModel ->
            onViewSelectedListener?.invoke("")
            editorActivity?.let { activity ->
                val key = trackModel.key
                LogPrinter.logMessage("VideoEditorActivity.onElementRemoved - Removing track: $key")
                activity.editorViewModel.removeTrack(key)
            }
        }
        LogPrinter.logMessage("CanvasManager.removeElement - Element removed")
    }

    // 设置元素选中状态
    fun setElementSelected(view: BaseCanvasView?) {
        LogPrinter.logMessage("CanvasManager.setElementSelected - Setting element selected: ${view?.getTrackKey()}")

        // Every element is deactivated first, so at most one is active, and getSelectedElement
        // relies on that.
        elements.forEach { it.isActive = false }

        view?.let {
            it.isActive = true
            // Create a new overlay view if not exists
            if (overlayView == null) {
                // The overlay is created once, on the first selection, and needs both
                // previewContainer for its context and overlayLayer to hold it. If either is
                // missing, no overlay exists.
                previewContainer?.context?.let { ctx ->
                    val overlay = CanvasOverlayView(ctx, this@CanvasManager)
                    overlayView = overlay
                    overlayLayer?.addView(
                        overlay, FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        )
                    )
                }
            }
            // Make sure overlay is visible
            overlayView?.run {
                visibility = View.VISIBLE
                invalidate()
            }
        } ?: run {
            // When no view is selected, just hide the overlay
            overlayView?.visibility = View.GONE
        }

        currentView = view
        // The listener receives the selected track key, or an empty string when nothing is
        // selected or the view has no key.
        onViewSelectedListener?.invoke(view?.getTrackKey() ?: "")
    }

    /**
     * The cache is checked first. Otherwise the first subtitle in the list is found and cached for
     * later calls.
     */
    fun getSubtitleElement(): SubtitleElement? {
        subtitleElement?.let { return it }
        return elements.firstOrNull { it is SubtitleElement }?.also {
            subtitleElement = it as? SubtitleElement
        } as? SubtitleElement
    }

    /**
     * view must be a BaseCanvasView, because the cast below throws ClassCastException for anything
     * else.
     */
    fun addElement(view: View, silent: Boolean) {
        LogPrinter.logMessage("=========CanvasManager.addElement START=========")
        // Remove from previous parent if exists
        removeFromParent(view)
        val viewCasted = view as BaseCanvasView
        val trackModel = viewCasted.trackModel
        val objModel = trackModel?.obj?.firstOrNull()

        // Add to view hierarchy
        elementLayer?.addView(view)

        // 布局完成后应用轨道中的旋转角度
        view.post {
            // Setting the track's rotation is posted so that it runs after the view has been laid
            // out.
            objModel?.let { view.rotation = it.r.toFloat() }
        }

        // Add to our elements list - special handling for subtitle
        if (view !is SubtitleElement) {
            // For non-subtitle elements, insert before subtitle if it exists
            val subtitleIndex = elements.indexOfFirst { it is SubtitleElement }
            if (subtitleIndex >= 0) {
                elements.add(subtitleIndex, viewCasted)
            } else {
                elements.add(viewCasted)
            }
            if (silent.not()) {
                // Only a non-silent text element is selected and opened in TextFragment with its
                // current text. Other types are added unselected.
                if (view is TextElement) {
                    setElementSelected(viewCasted)
                    editorActivity?.run {
                        textViewModel.syncFromTextElement(view)
                        TextFragment.newInstance(view.currentStyle.text).run {
                            initialTab = 0
                            showFragment(this)
                        }
                    }
                }
            }
        } else {
            // For subtitle elements, ensure it's on top
            elements.sortWith { a, _ -> if (a is SubtitleElement) 1 else 0 }
            elements.add(viewCasted)
        }

        // This also attaches the view to the layer again in list order.
        updateViewOrder()
        LogPrinter.logMessage("=========CanvasManager.addElement END=========")
    }

    /**
     * The config is applied in a posted step after layout, while visibility follows config.show at
     * once. This path is not silent, but addElement selects only text elements, so the subtitle
     * stays unselected.
     */
    fun addSubtitleElement(
        context: Context, config: EditorSubtitleConfigModel,
        editorTrackModel: EditorTrackModel
    ) {
        LogPrinter.logMessage("CanvasManager ========== addSubtitleElement START ==========")
        LogPrinter.logMessage("CanvasManager.addSubtitleElement - Adding subtitle with config: $config")

        val subtitleElement = SubtitleElement(context)
        subtitleElement.trackModel = editorTrackModel
        subtitleElement.post {
            subtitleElement.applyConfig(config)
        }
        subtitleElement.visibility = if (config.show) View.VISIBLE else View.GONE
        addElement(subtitleElement, silent = false)

        // Store reference
        this.subtitleElement = subtitleElement
        LogPrinter.logMessage("CanvasManager ========== addSubtitleElement END ==========")
    }

    /**
     * Returns null, with any earlier preview already detached, when there is no element layer, no
     * digital human with a positive size, or the digital human is not a child of the layer.
     */
    fun attachPersonPreview(view: View): PersonPreviewHandle? {
        detachPersonPreview()
        val layer = elementLayer ?: return null
        val element = elements.firstOrNull { it is DigitalHumanElement } as? DigitalHumanElement ?: return null
        val width = element.width.takeIf { it > 0 } ?: element.layoutParams?.width?.takeIf { it > 0 } ?: return null
        val height = element.height.takeIf { it > 0 } ?: element.layoutParams?.height?.takeIf { it > 0 } ?: return null
        // Inserting the preview at the digital human's index pushes the human up one slot, so the
        // preview draws directly beneath it.
        val index = layer.indexOfChild(element).takeIf { it >= 0 } ?: return null
        (view.parent as? ViewGroup)?.removeView(view)
        // The preview copies the human's size, translation, rotation, scale, pivot and alpha so it
        // covers exactly the same area.
        view.layoutParams = FrameLayout.LayoutParams(width, height)
        view.translationX = element.translationX
        view.translationY = element.translationY
        view.rotation = element.rotation
        view.scaleX = element.scaleX
        view.scaleY = element.scaleY
        view.pivotX = element.pivotX
        view.pivotY = element.pivotY
        view.alpha = element.alpha
        layer.addView(view, index)
        hiddenPersonElement = element
        hiddenPersonVisibility = element.visibility
        personPreviewView = view
        // Each attach makes a new handle, so handles from earlier attaches no longer match and
        // cannot detach this preview.
        personPreviewHandle = PersonPreviewHandle(this)
        return personPreviewHandle
    }

    /**
     * With no argument, it always detaches. With a handle, it acts only when that handle is the
     * current one, so a stale handle does nothing. It unlinks the handle, clears the frame of a
     * NativeAlphaFrameView preview, removes the preview view and restores the hidden human's saved
     * visibility.
     */
    internal fun detachPersonPreview(handle: PersonPreviewHandle? = null) {
        if (handle != null && personPreviewHandle !== handle) return
        personPreviewHandle?.manager = null
        personPreviewHandle = null
        (personPreviewView as? NativeAlphaFrameView)?.setFrame(null)
        (personPreviewView?.parent as? ViewGroup)?.removeView(personPreviewView)
        personPreviewView = null
        hiddenPersonElement?.visibility = hiddenPersonVisibility
        hiddenPersonElement = null
        hiddenPersonVisibility = View.VISIBLE
    }

    /**
     * Swaps the view with the one above it. A subtitle never moves, and nothing can be swapped
     * past the subtitle, so the subtitle stays last.
     */
    fun bringForward(view: BaseCanvasView) {
        if (view is SubtitleElement) return // Can't bring forward subtitle

        val index = elements.indexOf(view)
        if (index < elements.size - 1) {
            // Skip if next element is subtitle
            if (elements[index + 1] is SubtitleElement) return

            // Swap with next element
            val temp = elements[index]
            elements[index] = elements[index + 1]
            elements[index + 1] = temp
            updateViewOrder()
        }
    }

    /**
     * Swaps the view with the one below it. Because the subtitle is kept last, the element below a
     * non-subtitle is never the subtitle.
     */
    fun sendBackward(view: BaseCanvasView) {
        if (view is SubtitleElement) return // Can't send backward subtitle

        val index = elements.indexOf(view)
        if (index > 0) {
            // Swap with previous element
            val temp = elements[index]
            elements[index] = elements[index - 1]
            elements[index - 1] = temp
            updateViewOrder()
        }
    }

    /**
     * Puts the view just below the subtitle, or at the very end when there is none. A view that is
     * not in the list is left alone, and the order is not rebuilt.
     */
    fun moveToTop(view: BaseCanvasView) {
        if (view is SubtitleElement) return // Subtitle keeps its position

        // Remove from current position
        if (elements.remove(view)) {
            // Insert at correct position (before subtitle if exists)
            val subtitleIndex = elements.indexOfFirst { it is SubtitleElement }
            if (subtitleIndex >= 0) {
                elements.add(subtitleIndex, view)
            } else {
                elements.add(view)
            }
            updateViewOrder()
        }
    }


    // 更新元素的变换并同步到轨道数据
    fun updateElementTransform(
        view: BaseCanvasView,
        newX: Int,
        newY: Int,
        newWidth: Int,
        newHeight: Int,
        newRotation: Int
    ) {
        // Applies the new position as translation, plus rotation and layout size, to the view,
        // then writes the same values into the view model and redraws the overlay. The view must
        // already have layout params.
        LogPrinter.logMessage("CanvasManager.updateElementTransformAndRefresh - Updating element transform")
        LogPrinter.logMessage("CanvasManager.updateElementTransformAndRefresh - Position: ($newX, $newY), Size: ${newWidth}x${newHeight}, Rotation: $newRotation")

        // 更新视图的位移、旋转和尺寸
        (view as View).run {
            translationX = newX.toFloat()
            translationY = newY.toFloat()
            rotation = newRotation.toFloat()

            val params = layoutParams
            params.width = newWidth
            params.height = newHeight
            layoutParams = params
            requestLayout()
        }

        // 更新轨道数据和ViewModel
        editorActivity?.run {
            viewModel?.run {
                // This return leaves the whole method, because run is inline. A missing track or
                // obj key therefore also skips the overlay redraw below.
                val trackKey = view.getTrackKey() ?: return
                val objKey = view.getObjModel()?.key ?: return
                updateObjTransform(trackKey, objKey, newX, newY, newWidth, newHeight, newRotation)
            }
        }

        // 刷新显示
        overlayView?.invalidate()
        LogPrinter.logMessage("CanvasManager.updateElementTransformAndRefresh - Transform updated")
    }

    // Clear all elements and reset state
    fun clear(isSceneChange: Boolean) {
        // The preview is detached first so the digital human's visibility is restored before the
        // elements are dropped.
        detachPersonPreview()
        LogPrinter.logMessage("CanvasManager.clear - Starting to clear canvas, isSceneChange: $isSceneChange")

        // Clear background
        clearBackground()
        backgroundView.setBackgroundColor(Color.WHITE)
        LogPrinter.logMessage("CanvasManager.clear - Background cleared")

        // Clear selection
        setElementSelected(null)
        // Selection is cleared while the elements still exist, so the overlay hides and the
        // listener receives an empty key.
        LogPrinter.logMessage("CanvasManager.clear - Selection cleared")

        // Clear all elements
        elements.clear()
        subtitleElement = null
        currentView = null
        selectedElementId = null

        // Remove all views from canvas
        elementLayer?.removeAllViews()

        // Handle overlay view based on scene changes
        overlayView?.let { overlay ->
            if (isSceneChange) {
                // During scene changes, only invalidate to clear borders without removing
                overlay.invalidate()
            } else {
                // For complete clear operations, remove the overlay view
                overlay.let { removeFromParent(it) }
                // The next selection will create a new overlay through setElementSelected.
                overlayView = null
            }
        }

        LogPrinter.logMessage("CanvasManager.clear - Canvas cleared successfully")
    }

    // 移除背景
    fun clearBackground() {
        LogPrinter.logMessage("CanvasManager.clearBackground - Clearing background")
        // Removing the drawable matters, because setBackgroundColor skips the color while an image
        // is shown.
        backgroundView.setImageDrawable(null) // 清除图片
        backgroundView.setBackgroundColor(Color.WHITE) // 恢复默认背景色
    }

    /**
     * @param url 背景图片
     */
    fun setBackground(url: String) {
        LogPrinter.logMessage("CanvasManager.setBackground - Setting background image: $url")
        // Nothing happens without previewContainer. The view's background is made transparent so
        // that the loaded image, cropped to 1080x1920 like the canvas, is not tinted.
        previewContainer?.context?.let { ctx ->
            backgroundView.setBackgroundColor(Color.TRANSPARENT) // 设置背景色
            Glide.with(ctx)
                .load(url)
                .override(1080, 1920)
                .centerCrop()
                .into(backgroundView)
        }
    }

    /**
     * 颜色如果是 #ffffff 格式的
     * 可以直接设置背景
     */
    fun setBackgroundColor(colorString: String?) {
        LogPrinter.logMessage("CanvasManager.setBackgroundColor - Setting background color: $colorString")
        // A null color removes any image as well and goes back to white.
        if (colorString == null) {
            clearBackground()
            return
        }
        previewContainer?.context?.let {
            try {
                // An image background takes priority: the color is ignored while a drawable is
                // set. This return leaves the method, because let is inline.
                if (backgroundView.drawable != null) {
                    LogPrinter.logMessage("CanvasManager.setBackgroundColor - Skipped because image background exists")
                    return
                }
                // Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB and throws
                // IllegalArgumentException otherwise. The catch below turns that into a warning
                // and keeps the current color.
                val colorInt = Color.parseColor(colorString)
                backgroundView.setBackgroundColor(colorInt)
            } catch (e: Exception) {
                LogPrinter.logWarning("CanvasManager.setBackgroundColor - Failed to parse color: $colorString", e)
            }
        }
    }

    // Get all elements including those in elementLayer
    fun getAllElements(): List<BaseCanvasView> {
        // Returns the list elements first, in stacking order, followed by any layer children that
        // are BaseCanvasView but not in the list, with no duplicates.
        val allElements = mutableListOf<BaseCanvasView>()

        // 1. 添加缓存的元素
        allElements.addAll(elements)

        // 2. 添加elementLayer中的元素
        elementLayer?.let { layer ->
            for (i in 0 until layer.childCount) {
                val child = layer.getChildAt(i)
                if (child is BaseCanvasView && !allElements.contains(child)) {
                    allElements.add(child)
                }
            }
        }

        return allElements
    }

    /**
     * Clears the canvas and drops the overlay every time. The other references are released only
     * when no editor is set or the destroyed owner is the registered editor.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        // 清理所有元素
        clear(isSceneChange = false)

        overlayView = null
        // A newer editor may already own the singleton (see VideoEditorActivity.onDestroy); its views stay.
        if (editorActivity != null && editorActivity !== owner) return
        backgroundImageView?.let { removeFromParent(it) }
        backgroundImageView = null
        previewContainer = null
        elementLayer = null
        overlayLayer = null
        closeIconView = null
        infoBannerView = null
        editorActivity = null
        onViewSelectedListener = null
        onBackgroundClickListener = null
    }

    /**
     * 获取当前活动的元素。
     */
    fun getSelectedElement(): BaseCanvasView? = elements.find { it.isActive }


}
