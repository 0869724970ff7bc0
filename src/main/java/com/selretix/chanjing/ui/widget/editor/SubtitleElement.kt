/*
 * Shows a subtitle preview as a text view and keeps its style in step with the editor. A track
 * model or a scene subtitle config is parsed from its prop JSON into a TextElement.TextStyle. That
 * style is passed to updateSubtitleStyle, which applies only the fields that differ from
 * currentTextStyle and can push the result to the activity's view model. A change of text size
 * goes through applyTextSize, which resizes the layout params and posts a layout runnable.
 * onMeasure sizes the box with calculateSubtitleSize, and onDraw paints the text itself, a stroke
 * pass under a fill pass.
 */
package com.selretix.chanjing.ui.widget.editor

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.editor.EditorObjModel
import com.selretix.chanjing.entity.editor.EditorPropModel
import com.selretix.chanjing.entity.editor.EditorSubtitleConfigModel
import com.selretix.chanjing.entity.editor.EditorTextInfoModel
import com.selretix.chanjing.entity.editor.EditorTrackModel
import com.selretix.chanjing.entity.editor.WorkspaceAudioTaskStateSubtitle
import com.selretix.chanjing.ext.isValidColorHex
import com.selretix.chanjing.repo.editor.EditorRepository
import com.selretix.chanjing.ui.activity.editor.VideoEditorActivity
import com.selretix.chanjing.ui.vm.editor.SubtitleEditorViewModel
import com.selretix.chanjing.utils.FontPathUtils
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.File
import unnamed.CommonUtils
import unnamed.MultiLambdaDispatcher
import unnamed.SubtitleLayoutRunnable

