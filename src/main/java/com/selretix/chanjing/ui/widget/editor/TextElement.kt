/*
 * A text layer for the video editor canvas that draws its own centred, multi-line text with an
 * optional outline, and keeps its size, pivot and position in step with the scene model. Style
 * arrives from a track model's JSON prop through applyTrackModel and applyTextStyle, or as a whole
 * TextStyle through updateStyle, and is kept in the private style field. Any change to text, size
 * or font re-runs measureContent, resizes the layout params, and writes the new width and height
 * into the first object of the track. It then moves the view so its centre stays put and reports
 * the new transform to the canvas manager. syncTextElementStyle serialises style back into the
 * scene when the change must reach the panel and stored project.
 */
package com.selretix.chanjing.ui.widget.editor

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.selretix.chanjing.R
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.editor.EditorObjModel
import com.selretix.chanjing.entity.editor.EditorPropModel
import com.selretix.chanjing.entity.editor.EditorTextInfoModel
import com.selretix.chanjing.entity.editor.EditorTrackModel
import com.selretix.chanjing.ui.activity.editor.VideoEditorActivity
import com.selretix.chanjing.ui.vm.editor.TextViewModel
import com.selretix.chanjing.utils.FontPathUtils
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.File
import kotlin.math.max
import unnamed.MessageHelper

class TextElement @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), BaseCanvasView {
    override var isActive: Boolean = false
    override var maxScale: Float = 5.0f
    override var minScale: Float = 0.2f
    override var controlSize: Int = 28
    /**
     * The single source for drawing and syncing; line height, stroke and fill are read from here
     * by onDraw, measureContent and syncTextElementStyle, not from the TextView's own settings.
     */
    private var style: TextStyle = TextStyle()

    private var _trackModel: EditorTrackModel? = null

    /**
     * A non-null value goes through applyTrackModel, which stores it and restyles the view; null
     * only drops the reference and leaves the current look in place.
     */
    override var trackModel: EditorTrackModel?
        get() = _trackModel
        set(value) {
            if (value != null) applyTrackModel(value) else _trackModel = null
        }
    /**
     * Size used by measureContent; setTextSizeWithScale updates it before measuring, while onDraw
     * uses the TextView's own textSize.
     */
    private var textSizePx: Float = 64f
    /**
     * Both paints are fully reconfigured from the view's state on every onDraw call.
     */
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        LogPrinter.logMessage("TextElement.init")
        gravity = Gravity.CENTER
        includeFontPadding = false
        setTextColor(Color.WHITE)
        //设置为居中
        textAlignment = View.TEXT_ALIGNMENT_CENTER

