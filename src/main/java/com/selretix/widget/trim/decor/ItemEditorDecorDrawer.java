/*
 * Holds the trim frame's geometry and drawables and paints them for the current lock state and
 * drag mode. The view fills the public fields and rectangles, then calls draw from onDraw. A
 * locked item or a middle drag (mode 2) gets only a rounded outline clipped to contentRect. Modes
 * -1, 1 and 3 get a dimming fill outside the item, a tinted frame built as a path with a hole, and
 * arrows, while mode 4 draws nothing.
 */
package com.selretix.widget.trim.decor;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import java.util.List;

public class ItemEditorDecorDrawer {
    // -1 未拖动, 1 左拖动, 2 中间拖动, 3 右拖动, 4 剪辑过短、待滑动时决定方向
    public int dragMode;
    public Drawable leftArrow;
    public Drawable rightArrow;
    public int arrowWidth;
    public int arrowHeight;

    public Drawable leftTopCornerDrawable;
    public Drawable leftBottomCornerDrawable;
    public Drawable rightTopCornerDrawable;
    public Drawable rightBottomCornerDrawable;

    public List keyframePositions;

    public float strokeWidth;
    public float innerCornerRadius;

    public int innerPaddingHorizontal;
    public int innerVerticalInset;
    public int tintColor;

    // 屏幕宽度
    public int screenWidth;
    /**
     * When true and a handle is being dragged, only that handle is drawn instead of the whole
     * frame.
     */
    public boolean onlyShowArrowWhenDragging = true;

    public final Paint strokePaint;
    public float cornerRadius;
    public final Path path = new Path();
    public final Paint fillPaint = new Paint();
    /**
     * Corner radii stored as x,y pairs in the order Path.addRoundRect expects (top-left,
     * top-right, bottom-right, bottom-left), reused on each draw.
     */
    public final float[] cornerRadii = new float[8];
    // 是否上锁
    public boolean locked = false;
    // 视频轨道背景矩形
    public final RectF outerRect = new RectF();
    // 边框矩形区域
    public final RectF strokeRect = new RectF();
    // 视频裁剪显示的区域
    public final RectF innerRect = new RectF();

    public final RectF contentRect = new RectF();

    public ItemEditorDecorDrawer() {
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // 设置背景被裁减区域填充颜色
        fillPaint.setColor(Color.parseColor("#B3111317"));
        fillPaint.setStyle(Paint.Style.FILL);
    }

    public void setTintColor(int tintColor) {
        this.tintColor = tintColor;
    }

    public void setOnMaskEdit(boolean isMaskMode) { }
    public void setOnlyShowArrowWhenDragging(boolean onlyShowArrowWhenDragging) {
        this.onlyShowArrowWhenDragging = onlyShowArrowWhenDragging;
    }

    public void setActiveKeyframePosition(int position) {
    }

    public void setHasSetupCurveKeyframePositions(List<Integer> keyframePositions) {
        this.keyframePositions = keyframePositions;
    }

    public Paint getPaint() {
        return strokePaint;
    }

    public RectF getInnerRect() {
        return innerRect;
    }

    public RectF getOuterRect() {
        return outerRect;
    }

