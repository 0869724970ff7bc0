/*
 * Draws a translucent black layer (alpha 153 of 255, about 60%) over the whole view, with a
 * rounded-rectangle hole. The caller sets the hole's position, size and corner radius in pixels,
 * and the getters report them back. The setters do not redraw the view, so a new frame appears on
 * the next draw.
 */
package com.veldavan.face.ocr.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The take-photo page's mask: a dim layer with a clear rounded frame where the card goes.
 */
public class RectMaskView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float rectLeft, rectTop, rectWidth, rectHeight, roundCx;

    public RectMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.argb(153, 0, 0, 0));
    }

    public float getRectLeft() {
        return rectLeft;
    }

    public float getRectTop() {
        return rectTop;
    }

    public float getRectWidth() {
        return rectWidth;
    }

    public float getRectHeigth() {
        return rectHeight;
    }

    public void setRectLeft(int left) {
        rectLeft = left;
    }

    public void setRectTop(int top) {
        rectTop = top;
    }

    public void setRectWidth(int width) {
        rectWidth = width;
    }

    public void setRectHeight(int height) {
        rectHeight = height;
    }

    public void setRectRoundCx(int radius) {
        roundCx = radius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is reused across draws, so it is reset first; otherwise the shapes would pile
        // up with every frame.
        path.reset();
        // With the EVEN_ODD fill, the area inside both the full rectangle and the rounded one
        // counts as outside, so the card frame stays clear.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        // The frame spans rectLeft to rectLeft+rectWidth horizontally; for example, left 40 and
        // width 600 give x from 40 to 640.
        path.addRoundRect(new RectF(rectLeft, rectTop, rectLeft + rectWidth, rectTop + rectHeight), roundCx, roundCx, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }
}
