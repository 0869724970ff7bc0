/*
 * A multi-line TextView whose content is placed through translationY and may draw outside its
 * bounds. Its height follows the text alone, so long text can be taller than its parent.
 * translationY goes back to paddingTop whenever the text, the size or the attachment changes.
 * scrolling and scrollSpeed are only stored here; detach cancels animation and clears scrolling.
 * setText styles every angle-bracket tag as centered 14sp text.
 */
package com.selretix.chanjing.ui.clone.widget

import android.content.Context
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.AlignmentSpan
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView

class ScrollingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE
) : AppCompatTextView(context, attrs, defStyleAttr) {

    // 控制是否正在滚动
    var scrolling = false

    // 滚动速度
    var scrollSpeed = 1F
        /**
         * The value is changed through setScrollSpeed.
         */
        private set

    init {
        isSingleLine = false  // 支持多行
        clipToOutline = false // 关键：允许绘制区域不被裁剪
    }

    private companion object {

        private const val DEFAULT_VALUE = 0
    }

    // 关键：使用 onAttachedToWindow 设置父容器属性
    override fun onAttachedToWindow() {
        // With clipping off in the parent, text moved by translationY stays visible outside this
        // view.
        super.onAttachedToWindow()
        // 设置父容器不裁剪子视图
        (parent as? ViewGroup)?.clipChildren = false
    }

    //在 TextView 被移除时取消动画：
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animate().cancel()
        scrolling = false
        // 重置位置到顶部，确保下次重新定位
        translationY = paddingTop.toFloat()
    }

    // 关键修改：宽度使用父容器宽度，高度自适应内容
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height spec becomes UNSPECIFIED with size 0, so the view is as tall as its text
        // needs. Width keeps the parent's spec.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
    }

    // 关键：视图尺寸变化时重置位置
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 视图重新布局时重置到顶部
        translationY = paddingTop.toFloat()
    }

    fun setScrollSpeed(speed: Float) {
        scrollSpeed = speed
    }

    // 处理文本格式（居中标签）
    override fun setText(text: CharSequence?, type: BufferType?) {
        // Only the plain string is kept: null becomes empty, and any spans on the incoming text
        // are dropped.
        val content = text?.toString() ?: ""
        val spannable = SpannableString(content)

        // 匹配 <...> 标签并居中显示
        val pattern = "<[^>]+>".toRegex()
        pattern.findAll(content).forEach { match ->
            val start = match.range.first
            // Example: in "Hello <Pause> world" the range is 6..12, so end is 13 and the spans
            // cover "<Pause>".
            val end = match.range.last + 1

            // 居中样式
            spannable.setSpan(
                AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),
                start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // 设置字体大小为 14sp
            spannable.setSpan(
                AbsoluteSizeSpan(14, true), // true 表示使用 sp 单位
                start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        super.setText(spannable, type)

        // 文本更新后重置位置并重新布局
        translationY = paddingTop.toFloat()
        // A relayout is requested because the new text can change the measured height.
        requestLayout()
    }

}