    public int getInnerPaddingHorizontal() {
        return innerPaddingHorizontal;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setDragMode(int dragMode) {
        this.dragMode = dragMode;
    }

    public int getDragMode() {
        return dragMode;
    }
    public List<Rect> getKeyframeBounds() {
        return null;
    }

    public void draw(Canvas canvas) {
        Paint paint = strokePaint;
        paint.setXfermode(null);
        // Locked is checked first, so a locked item shows only its outline whatever the drag mode.
        if (locked) {
            float radius = cornerRadius;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(tintColor);

            canvas.clipRect(contentRect);
            canvas.drawRoundRect(strokeRect, radius, radius, paint);

            return;
        }

        if (dragMode == 2) {
            // 中间拖动时只绘制边框
            float radius = cornerRadius;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(tintColor);

            canvas.clipRect(contentRect);
            canvas.drawRoundRect(strokeRect, radius, radius, paint);

            return;
        }

        // Mode 4 and any other value stop here, so nothing is drawn until onScroll settles the
        // side.
        if (dragMode != -1 && dragMode != 1 && dragMode != 3) {
            return;
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(tintColor);
        final Path path = this.path;
        path.reset();

        float clipLeft = -getInnerPaddingHorizontal();
        // Clamps the frame to one handle width beyond each screen edge: with outer.left at -500
        // and handle width 20, the path starts at -20.
        float canvasLeft = Math.max(clipLeft, outerRect.left);
        float canvasRight = Math.min(screenWidth + getInnerPaddingHorizontal(), outerRect.right);

        float strokeWidth = 10;
        // Dims from x = 0 to the frame's left edge and from its right edge to the screen width,
        // each overlapping the frame by 10 px so the dimming reaches under its rounded corners.
        RectF debugRect = new RectF(0, 0, canvasLeft + strokeWidth, outerRect.bottom);
        canvas.drawRect(debugRect, fillPaint);

        RectF debugRect2 = new RectF(canvasRight - strokeWidth, 0, screenWidth, outerRect.bottom);
        canvas.drawRect(debugRect2, fillPaint);

        float canvasTop = outerRect.top;
        float canvasBottom = outerRect.bottom;

        float radius = cornerRadius;
        // The outer shape is wound clockwise and each cut-out counter-clockwise; under the default
        // winding fill rule the opposite directions cancel, leaving a hole.
        path.addRoundRect(canvasLeft, canvasTop, canvasRight, canvasBottom, radius, radius, Path.Direction.CW);

        // In idle mode, or when handles always show, the hole is innerRect narrowed by one handle
        // width on each side, leaving two handles joined by top and bottom bars.
        if (onlyShowArrowWhenDragging && dragMode != -1) {
            switch (dragMode) {
                case 1:
                    // Left drag: the hole covers everything right of the left handle at full
                    // height, leaving only that handle; its corners are square on the handle side
                    // and rounded on the far side to match the outer shape.
                    setCornerRadii(0, 0, radius, radius, radius, radius, 0, 0);
                    path.addRoundRect(outerRect.left + innerPaddingHorizontal, outerRect.top, outerRect.right, outerRect.bottom, cornerRadii, Path.Direction.CCW);
                    break;
                case 3:
                    // Right drag mirrors this and leaves only the right handle.
                    setCornerRadii(radius, radius, 0, 0, 0, 0, radius, radius);
                    path.addRoundRect(outerRect.left, outerRect.top, outerRect.right - innerPaddingHorizontal, outerRect.bottom, cornerRadii, Path.Direction.CCW);
                    break;
            }
        } else {
            // 在这里, 绘制内部进度显示矩形框
            path.addRoundRect(canvasLeft + innerPaddingHorizontal, innerRect.top, canvasRight - innerPaddingHorizontal, innerRect.bottom, innerCornerRadius, innerCornerRadius, Path.Direction.CCW);
        }

        canvas.save();
        canvas.clipRect(contentRect);
        canvas.restore();

        canvas.drawPath(path, strokePaint);

        // Arrows come last so they sit on top of the tinted path.
        drawArrows(canvas);
    }

    /**
     * Idle mode draws both arrows, a left drag only the left one, and a right drag only the right
     * one.
     */
    public void drawArrows(Canvas canvas) {
        // 右拖动时不画左箭头, 左拖动时不画右箭头
        if (dragMode != 3) leftArrow.draw(canvas);
        if (dragMode != 1) rightArrow.draw(canvas);
    }

    public final void setCornerRadii(float topLeft, float topLeftY, float topRight, float topRightY, float bottomRight, float bottomRightY, float bottomLeft, float bottomLeftY) {
        float[] cornerRadii = this.cornerRadii;
        cornerRadii[0] = topLeft;
        cornerRadii[1] = topLeftY;
        cornerRadii[2] = topRight;
        cornerRadii[3] = topRightY;
        cornerRadii[4] = bottomRight;
        cornerRadii[5] = bottomRightY;
        cornerRadii[6] = bottomLeft;
        cornerRadii[7] = bottomLeftY;
    }
}
