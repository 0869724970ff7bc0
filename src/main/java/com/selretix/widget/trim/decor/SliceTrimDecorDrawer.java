/*
 * Extends the frame drawer for video slices with an optional background fill outside the trim area
 * and a duration label. draw runs the base frame first. Then, unless text is disabled, it fills
 * both sides of innerRect with trimBackgroundColor and draws the slice duration centred on the
 * frame but held on screen. The label text and its measured width are cached and rebuilt only when
 * the rounded duration moves by at least textRefreshThreshold. Arrows ignore the drag mode and are
 * drawn unless disabled.
 */
package com.selretix.widget.trim.decor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.View;

import com.selretix.widget.R;
import com.selretix.widget.trim.data.TimeRange;
import com.selretix.widget.trim.data.VideoSlice;

import java.util.Locale;

// 在ItemEditorDecorDrawer的基础上,增加一个资源来源Drawable, 以及新增文本显示
public class SliceTrimDecorDrawer extends ItemEditorDecorDrawer {
    public boolean shouldDrawDurationText = true;
    // 时长文本的边距
    public final int textPadding;
    // 展示时长的画笔
    public final TextPaint textPaint;
    // 画笔字体信息
    public final Paint.FontMetrics fontMetrics;
    // 显示的文本内容
    public String durationText = null;
    // 显示文本的总宽度
    public float textWidth;

    // 多余的空间颜色填充
    public final Paint backgroundPaint;
    /**
     * The default value also works as an off switch: the background fill runs only for other
     * colors, so this exact color is never painted.
     */
    public int trimBackgroundColor = 0xFFFFFFFF;

    public VideoSlice itemSlice;
    public final Drawable sliceDrawable;
    public float textLeftMargin = 0F;

    // 禁用箭头
    public boolean disableArrows = false;
    // 禁用字符
    public boolean disableText = false;
    public int decimalDigit = 1;

    public final View view;

    /**
     * These three values derive from decimalDigit, and setDecimalDigit recomputes them together,
     * so change the digit count only through it.
     */
    public float timeDivisor = (float) Math.pow(10, (6 - decimalDigit));
    public float displayScale = (float) Math.pow(10, decimalDigit);

    public float textRefreshThreshold = (float) Math.pow(0.1, (decimalDigit + 1));

    /**
     * The last duration turned into text; it starts at 0, so a first duration that rounds to 0
     * leaves durationText null and no label is drawn.
     */
    public float displayedDuration;
    public TimeRange sliceTimeRange;