        fillPaint.style = Paint.Style.FILL
        strokePaint.style = Paint.Style.STROKE
        // 初始化布局参数
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
            setMargins(0, 0, 0, 0)
        }

        // 设置字体大小
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 64f)

        // 设置字体
        try {
            // 尝试加载字体文件
            val typeface = ResourcesCompat.getFont(context, R.font.pingfang)
            setTypeface(typeface)
            LogPrinter.logMessage("TextElement.init - Default font set successfully")
        } catch (e: Exception) {
            LogPrinter.logWarning("TextElement.init - Failed to set default font", e)
            // 如果加载失败，使用系统默认字体
        }

        // 设置背景为透明
        background = GradientDrawable().apply {
            setColor(Color.TRANSPARENT)
            cornerRadius = 8f
        }

        // 设置内边距
        setPadding(30, 0, 30, 0)

        // 确保居中对齐
        includeFontPadding = false
        setLineSpacing(0f, 1.3f)
        minWidth = 0
        minHeight = 0
        // 初始化样式
        style = TextStyle(
            text = "默认文案",
            textColor = "#FFFFFF",
            textSize = 64f,
            textOpacity = 1.0f,
            strokeWidth = 0f,
            strokeColor = 0,
            fillColor = 0,
            fontFileName = "b544e646-75eb-4d96-94da-6520f08a4203.ttf",
        )
        setText("默认文案")

        // 设置初始中心点（基于当前尺寸）
        pivotX = width / 2f
        pivotY = height / 2f
    }

    /**
     * Only the first object of the track is used; with an empty obj list the track is stored but
     * nothing on the view changes.
     */
    private fun applyTrackModel(track: EditorTrackModel) {
        LogPrinter.logMessage("=========TextElement.setTrackModel START=========")
        this._trackModel = track
        // 从模型中初始化属性
        track.obj?.firstOrNull()?.let {
            setText(it.text)
            // A zero or negative width or height keeps the current layout size and skips the
            // canvas update.
            if (it.width > 0 && it.height > 0) {
                val newWidth = it.width
                val newHeight = it.height

                // 修改布局参数
                layoutParams = ((layoutParams as? FrameLayout.LayoutParams) ?: FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )).apply {
                    // These are fixed sizes, but onMeasure still reports measureContent, so the
                    // view's measured size follows the text, not these numbers.
                    width = newWidth
                    height = newHeight
                    // 移除居中，因为我们现在使用矩阵控制位置
                    gravity = Gravity.NO_GRAVITY
                }

                // 更新model中的尺寸
                _trackModel?.obj?.firstOrNull()?.let { objModel ->
                    objModel.width = newWidth
                    // The track was stored above, so this writes the same values back into the
                    // object they came from.
                    objModel.height = newHeight
                }

                // 更新画布
                findCanvasManager()?.updateElementTransform(
                    this,
                    x.toInt(),
                    y.toInt(),
                    newWidth,
                    newHeight,
                    rotation.toInt()
                )
            }
            // The stored angle is converted to a float and replaces any rotation the view had.
            rotation = it.r.toFloat()
            // 解析prop中的textInfo
            try {
                // 使用Moshi解析prop字符串
                val moshi = Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build()
                
                val adapter = moshi.adapter(EditorPropModel::class.java)
                // With a null prop no style is applied, and the style from earlier calls stays in
                // place.
                it.prop?.let { propString ->
                    LogPrinter.logMessage("TextElement.setTrackModel - Parsing prop: $propString")
                    val editorProp = adapter.fromJson(propString)
                    
                    // 应用textInfo样式
                    editorProp?.textInfo?.let { textInfo ->
                        applyTextStyle(textInfo)
                    }
                }
            } catch (e: Exception) {
                // Any failure in JSON parsing or inside applyTextStyle lands here and resets
                // colour, size, opacity, font, background and style to the defaults.
                LogPrinter.logWarning("TextElement.setTrackModel - Failed to parse prop", e)
                // 如果解析失败，使用默认样式
                setTextColor(Color.WHITE)
                setTextSizeWithScale(64f, override = false)
                alpha = 1.0f
                applyFont(null, "normal", "normal")
                applyBackgroundColor("transparent")
                style = TextStyle(
                    text = text.toString(),
                    textColor = "#FFFFFF",
                    textSize = 64f,
                    textOpacity = 1.0f,
                    strokeWidth = 0f,
                    strokeColor = 0,
                    fillColor = 0
                )
            }
            
            // 更新画布
            post {
                // Posted so the canvas receives width and height after the layout pass has applied
                // the new params.
                updateCanvasBounds(this)
            }
        }
        LogPrinter.logMessage("TextElement.setTrackModel - Final position: ($x, $y), rotation: $rotation")
        LogPrinter.logMessage("=========TextElement.setTrackModel END=========")
    }

    /**
     * Matches "transparent" in any letter case; any string Color.parseColor rejects also gives a
     * transparent background. style.fillColor is left as it was.
     */
    fun applyBackgroundColor(backgroundColor: String) {
        // 解析背景色
        val bgColor = if (backgroundColor.lowercase() == "transparent") {
            Color.TRANSPARENT
        } else {
            try {
                Color.parseColor(backgroundColor)
            } catch (e: Exception) {
                LogPrinter.logWarning(
                    "TextElement.applyBackgroundColor - Failed to parse color: $backgroundColor",
                    e
                )
                Color.TRANSPARENT
            }
        }

        // 设置背景
        background = GradientDrawable().apply {
            setColor(bgColor)
            cornerRadius = 8f
        }
        LogPrinter.logMessage("TextElement.applyBackgroundColor - Background color applied: $backgroundColor")
    }

    /**
     * Position comes from the view's x and y, while width and height come from measureContent
     * rather than the laid-out size.
     */
    public override val currentContentInfo: BaseCanvasView.ContentInfo
        get() {
        val (w, h) = measureContent()
        val contentInfo = BaseCanvasView.ContentInfo(
            x = x,
            y = y,
            width = w,
            height = h,
            rotation = rotation
        )
        LogPrinter.logMessage("TextElement.getContentInfo - Position: ($x, $y), Size: ${w}x$h, TextSize: ${textSizePx}sp, Rotation: $rotation")
        return contentInfo
    }

    /**
     * Axis-aligned box around the visual centre; rotation is not applied. Example: x=100,
     * pivotX=50, content width 120 gives centre 150 and left/right 90 and 210.
     */
    public override fun getCurrentRealContentBounds(): RectF {
        val (w, h) = measureContent()
        val centerX = x + pivotX
        val centerY = y + pivotY
        val halfW = w / 2
        val halfH = h / 2

        // 真实的bounds应该是基于center和size
        return RectF(
            centerX - halfW,
            centerY - halfH,
            centerX + halfW,
            centerY + halfH
        )
    }

    /**
     * Same centre-based box as getCurrentRealContentBounds, given as top-left, size and rotation.
     */
    public override fun getCurrentRealContentLocationInfo(): BaseCanvasView.ContentInfo {
        val (w, h) = measureContent()
        val centerX = x + pivotX
        val centerY = y + pivotY
        return BaseCanvasView.ContentInfo(
            x = centerX - w / 2,
            y = centerY - h / 2,
            width = w,
            height = h,
            rotation = rotation
        )
    }

    /**
     * A copy, so callers cannot change the element's style fields without going through
     * updateStyle.
     */
    public val currentStyle: TextStyle
        get() = style.copy()

    public val currentTextSizePx: Float
        get() = textSizePx

    public override fun getObjModel(): EditorObjModel? {
        return _trackModel?.obj?.firstOrNull()
    }

    public override fun getTrackKey(): String? {
        return _trackModel?.key
    }

    /**
     * Fallback order: null or empty name, or a file missing at the resolved path, uses the bundled
     * default; a throw retries the default; a second throw uses Typeface.DEFAULT. Weight and style
     * strings are passed to TextTypefaceStyle.resolveTypeface in every branch.
     */
    fun applyFont(fontFileName: String?, fontWeight: String?, fontStyle: String?) {
        try {
            if (fontFileName.isNullOrEmpty()) {
                val defaultTypeface = ResourcesCompat.getFont(context, R.font.pingfang)
                setTypeface(TextTypefaceStyle.resolveTypeface(defaultTypeface, fontWeight, fontStyle))
                return
            }
            val fontPath = FontPathUtils.getFontPath(context, fontFileName)
            val typeface: Typeface? = if (File(fontPath).exists()) {
                Typeface.createFromFile(fontPath)
            } else {
                // fallback to default
                ResourcesCompat.getFont(context, R.font.pingfang)
            }
            setTypeface(TextTypefaceStyle.resolveTypeface(typeface, fontWeight, fontStyle))
        } catch (e: Exception) {
            LogPrinter.logWarning("TextElement.applyFont - Failed to load font: $fontFileName", e)
            // If font load fails, try default font as last resort
            try {
                val defaultTypeface = ResourcesCompat.getFont(context, R.font.pingfang)
                setTypeface(TextTypefaceStyle.resolveTypeface(defaultTypeface, fontWeight, fontStyle))
            } catch (e2: Exception) {
                LogPrinter.logWarning(
                    "TextElement.applyFont - Failed to load default font",
                    e2
                )
                setTypeface(TextTypefaceStyle.resolveTypeface(Typeface.DEFAULT, fontWeight, fontStyle))
            }
        }
    }

    /**
     * Applies every field of the model to the view and then rebuilds style from the model, so
     * style describes what the prop asked for.
     */
    fun applyTextStyle(model: EditorTextInfoModel) {
        LogPrinter.logMessage("TextElement.applyTextStyle - Applying text style")

        // 设置文字颜色
        val textColorValue = try {
            Color.parseColor(model.color)
        } catch (e: Exception) {
            LogPrinter.logWarning(
                "TextElement.applyTextStyle - Failed to parse text color: ${model.color}",
                e
            )
            Color.WHITE
        }
        setTextColor(textColorValue)

        // 设置字体大小
        setTextSizeWithScale(model.fontSize, override = false)

        // 设置行间距
        setLineSpacing(0f, (model.lineHeight / 10f + 1.3f).toFloat())
        // 设置字间距
        setLetterSpacing((2.0 * (model.letterSpacing / 25f.toDouble())).toFloat())
        //左和右进行拓展
        //获取文字大小
        val textSize = textSize
        // Reads the size set by setTextSizeWithScale above. Example: size 64, letterSpacing 10
        // gives 30 + 25.6, truncated to 55 px on each side.
        val padding: Int = 30 + (textSize * (model.letterSpacing  / 25f.toDouble())).toInt()
        setPadding(
            padding,
            paddingTop,
            padding,
            paddingBottom
        )

        LogPrinter.logMessage("TextElement.applyTextStyle - Original spacing: ${model.letterSpacing}")
        LogPrinter.logMessage("TextElement.applyTextStyle - Font size: $textSize")
        LogPrinter.logMessage("TextElement.applyTextStyle - Letter spacing (em): $letterSpacing")
        // 设置透明度
        alpha = model.opacity.toFloat()

        applyFont(model.fontFileName, model.fontWeight, model.fontStyle)

        applyBackgroundColor(model.backgroundColor)

        // 应用描边
        if (model.strokeWidth > 0 && model.strokeColor.isNotEmpty()) {
            val strokeColorValue = try {
                Color.parseColor(model.strokeColor)
            } catch (e: Exception) {
                LogPrinter.logWarning(
                    "TextElement.applyStroke - Failed to parse stroke color: ${model.strokeColor}",
                    e
                )
                0
            }

            if (strokeColorValue != 0) {
                strokePaint.apply {
                    color = strokeColorValue
                    strokeWidth = model.strokeWidth.toFloat()
                }
                LogPrinter.logMessage("TextElement.applyStroke - Stroke applied: width=${model.strokeWidth}, color=${model.strokeColor}")
            }
        }

        // 更新当前样式
        style = TextStyle(
            text = text.toString(),
            textColor = model.color,
            textSize = model.fontSize,
            textOpacity = model.opacity.toFloat(),
            strokeWidth = model.strokeWidth.toFloat(),
            strokeColor = try {
                // An empty or invalid stroke colour is stored as 0, which syncTextElementStyle
                // writes back as an empty string.
                Color.parseColor(model.strokeColor)
            } catch (e: Exception) {
                0
            },
            fillColor = try {
                // Transparent or unparsable backgrounds are stored as 0, which
                // syncTextElementStyle writes back as "transparent".
                if (model.backgroundColor.lowercase() == "transparent") {
                    0
                } else {
                    Color.parseColor(model.backgroundColor)
                }
            } catch (e: Exception) {
                0
            },
            fontFileName = model.fontFileName,
            fontFamily = model.fontFamily,
            fontWeight = model.fontWeight,
            fontStyle = model.fontStyle,
            letterSpacing = model.letterSpacing.toFloat(),
            lineHeight = model.lineHeight.toFloat(),
        )
        
        LogPrinter.logMessage("TextElement.updateCurrentStyle - Current style updated")

        LogPrinter.logMessage("TextElement.applyTextStyle - Style applied successfully")
    }

    // 公共方法：设置文字大小
    fun setTextSizeWithScale(size: Float, override: Boolean = false) {
        LogPrinter.logMessage("=========TextElement.setTextSizeWithScale START=========")

        val oldWidth = this.width
        val oldHeight = this.height
        // The centre is captured before any size change, because pivot and x are recomputed from
        // it below.
        val oldCenterX = x + pivotX
        val oldCenterY = y + pivotY

        // Must be set before measureContent, which sizes the text with textSizePx.
        textSizePx = size

        // 更新style
        style = style.copy(textSize = size)

        // 重新计算尺寸
        val (newWidth, newHeight) = measureContent()

        // 修改布局参数
        layoutParams = ((layoutParams as? FrameLayout.LayoutParams) ?: FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )).apply {
            this.width = newWidth
            this.height = newHeight
            gravity = Gravity.NO_GRAVITY
        }

        setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        // 在文字大小改变后再次确保行间距
        setLineSpacing(0f, 1.3f)

        // 更新model中的尺寸
        _trackModel?.obj?.firstOrNull()?.let { objModel ->
            objModel.width = newWidth
            objModel.height = newHeight
        }
        // 需要时同步到属性面板和场景
        if (override) {
            val activity = context as? VideoEditorActivity
            activity?.let {
                val textViewModel = ViewModelProvider(it).get(TextViewModel::class.java)
                // The panel receives the size truncated to an int, so 64.7 becomes 64.
                textViewModel.setTextSize(size.toInt())
            }
            syncTextElementStyle()
        }

        // 强制重新测量
        measure(
            View.MeasureSpec.makeMeasureSpec(newWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(newHeight, View.MeasureSpec.EXACTLY)
        )

        // 重置中心点
        pivotX = newWidth / 2f
        pivotY = newHeight / 2f

        // 调整位置，保持中心点不变
        x = oldCenterX - pivotX
        // Example: old centre 150 (x=100, pivotX=50), new width 160 gives pivotX 80 and x 70, so
        // the centre stays at 150.
        y = oldCenterY - pivotY

        // Keeps the current layout left and top; the move itself comes from the x and y set above.
        layout(left, top, left + newWidth, top + newHeight)

        // 更新画布
        findCanvasManager()?.updateElementTransform(
            this,
            x.toInt(),
            y.toInt(),
            newWidth,
            newHeight,
            rotation.toInt()
        )

        LogPrinter.logMessage("TextElement.setTextSizeWithScale - New size: ${newWidth}x$newHeight, New center: (${x + pivotX}, ${y + pivotY})")
        LogPrinter.logMessage("=========TextElement.setTextSizeWithScale END=========")
    }
    /**
     * 同步当前TextElement的样式到ViewModel的sceneModel中
     */
    fun syncTextElementStyle(): Boolean {
        // 没有画布管理器时不同步
        val canvasManager = findCanvasManager()
        if(canvasManager == null) return false
        val trackKey = _trackModel?.key ?: return false
        //获取VideoEditorActivity
        val activity = context as? VideoEditorActivity
        // 获取VideoEditorViewModel
        val viewModel = activity?.viewModel ?: return false
        // 获取TextElement的当前样式
        val newTextStyle = style
        // 获取currentTime
        val currentTime = viewModel.currentTime.value.toInt()
        val scene = viewModel.scene ?: return false
        // 只有对应轨道中存在文字对象时才同步
        val hasTextObj = (scene.tracks ?: emptyList()).any { track ->
            track.key == trackKey && track.obj?.any { it.type == "text" } == true
        }
        if (!hasTextObj) return false
        return try {
            // The block reads viewModel.scene again instead of using the scene checked above. Only
            // the listed fields are written; stroke colour and fill colour are written as colour
            // strings.
            val updated = viewModel.updateSceneAt(currentTime, scene.key) {
                // 将当前样式写回该轨道文字对象的prop
                val textObj = viewModel.scene?.tracks
                    ?.firstOrNull { track -> track.key == trackKey }
                    ?.obj?.firstOrNull { obj -> obj.type == "text" }
                val existingProp = textObj?.prop
                if (textObj != null && existingProp != null) {
                    val adapter = Moshi.Builder()
                        .add(KotlinJsonAdapterFactory())
                        .build()
                        .adapter(EditorPropModel::class.java)
                    // Only the textInfo part of the prop is replaced; the rest of the parsed prop
                    // is serialised back unchanged.
                    adapter.fromJson(existingProp)?.let { editorProp ->
                        editorProp.textInfo = editorProp.textInfo.copy(
                            color = newTextStyle.textColor,
                            fontSize = newTextStyle.textSize,
                            opacity = newTextStyle.textOpacity.toDouble(),
                            strokeWidth = newTextStyle.strokeWidth.toDouble(),
                            strokeColor = if (newTextStyle.strokeColor == 0) "" else colorToHex(newTextStyle.strokeColor),
                            backgroundColor = if (newTextStyle.fillColor == 0) "transparent" else colorToHex(newTextStyle.fillColor),
                            fontFileName = newTextStyle.fontFileName,
                            fontFamily = newTextStyle.fontFamily,
                            fontWeight = newTextStyle.fontWeight,
                            fontStyle = newTextStyle.fontStyle,
                            letterSpacing = newTextStyle.letterSpacing.toDouble(),
                            lineHeight = newTextStyle.lineHeight.toDouble()
                        )
                        textObj.prop = adapter.toJson(editorProp)
                    }
                }
            }
            if (updated) {
                viewModel.notifySceneChanged("syncTextElementStyle")
                System.currentTimeMillis()
            }
            updated
        } catch (e: Exception) {
            // Errors are logged and shown to the user through MessageHelper, and the caller gets
            // false.
            LogPrinter.logError(
                "VideoEditorViewModel.syncTextElementStyle - Error updating text element style",
                e
            )
            MessageHelper.postError("更新文本样式失败：", e.message, viewModel)
            false
        }
    }

    /**
     * Opaque colours become #RRGGBB, others #AARRGGBB: 0xFFFF0000 gives "#FF0000", 0x80FF0000
     * gives "#80FF0000".
     */
    private fun colorToHex(color: Int): String =
        if (Color.alpha(color) == 0xFF) String.format("#%06X", color and 0xFFFFFF)
        else String.format("#%08X", color)

    /**
     * Applies only the fields that differ from the current style, then stores newStyle. A non-null
     * typeface forces the font step. Returns true unless override asks for a sync and that sync
     * fails.
     */
    fun updateStyle(newStyle: TextStyle, override: Boolean, typeface: Typeface?): Boolean {
        // Equality covers every TextStyle field, so a style differing only in spacing or line
        // height still goes through the steps below.
        if (style == newStyle && typeface == null) {
            // 只要有typeface需要应用，就不返回true，确保字体能被应用
            return true
        }
        val centerX = x + pivotX
        val centerY = y + pivotY
        // A text change is resized around the same centre as in setTextSizeWithScale.
        if (style.text != newStyle.text) {
            setText(newStyle.text)
            val (w, h) = measureContent()
            layoutParams = ((layoutParams as? FrameLayout.LayoutParams) ?: FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )).apply {
                width = w
                height = h
                gravity = Gravity.NO_GRAVITY
            }
            _trackModel?.obj?.firstOrNull()?.let { objModel ->
                objModel.width = w
                objModel.height = h
            }
            pivotX = w / 2f
            pivotY = h / 2f
            x = centerX - pivotX
            y = centerY - pivotY
            layout(left, top, left + w, top + h)
            findCanvasManager()?.updateElementTransform(
                this,
                x.toInt(),
                y.toInt(),
                w,
                h,
                rotation.toInt()
            )
        }
        if (style.textColor != newStyle.textColor) {
            try {
                setTextColor(Color.parseColor(newStyle.textColor))
            } catch (e: Exception) {
                LogPrinter.logWarning(
                    "TextElement.updateStyle - Failed to parse text color: ${newStyle.textColor}",
                    e
                )
                setTextColor(Color.WHITE)
            }
        }
        // Each comparison reads style, which setTextSizeWithScale and setElementTypeface update as
        // they go; they only touch the fields they change, so later checks still compare the right
        // fields.
        if (style.textSize != newStyle.textSize) {
            setTextSizeWithScale(newStyle.textSize, false)
        }

        // 只在值真正变化时才更新样式和布局
        if (typeface != null || style.fontFileName != newStyle.fontFileName || style.fontFamily != newStyle.fontFamily || style.fontWeight != newStyle.fontWeight || style.fontStyle != newStyle.fontStyle) {
            // A supplied typeface is used as is; otherwise the font is loaded from the file name.
            setElementTypeface(newStyle.fontFileName, newStyle.fontWeight, newStyle.fontStyle, newStyle.fontFamily, typeface)
        }
        if (style.textOpacity != newStyle.textOpacity) alpha = newStyle.textOpacity
        // Stroke changes reach the scene at once, even when override is false.
        if (style.strokeWidth != newStyle.strokeWidth || style.strokeColor != newStyle.strokeColor) {
            style = style.copy(
                strokeWidth = newStyle.strokeWidth,
                strokeColor = newStyle.strokeColor
            )
            syncTextElementStyle()
        }
        // setElementFillColor also syncs to the scene on every call.
        if (style.fillColor != newStyle.fillColor) setElementFillColor(newStyle.fillColor)
        requestLayout()
        invalidate()
        
        // 确保lineHeight和letterSpacing字段已正确设置
        newStyle.letterSpacing = style.letterSpacing
        newStyle.lineHeight = style.lineHeight
        
        style = newStyle
        return if (override) syncTextElementStyle() else true
    }

    /**
     * Draws all text itself without calling the TextView's drawing, so TextView line spacing and
     * padding do not affect the drawn text.
     */
    override fun onDraw(canvas: Canvas) {
        val content = text?.toString() ?: return
        val textSize = textSize
        fillPaint.also {
            it.textSize = textSize
            it.color = currentTextColor
            it.typeface = typeface
            it.textAlign = Paint.Align.CENTER
            it.letterSpacing = letterSpacing
        }

        strokePaint.also {
            it.textSize = textSize
            it.typeface = typeface
            it.textAlign = Paint.Align.CENTER
            it.letterSpacing = letterSpacing
        }

        val lines = content.split("\n")
        val metrics = fillPaint.fontMetrics
        val textHeight = metrics.descent - metrics.ascent
        // Example: size 64 with lineHeight 0 gives 83.2 px per line; measureContent uses the same
        // formula so drawn text fits the measured box.
        val lineHeight = textSize * (1.3f + style.lineHeight / 10f)
        val totalHeight = lineHeight * lines.size
        // Centre of the first line. Example: height 200 with two lines of 83.2 gives 100 - 83.2 +
        // 41.6 = 58.4.
        val topY = height / 2f - totalHeight / 2f + lineHeight / 2f
        // Shifts from the line's centre to its baseline so the glyph box from ascent to descent is
        // centred on topY.
        var baseline = textHeight / 2f - metrics.descent + topY

        for (i in lines.indices) {
            val line = lines[i]
            // With Align.CENTER this is the centre of each line; padding is equal on both sides,
            // so it does not move it.
            val x = width / 2f

            if (style.strokeWidth > 0) {
                strokePaint.color = style.strokeColor
                // The stroke is centred on the glyph outline and the fill drawn next covers its
                // inner half. Doubling the width leaves a visible outline as wide as strokeWidth.
                strokePaint.strokeWidth = style.strokeWidth * 2
                canvas.drawText(line, x, baseline, strokePaint)
            }
            canvas.drawText(line, x, baseline, fillPaint)

            if (i < lines.size - 1) {
                baseline += lineHeight
            }
        }
    }

    // 辅助方法：测量当前内容尺寸
    fun measureContent(): Pair<Int, Int> {
        val content = text?.toString() ?: return 0 to 0
        // A copy of the view's paint, so changing the size here does not affect the TextView's own
        // paint.
        val paint = Paint(paint).apply {
            textSize = this@TextElement.textSizePx
            letterSpacing = this@TextElement.letterSpacing
        }

        val lines = content.split("\n")
        var maxLineWidth = 0f
        for (line in lines) {
            maxLineWidth = max(maxLineWidth, paint.measureText(line))
        }

        val lineHeight = paint.textSize * (1.3f + style.lineHeight / 10f)
        val totalHeight = lineHeight * lines.size

        return (maxLineWidth + paddingLeft + paddingRight).toInt() to
                (totalHeight + paddingTop + paddingBottom).toInt()
    }

    /**
     * Ignores the parent's constraints; the view always measures to its content.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val (w, h) = measureContent()
        setMeasuredDimension(w, h)
    }

    // 伴生对象
    companion object {
        @JvmStatic
        fun centerPivot(view: TextElement) {
            view.pivotX = view.width / 2f
            view.pivotY = view.height / 2f
        }

        @JvmStatic
        fun updateCanvasBounds(view: TextElement) {
            view.findCanvasManager()?.updateElementTransform(
                view,
                view.x.toInt(),
                view.y.toInt(),
                view.width,
                view.height,
                view.rotation.toInt()
            )
        }
    }

    /**
     * Same centre-keeping resize as setTextSizeWithScale, run after changing the font because
     * glyph widths change. Font names are written to style first, even if loading falls back to
     * the default.
     */
    private fun setElementTypeface(
        fontFileName: String?,
        fontWeight: String,
        fontStyle: String,
        fontFamily: String,
        specificTypeface: Typeface?
    ) {
        LogPrinter.logMessage("=========TextElement.setElementTypeface START=========")

        val oldWidth = width
        val oldHeight = height
        val oldCenterX = x + pivotX
        val oldCenterY = y + pivotY

        // 更新style
        style = style.copy(
            fontFileName = fontFileName,
            fontFamily = fontFamily,
            fontWeight = fontWeight,
            fontStyle = fontStyle
        )

        if (specificTypeface != null) {
            setTypeface(specificTypeface)
        } else {
            try {
                val baseTypeface = if (!fontFileName.isNullOrEmpty()) {
                    val fontPath = FontPathUtils.getFontPath(context, fontFileName)
                    // A missing or unreadable file is handled by the catch below, which falls back
                    // to the bundled default and then Typeface.DEFAULT.
                    Typeface.createFromFile(fontPath)
                } else {
                    ResourcesCompat.getFont(context, R.font.pingfang)
                }
                setTypeface(TextTypefaceStyle.resolveTypeface(baseTypeface, fontWeight, fontStyle))
                if (!fontFileName.isNullOrEmpty()) {
                    LogPrinter.logMessage("TextElement.setElementTypeface - Font set: $fontFileName")
                } else {
                    LogPrinter.logMessage("TextElement.setElementTypeface - Using default font: pingfang")
                }
            } catch (e: Exception) {
                LogPrinter.logWarning(
                    "TextElement.setElementTypeface - Failed to load font: $fontFileName",
                    e
                )
                try {
                    val defaultTypeface = ResourcesCompat.getFont(context, R.font.pingfang)
                    setTypeface(TextTypefaceStyle.resolveTypeface(defaultTypeface, fontWeight, fontStyle))
                } catch (e2: Exception) {
                    LogPrinter.logWarning(
                        "TextElement.setElementTypeface - Failed to load default font",
                        e2
                    )
                    setTypeface(TextTypefaceStyle.resolveTypeface(Typeface.DEFAULT, fontWeight, fontStyle))
                }
            }
        }
        // 在字体更新后再次确保lineHeight
        setLineSpacing(0f, 1.3f)
        // 重新计算内容尺寸
        val (newWidth, newHeight) = measureContent()

        // 修改布局参数
        layoutParams = ((layoutParams as? FrameLayout.LayoutParams) ?: FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )).apply {
            this.width = newWidth
            this.height = newHeight
            gravity = Gravity.NO_GRAVITY
        }

        // 更新model中的尺寸
        _trackModel?.obj?.firstOrNull()?.let { objModel ->
            objModel.width = newWidth
            objModel.height = newHeight
        }
        // 强制重新测量
        measure(
            View.MeasureSpec.makeMeasureSpec(newWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(newHeight, View.MeasureSpec.EXACTLY)
        )
        // 重置中心点
        pivotX = newWidth / 2f
        pivotY = newHeight / 2f

        // 调整位置，保持中心点不变
        x = oldCenterX - pivotX
        y = oldCenterY - pivotY

        layout(left, top, left + newWidth, top + newHeight)
        // 更新画布
        findCanvasManager()?.updateElementTransform(
            this,
            x.toInt(),
            y.toInt(),
            newWidth,
            newHeight,
            rotation.toInt()
        )

        LogPrinter.logMessage("TextElement.setElementTypeface - New size: ${newWidth}x$newHeight, New center: (${x + pivotX}, ${y + pivotY})")
        LogPrinter.logMessage("=========TextElement.setElementTypeface END=========")
    }

    /**
     * The colour is used as given, so 0 gives a transparent background, matching the 0 convention
     * in TextStyle.
     */
    fun setElementFillColor(fillColor: Int) {
        // 更新style
        style = style.copy(fillColor = fillColor)

        // 设置背景色
        background = GradientDrawable().apply {
            setColor(fillColor)
            cornerRadius = 8f
        }

        syncTextElementStyle()
    }

    /**
     * 文案样式
     */
    @JsonClass(generateAdapter = true)
    data class TextStyle(
        var text: String = "",
        var textColor: String = "#FFFFFF", // Hex color
        var textSize: Float = 0f,         // Text size in pixels
        var textOpacity: Float = 1.0f,    // 0.0-1.0
        var strokeWidth: Float = 0f,      // Stroke width
        var strokeColor: Int = 0,        // Stroke color
        var fillColor: Int = 0,          // Fill color
        var fontFileName: String? = null,
        var fontFamily: String = "",     // Font family name
        var fontWeight: String = "normal", // Font weight
        var fontStyle: String = "normal",   // Font style
        var letterSpacing: Float = 0f,
        var lineHeight: Float = 0f,
        )
}
