// Stand-in for ShadowLayout (com.lihang, not served): a FrameLayout that draws a rounded background with
// a soft shadow around it and keeps its children inside the shadow margin. Reads hl_cornerRadius,
// hl_shadowColor, hl_shadowLimit, hl_shadowOffsetX, hl_shadowOffsetY, hl_layoutBackground and
// hl_shadowHidden where the app's resources declare them.
package com.lihang;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float cornerRadius;
    private float shadowLimit;
    private float shadowOffsetX;
    private float shadowOffsetY;
    private int shadowColor = 0x2a000000;
    private int layoutBackground = Color.WHITE;
    private boolean shadowHidden;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shadowLimit = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        TypedArray a;
        if ((a = attr(attrs, "hl_cornerRadius")) != null) {
            cornerRadius = a.getDimension(0, cornerRadius);
            a.recycle();
        }
        if ((a = attr(attrs, "hl_shadowLimit")) != null) {
            shadowLimit = a.getDimension(0, shadowLimit);
            a.recycle();
        }
        if ((a = attr(attrs, "hl_shadowOffsetX")) != null) {
            shadowOffsetX = a.getDimension(0, 0);
            a.recycle();
        }
        if ((a = attr(attrs, "hl_shadowOffsetY")) != null) {
            shadowOffsetY = a.getDimension(0, 0);
            a.recycle();
        }
        if ((a = attr(attrs, "hl_shadowColor")) != null) {
            shadowColor = a.getColor(0, shadowColor);
            a.recycle();
        }
        if ((a = attr(attrs, "hl_layoutBackground")) != null) {
            layoutBackground = a.getColor(0, layoutBackground);
            a.recycle();
        }
        if ((a = attr(attrs, "hl_shadowHidden")) != null) {
            shadowHidden = a.getBoolean(0, false);
            a.recycle();
        }
        setWillNotDraw(false);
        if (Build.VERSION.SDK_INT < 28) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        int margin = shadowHidden ? 0 : (int) Math.ceil(shadowLimit);
        setPadding(margin + (int) Math.max(0, -shadowOffsetX), margin + (int) Math.max(0, -shadowOffsetY),
                margin + (int) Math.max(0, shadowOffsetX), margin + (int) Math.max(0, shadowOffsetY));
    }

    private TypedArray attr(AttributeSet attrs, String name) {
        if (attrs == null) {
            return null;
        }
        int id = getResources().getIdentifier(name, "attr", getContext().getPackageName());
        if (id == 0) {
            return null;
        }
        TypedArray array = getContext().obtainStyledAttributes(attrs, new int[]{id});
        if (!array.hasValue(0)) {
            array.recycle();
            return null;
        }
        return array;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        paint.setColor(layoutBackground);
        if (shadowHidden || shadowLimit <= 0) {
            paint.clearShadowLayer();
        } else {
            paint.setShadowLayer(shadowLimit, shadowOffsetX, shadowOffsetY, shadowColor);
        }
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        super.onDraw(canvas);
    }
}