    public SliceTrimDecorDrawer(View view) {
        super();
        Context context = view.getContext();
        textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 显示时长文本的大小
        textPaint.setTextSize((int) (14 * context.getResources().getDisplayMetrics().density + 0.5f));
        textPaint.setColor(Color.WHITE);
        this.fontMetrics = textPaint.getFontMetrics();
        // 显示时长文本的 padding
        this.textPadding = (int) (5 * context.getResources().getDisplayMetrics().density + 0.5f);
        // 视频片段信息资源
        this.sliceDrawable = context.getDrawable(R.drawable.ic_slice_resource);

        this.view = view;

        /** 视频裁剪轨道富余空间背景颜色绘制 */
        this.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.FILL);
    }

    public void setShouldDrawDurationText(boolean shouldDrawDurationText) {
        this.shouldDrawDurationText = shouldDrawDurationText;
    }

    public void setupTrimBackgroundColor(int trimBackgroundColor) {
        this.trimBackgroundColor = trimBackgroundColor;
    }

    public void setTextLeftExtraMargin(int textLeftMargin) {
        this.textLeftMargin = textLeftMargin;
    }

    public void setItemData(VideoSlice itemSlice) {
        this.itemSlice = itemSlice;
        if (itemSlice == null) {
            return;
        }
        long originalDurationUsForTrimming = this.itemSlice.getOriginalDurationUsForTrimmingWithoutSpeed();
    }

    public void setSliceTimeRange(TimeRange sliceTimeRange) {
        this.sliceTimeRange = sliceTimeRange;
    }

    public void setDisableArrows(boolean disableArrows) {
        this.disableArrows = disableArrows;
    }

    public void setDisableText(boolean disableText) {
        this.disableText = disableText;
    }

    @Override
    public final void drawArrows(Canvas canvas) {
        // Unlike the base drawer, this shows both arrows in every drag mode.
        if (disableArrows) return;
        leftArrow.draw(canvas);
        rightArrow.draw(canvas);
    }

    /**
     * With 1 digit: divisor 10^5, scale 10 and threshold 0.01; with 2 digits: 10^4, 100 and 0.001.
     */
    public void setDecimalDigit(int digit) {
        this.decimalDigit = digit;
        // 时长换算的除数
        this.timeDivisor = (float) Math.pow(10, (6 - decimalDigit));
        this.displayScale = (float) Math.pow(10, decimalDigit);
        // 默认检测 decimalDigit + 1 , 以便保留一位小数的逻辑
        this.textRefreshThreshold = (float) Math.pow(0.1, (decimalDigit + 1));
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        // Disabling text also skips the background fill below, leaving just the base frame.
        if (disableText) {
            return;
        }
        final Paint paint = strokePaint;
        paint.setXfermode(null);
        paint.setColor(Color.TRANSPARENT);

        RectF innerRect = this.innerRect;

        // 裁剪范围以外的区域填充背景颜色
        if (trimBackgroundColor != 0xFFFFFFFF) {
            Paint backgroundPaint = this.backgroundPaint;
            backgroundPaint.setColor(trimBackgroundColor);
            View view = this.view;
            RectF debugRect2 = new RectF(0, 0, innerRect.left, view.getHeight());
            canvas.drawRect(debugRect2, backgroundPaint);

            RectF debugRect3 = new RectF(innerRect.right, 0, view.getWidth(), view.getHeight());
            canvas.drawRect(debugRect3, backgroundPaint);
        }

        // 绘制预览片段区域
        float canvasLeft = Math.max(-getInnerPaddingHorizontal(),innerRect.left + getInnerPaddingHorizontal());
        float canvasRight = Math.min(innerRect.right - getInnerPaddingHorizontal(), screenWidth + getInnerPaddingHorizontal());
        float innerRadius = innerCornerRadius;
        canvas.drawRoundRect(canvasLeft, innerRect.top, canvasRight, innerRect.bottom, innerRadius, innerRadius, paint);

        if (shouldDrawDurationText) {
            // Uses the width measured on an earlier draw (0 before any), and requires the frame to
            // reach at least one text width plus padding into the view from each side; the
            // baseline below centres the font's top-to-bottom box on innerRect.
            if (innerRect.width() > textWidth
                    && (innerRect.left <= view.getWidth() - textPadding - textWidth
                    && innerRect.right >= textPadding + textLeftMargin + textWidth)
                    ) {
                // 确保文本显示不会溢出界面
                final float textY = innerRect.centerY() - fontMetrics.top / 2 - fontMetrics.bottom / 2;
                if (itemSlice != null) {
                    // 获取时间转换为显示的文本
                    long originalDurationUs = sliceTimeRange != null ? Math.round(sliceTimeRange.getDurationUs() / itemSlice.getAverageSpeed()) : itemSlice.getDurationUs();

                    // A time range, when set, is divided by the slice's average speed; otherwise
                    // the slice's own duration is used. With one digit, 2,345,678 us / 100000
                    // rounds to 23 and is shown as 2.3s.
                    final float sliceDuration = (Math.round(originalDurationUs / timeDivisor)) / displayScale;
                    float difference = sliceDuration - this.displayedDuration;
                    // The threshold is one tenth of the display step, so any visible change
                    // triggers a refresh, while frames that repeat the same value skip formatting
                    // and measuring.
                    if (Math.abs(difference) >= textRefreshThreshold) {
                        this.displayedDuration = sliceDuration;
                        this.durationText = String.format(Locale.getDefault(), "%." + decimalDigit + "fs", displayedDuration);
                        this.textWidth = textPaint.measureText(durationText);
                    }
                }

                if (durationText != null) {
                    final float bgRight = textWidth / 2.f + textPadding + textLeftMargin;
                    // textX is the label's centre because of Align.CENTER. It is clamped between
                    // bgRight and the right edge minus padding: width 1080, text 60, padding 14
                    // and no margin give 44..1036, so a frame centred at -200 puts the label at
                    // 44.
                    float textX = Math.min(view.getWidth() - textWidth / 2.f - textPadding, Math.max(innerRect.centerX(), bgRight));
                    canvas.drawText(durationText, textX, textY, textPaint);
                }
            }
        }
    }
}