class SubtitleElement @JvmOverloads constructor(
    context: Context, 
    attrs: AttributeSet? = null, 
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), BaseCanvasView {
    
    override var isActive = false
    private var _trackModel: EditorTrackModel? = null
    override var minScale = 0.2f
    override var maxScale = 5.0f
    override var controlSize = 28

    override var trackModel: EditorTrackModel?
        get() = _trackModel
        set(value) {
            // A non-null model is stored and its style applied through applyTrackModel; null only
            // clears the stored model.
            if (value != null) applyTrackModel(value) else _trackModel = null
        }
    
    // Text style parameters
    private var currentTextStyle = TextElement.TextStyle()

    /**
     * A copy of the applied style, as TextElement.currentStyle gives.
     */
    val currentStyle: TextElement.TextStyle
        get() = currentTextStyle.copy()
    
    /** The timed subtitle lines of the scene; the preview shows the one at the play position. */
    var objModels: List<WorkspaceAudioTaskStateSubtitle> = emptyList()

    var subtitleText = ""

    // 解析失败时使用的默认字体文件
    private val defaultFontFileName = "6e860fcd-6667-4c9e-bea6-f4b3328cbd6c.ttf"

    companion object {
        const val DEFAULT_FLAG = 0
    }

    // Paint for measuring text
    private val measurePaint = Paint().apply {
        isAntiAlias = true
    }
    
    private val fillTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    
    /**
     * The outline pass of onDraw. Its width and colour are reset from currentTextStyle on every
     * draw.
     */
    private val strokeTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }

    init {
        // Set default text properties
        gravity = Gravity.CENTER
        // Turning off font padding keeps the text box height close to the glyph bounds that
        // calculateSubtitleSize measures.
        includeFontPadding = false
        setTextColor(Color.WHITE)
        textAlignment = View.TEXT_ALIGNMENT_CENTER
        
        // Set padding
        setPadding(20, 10, 20, 10)
        
        // Set default text
        setText("请在脚本区编辑您的正文")
    }
    
    // 计算字幕框尺寸的方法
    private fun calculateSubtitleSize(textSize: Float, subtitleText: String): Pair<Int, Int> {
        // 如果文本为空，返回默认大小
        if (subtitleText.isEmpty()) {
            LogPrinter.instance.logWarningNoThrowable("SubtitleElement.calculateSubtitleSize - Empty text")
            // Empty text still gets a 1000×60 box, so the element stays visible and can be
            // selected.
            return Pair(1000, 60)
        }

        // 设置每次测量都需要的基本参数
        measurePaint.textSize = textSize
        // The view's current typeface is used so the measured bounds match the text that onDraw
        // renders.
        measurePaint.typeface = this.typeface

        // 定义基本参数
        val baseWidth = 1000 // 默认基础宽度

        // 直接测量文本边界
        val bounds = Rect()
        measurePaint.getTextBounds(subtitleText, 0, subtitleText.length, bounds)

        // 使用实际文本宽度，但保持最小宽度
        val actualWidth = bounds.width() + 40 // 添加左右padding
        // This keeps the width at least 1000. For example, text bounds of 300 give 340 and so a
        // width of 1000, while bounds of 1200 give 1240, which is kept.
        val finalWidth = if (baseWidth - actualWidth >= 0) {
            actualWidth + (baseWidth - actualWidth)
        } else {
            actualWidth + 0
        }

        // 高度基于文本实际高度
        val actualHeight = bounds.height() + 60 // 添加上下padding

        return Pair(finalWidth, actualHeight)
    }

    /**
     * 同步组件样式设置到后端key
     * @return 是否成功更新样式
     */
    internal fun syncStyleToViewModel(): Boolean {
        // 获取当前的canvasManager
        val canvasManager = findCanvasManager() ?: return false
        // Every guard returns false, so the caller's result shows that nothing was synced when the
        // canvas manager, track, key, activity view model or scene is missing.
        val trackModel = this.trackModel ?: return false
        val trackKey = trackModel.key ?: return false

        // 获取当前的viewModel
        val editorActivity = context as? VideoEditorActivity
        val viewModel = editorActivity?.viewModel ?: return false

        val styleToSync = this.currentTextStyle

        // The style is written into the scene at the current playback frame, truncated to an Int.
        val currentFrame = viewModel.currentFrame.value.toInt()
        val scene = viewModel.scene ?: return false
        
        return try {
            val result = viewModel.updateScene(currentFrame, scene.key, MultiLambdaDispatcher(viewModel, styleToSync, 19))
            // Only a successful update notifies listeners, tagged "syncSubtitleStyle".
            if (result) {
                viewModel.notifyDataChanged("syncSubtitleStyle")
                System.currentTimeMillis()
            }
            result
        } catch (e: Exception) {
            // Any failure is logged, and its message is passed to CommonUtils.setModelText with
            // the view model, and the method then returns false.
            LogPrinter.instance.logThrowable("VideoEditorViewModel.syncSubtitleStyle - Error updating subtitle style", e)
            CommonUtils.setModelText("更新字幕样式失败：", e.message, viewModel)
            false
        }
    }

    /**
     * 更新字幕样式
     * @param style 新的文本样式
     * @param updateViewModel 是否同步更新到 ViewModel
     * @return 是否更新成功
     */
    fun updateSubtitleStyle(style: TextElement.TextStyle, updateViewModel: Boolean = true, typefaceOverride: Typeface? = null): Boolean {
        LogPrinter.instance.logMessage("SubtitleElement ========== updateSubtitleStyle START ==========")

        // Check if style is actually different
        if (currentTextStyle == style && typefaceOverride == null) {
            // An equal style with no typeface override returns success without touching the view
            // or the view model.
            return true
        }

        // The shown text is reset to the placeholder on every style change, so the measured size
        // and drawing always use that string.
        setText("请在脚本区编辑您的正文")

        // Track if we need to update the view
        var needRequestLayout = false

        // Update text color
        if (style.textColor != currentTextStyle.textColor) {
            try {
                setTextColor(Color.parseColor(style.textColor))
                needRequestLayout = true
            } catch (e: Exception) {
                LogPrinter.instance.logWarning("SubtitleElement.updateSubtitleStyle - Failed to parse text color: ${style.textColor}", e)
                // An unparseable colour shows as white, but currentTextStyle still stores the
                // unparseable string once this method finishes.
                setTextColor(Color.WHITE)
                needRequestLayout = true
            }
        }

        // Update font if needed
        if (typefaceOverride != null || style.fontFileName != currentTextStyle.fontFileName || style.fontWeight != currentTextStyle.fontWeight || style.fontStyle != currentTextStyle.fontStyle) {
            LogPrinter.instance.logWarningNoThrowable("SubtitleElement.updateSubtitleStyle - load font: ${style.fontFileName}")
            try {
                // An override typeface is used as it is. Otherwise the font file is loaded from
                // FontPathUtils' path, and a missing file or blank name falls back to
                // Typeface.DEFAULT.
                val baseTypeface = typefaceOverride ?: run {
                    val fontFileName = style.fontFileName
                    if (fontFileName != null && fontFileName.isNotEmpty()) {
                        FontPathUtils.getFontPath(context, fontFileName).let { fontPath ->
                            val fontFile = File(fontPath)
                            if (fontFile.exists()) Typeface.createFromFile(fontPath) else Typeface.DEFAULT
                        }
                    } else {
                        Typeface.DEFAULT
                    }
                }
                // Bold and italic come from the style's weight and style strings, except when an
                // override is given, which is applied unchanged.
                val resolvedTypeface = typefaceOverride ?: TextTypefaceStyle.resolveTypeface(
                    typeface = baseTypeface,
                    fontWeight = style.fontWeight,
                    fontStyle = style.fontStyle,
                )

                setTypeface(resolvedTypeface)
                // The same typeface goes to the view and to all three paints, so measuring and
                // both draw passes agree.
                measurePaint.typeface = resolvedTypeface
                fillTextPaint.typeface = resolvedTypeface
                strokeTextPaint.typeface = resolvedTypeface
                needRequestLayout = true
            } catch (e: Exception) {
                LogPrinter.instance.logWarning("SubtitleElement.updateSubtitleStyle - Failed to load font: ${style.fontFileName}", e)
                if (typefaceOverride != null) {
                    // With an override, a load failure ends the method at once. The style is not
                    // saved and nothing is synced, although colour changes made above stay on
                    // screen.
                    return false
                }
                val fallbackTypeface = TextTypefaceStyle.resolveTypeface(
                    typeface = Typeface.DEFAULT,
                    fontWeight = style.fontWeight,
                    fontStyle = style.fontStyle,
                )
                setTypeface(fallbackTypeface)
                measurePaint.typeface = fallbackTypeface
                fillTextPaint.typeface = fallbackTypeface
                strokeTextPaint.typeface = fallbackTypeface
                needRequestLayout = true
            }
        }

        // Update text size if needed
        if (style.textSize != currentTextStyle.textSize) {
            LogPrinter.instance.logWarningNoThrowable("SubtitleElement.updateSubtitleStyle -  to parse text size: ${style.textSize}")
            // applyTextSize also resizes the layout params and reports the size to
            // SubtitleEditorViewModel.
            applyTextSize(style.textSize, updateViewModel)
            needRequestLayout = true
        }
        
        // Update opacity if needed
        if (style.textOpacity != currentTextStyle.textOpacity) {
            // Opacity is applied as the whole view's alpha, so the background fades with the text.
            alpha = style.textOpacity
            needRequestLayout = true
        }

        // Update background color if needed
        if (style.fillColor != currentTextStyle.fillColor) {
            val background = GradientDrawable()
            // The fill colour becomes a rounded background drawable. View.draw paints it before
            // onDraw, so it stays under the text.
            background.setColor(style.fillColor)
            background.cornerRadius = 8f
            this.background = background
            needRequestLayout = true
        }

        // Update stroke if needed
        if (style.strokeWidth != currentTextStyle.strokeWidth || style.strokeColor != currentTextStyle.strokeColor) {
            strokeTextPaint.strokeWidth = style.strokeWidth
            // These are also reapplied from currentTextStyle in onDraw; setting them here only
            // matters until the next draw.
            strokeTextPaint.color = style.strokeColor
            needRequestLayout = true
        }

        // Save the current style
        currentTextStyle = style.copy()

        // Update ViewModel if requested
        val updateSuccess = if (updateViewModel) {
            syncStyleToViewModel()
        } else {
            true // 如果不需要更新ViewModel，认为本地更新成功
        }

        // Request layout if needed
        if (needRequestLayout) {
            requestLayout()
            invalidate()
        }

        LogPrinter.instance.logMessage("SubtitleElement ========== updateSubtitleStyle END ==========")

        return updateSuccess
    }

    /**
     * Places the subtitle where the scene's subtitle config says and applies the text style its
     * prop holds; values read from the scene are not written back.
     */
    fun applyConfig(config: EditorSubtitleConfigModel) {
        // x and y are set directly, replacing the view's current position.
        x = config.x.toFloat()
        y = config.y.toFloat()
        // A null prop or unparseable JSON leaves textInfo null, and then only the font size from
        // the config is applied over the current style.
        val textInfo = try {
            config.prop?.let { prop ->
                Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                    .adapter(EditorPropModel::class.java).fromJson(prop)?.textInfo
            }
        } catch (e: Exception) {
            LogPrinter.instance.logWarning("SubtitleElement.applyConfig - Failed to parse prop", e)
            null
        }
        val style = currentStyle
        updateSubtitleStyle(
            style = if (textInfo == null) style.copy(textSize = config.fontSize.toFloat()) else style.copy(
                textColor = if (textInfo.color.isValidColorHex()) textInfo.color else style.textColor,
                textSize = config.fontSize.toFloat(),
                textOpacity = textInfo.opacity.toFloat(),
                strokeWidth = textInfo.strokeWidth.toFloat(),
                strokeColor = strokeColorOf(textInfo, "applyConfig"),
                fillColor = fillColorOf(textInfo, "applyConfig"),
                fontFileName = textInfo.fontFileName,
                fontFamily = textInfo.fontFamily,
                fontWeight = textInfo.fontWeight,
                fontStyle = textInfo.fontStyle,
            ),
            updateViewModel = false
        )
    }

    // Bad stroke or background colours become transparent rather than aborting the whole style. An
    // empty stroke, or an empty or "transparent" background, skips parsing. [caller] names the log's source.
    private fun strokeColorOf(textInfo: EditorTextInfoModel, caller: String): Int = try {
        if (textInfo.strokeColor.isNotEmpty()) Color.parseColor(textInfo.strokeColor) else Color.TRANSPARENT
    } catch (e: Exception) {
        LogPrinter.instance.logWarning("SubtitleElement.$caller - Failed to parse stroke color: ${textInfo.strokeColor}", e)
        Color.TRANSPARENT
    }

    private fun fillColorOf(textInfo: EditorTextInfoModel, caller: String): Int = try {
        if (textInfo.backgroundColor == "transparent" || textInfo.backgroundColor.isEmpty()) Color.TRANSPARENT else Color.parseColor(textInfo.backgroundColor)
    } catch (e: Exception) {
        LogPrinter.instance.logWarning("SubtitleElement.$caller - Failed to parse background color: ${textInfo.backgroundColor}", e)
        Color.TRANSPARENT
    }

    private fun applyTrackModel(model: EditorTrackModel) {
        // The model is stored before any parsing, so getObjModel and getTrackKey work even if the
        // style cannot be read.
        this._trackModel = model
        
        // Assuming the first object contains the text prop data
        val obj = model.obj.firstOrNull()
        // A track with no objects is stored without any style change.
        if (obj != null) {
            // Apply all prop settings at once
            setText("请在脚本区编辑您的正文")
            
            try {
                // Parse prop JSON and apply settings
                val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                val adapter = moshi.adapter(EditorPropModel::class.java)
                // A null prop, or JSON without textInfo, applies no style at all. Only an
                // exception reaches the fallback below.
                obj.prop?.let { prop ->
                    adapter.fromJson(prop)?.textInfo?.let { textInfo ->
                        LogPrinter.instance.logWarningNoThrowable("SubtitleElement.setTrackModel - 解析成功prop to parse stroke color: ${textInfo.fontSize}")
                        // Extract values
                        val textColor = if (textInfo.color.isValidColorHex()) textInfo.color else "#FFFFFF"
                        // Unlike applyConfig, the size is taken from textInfo and the whole style
                        // is replaced, not merged with the current one.
                        val textSize = textInfo.fontSize
                        val textOpacity = textInfo.opacity.toFloat()
                        val strokeWidth = textInfo.strokeWidth.toFloat()
                        val strokeColor = strokeColorOf(textInfo, "setTrackModel")
                        val fillColor = fillColorOf(textInfo, "setTrackModel")

                        updateSubtitleStyle(
                            style = TextElement.TextStyle(
                                text = "请在脚本区编辑您的正文",
                                textColor = textColor,
                                textSize = textSize,
                                textOpacity = textOpacity,
                                strokeWidth = strokeWidth,
                                strokeColor = strokeColor,
                                fillColor = fillColor,
                                fontFileName = textInfo.fontFileName,
                                fontFamily = textInfo.fontFamily,
                                fontWeight = textInfo.fontWeight,
                                fontStyle = textInfo.fontStyle,
                            ),
                            updateViewModel = false
                        )
                    }
                }
            } catch (e: Exception) {
                LogPrinter.instance.logWarning("SubtitleElement.setTrackModel - Failed to parse prop", e)
                // 解析失败：使用思源粗 + 默认描边/填充
                updateSubtitleStyle(
                    style = TextElement.TextStyle(
                        text = "请在脚本区编辑您的正文",
                        textColor = "#FFFFFF",
                        textSize = 64f,
                        textOpacity = 1f,
                        strokeWidth = 6f,
                        strokeColor = 0xFF000000.toInt(),
                        fillColor = Color.TRANSPARENT,
                        fontFileName = defaultFontFileName,
                        fontFamily = "SourceHanSansCN-Bold",
                    ),
                    updateViewModel = true
                )
            }
        }
    }

    override fun getObjModel(): EditorObjModel? {
        return trackModel?.obj?.firstOrNull()
    }

    override fun getTrackKey(): String? = trackModel?.key

    override fun getCurrentRealContentLocationInfo(): BaseCanvasView.ContentInfo {
        return super.getCurrentRealContentLocationInfo()
    }

    override fun setTransformInfo(model: BaseCanvasView.TransformInfo) {
        super.setTransformInfo(model)
    }

    override fun getTransformInfo(): BaseCanvasView.TransformInfo {
        return super.getTransformInfo()
    }

    /**
     * This reports translation, not x and y, and the unscaled width and height, unlike
     * getCurrentRealContentBounds.
     */
    override val currentContentInfo: BaseCanvasView.ContentInfo
        get() = BaseCanvasView.ContentInfo(
            x = translationX,
            y = translationY,
            width = width,
            height = height,
            rotation = rotation,
        )

    override fun getCurrentRealContentBounds(): RectF {
        // pivotX and pivotY default to the view's centre, and x already includes translation. For
        // example, a 1000 px wide view at scaleX 0.5 yields bounds 500 px wide around that point.
        val centerX = pivotX + x
        val centerY = pivotY + y
        val currentRealWidth: Float = scaleX * width
        val currentRealHeight: Float = scaleY * height
        return RectF(
            centerX - currentRealWidth / 2,
            centerY - currentRealHeight / 2,
            centerX + currentRealWidth / 2,
            centerY + currentRealHeight / 2,
        )
    }

    override fun getContentBounds(): RectF? {
        return super.getContentBounds()
    }

    /**
     * 应用文本大小变化
     */
    internal fun applyTextSize(newTextSize: Float, updateViewModel: Boolean) {
        // 记录调整前的中心点位置
        val oldCenterX = x + (width / 2f)
        val oldCenterY = y + (height / 2f)

        // 设置新的文本大小
        setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize)

        // 保存当前样式
        currentTextStyle = currentTextStyle.copy(textSize = newTextSize)
        
        // 通知VM已手动设置的字号
        (context as? VideoEditorActivity)?.let { activity ->
            val viewModelFactory = SubtitleEditorViewModel.Factory(
                EditorRepository()
            )
            // ViewModelProvider returns the activity-scoped instance if one exists, so the factory
            // only matters the first time.
            val viewModel = ViewModelProvider(activity, viewModelFactory)
                .get(SubtitleEditorViewModel::class.java)
            // The size is truncated to whole pixels for the editor's view model.
            viewModel.setTextSize(newTextSize.toInt())
        }

        // 计算新的布局尺寸
        val (newWidth, newHeight) = calculateSubtitleSize(newTextSize, text.toString())

        // 调整布局参数
        val layoutParams = this.layoutParams
        if (layoutParams == null) {
            // A view not yet attached with params gets plain ViewGroup.LayoutParams of the
            // computed size.
            this.layoutParams = ViewGroup.LayoutParams(newWidth, newHeight)
        } else {
            layoutParams.width = newWidth
            layoutParams.height = newHeight
        }

        requestLayout()

        // 在布局完成后重新调整位置
        post(SubtitleLayoutRunnable(this, oldCenterX, newWidth, oldCenterY, newHeight, updateViewModel))
    }

    /**
     * The measure specs are ignored, so the size always comes from calculateSubtitleSize, whatever
     * the parent allows.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        LogPrinter.instance.logMessage("SubtitleElement ========== onMeasure START ==========")

        val text = text.toString()
        // TextView.textSize is in pixels, matching the COMPLEX_UNIT_PX value set in applyTextSize.
        val textSize = textSize                    // 获取当前文本大小

        // 使用现有的calculateSubtitleSize函数计算字幕框尺寸
        val (subtitleWidth, subtitleHeight) = calculateSubtitleSize(textSize, text)

        // 设置测量尺寸
        setMeasuredDimension(subtitleWidth, subtitleHeight)

        LogPrinter.instance.logMessage("SubtitleElement.onMeasure - Set dimensions: ${subtitleWidth}x${subtitleHeight}")
        LogPrinter.instance.logMessage("SubtitleElement ========== onMeasure END ==========")
    }

    /**
     * super.onDraw is not called, so TextView's own text drawing is replaced by the two passes
     * below. Text is centred in the whole view, ignoring padding.
     */
    override fun onDraw(canvas: Canvas) {
        // Get current text and draw it in the center
        val text = text ?: return
        val textString = text.toString()
        
        val centerX = width / 2f
        val centerY = height / 2f
        
        // Calculate text Y position
        val fontMetrics = paint.fontMetrics
        // The ascent is negative, so this centres the glyph box. For example, an ascent of -48 and
        // a descent of 12 put the baseline 18 px below centre.
        val textYPosition = centerY - (fontMetrics.descent + fontMetrics.ascent) / 2f
        
        // Set fill paint
        fillTextPaint.apply {
            this.textSize = this@SubtitleElement.textSize
            // The fill uses the view's text colour, which setTextColor set earlier, or white from
            // init.
            color = currentTextColor
            typeface = this@SubtitleElement.typeface
            textAlign = Paint.Align.CENTER
        }
        
        // Set stroke paint
        strokeTextPaint.apply {
            this.textSize = this@SubtitleElement.textSize
            this.typeface = this@SubtitleElement.typeface
            this.textAlign = Paint.Align.CENTER
        }
        
        // Draw stroke if needed
        if (currentTextStyle.strokeWidth > 0) {
            strokeTextPaint.color = currentTextStyle.strokeColor
            // A stroke is centred on the glyph outline, and the fill drawn after it covers the
            // inner half. Doubling the width leaves the visible outline as wide as the style's
            // strokeWidth.
            strokeTextPaint.strokeWidth = currentTextStyle.strokeWidth * 2
            canvas.drawText(textString, centerX, textYPosition, strokeTextPaint)
        }
        
        // Draw fill text
        canvas.drawText(textString, centerX, textYPosition, fillTextPaint)
    }
}
