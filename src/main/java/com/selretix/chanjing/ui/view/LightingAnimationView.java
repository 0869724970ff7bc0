/*
 * Fills the view with paint inside a rounded-rectangle clip and, when animated, runs a linear
 * ValueAnimator whose update listener is given this view, mk and the band width. When attributes
 * are supplied, the constructor reads colors, positions, type, repeat count, duration, radius, mk
 * and band width from them. onLayout builds the fill path and restarts the animator, onDraw clips
 * and fills, and onDetachedFromWindow stops the animator. The animator starts only from onLayout,
 * and only when the constructor has set animated.
 */
package com.selretix.chanjing.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.selretix.chanjing.R;

import unnamed.LightingGradientUpdater;

/**
 * 遮罩
 */
public class LightingAnimationView extends View {

    /**
     * 渐变色
     */
    public int[] colors = new int[]{0x00ffffff, 0xAAffffff, 0xAAffffff, 0x00ffffff};

    /**
     * 渐变范围
     */
    public float[] positions = new float[]{0.0f, 0.4f, 0.5f, 1.0f};

    /**
     * 圆角半径
     */
    public int radius = -1;

    /**
     * 高光宽度
     */
    public int mw = -1;

    /**
     * Passed unchanged to the LightingGradientUpdater whenever the animator is rebuilt; attribute
     * index 2 can override it.
     */
    public float mk = 0.45f;

    public final Paint paint = new Paint();
    public final Path lightPath = new Path();
    public final Path clipPath = new Path();

    /**
     * 默认动画执行次数(一直循环)
     */
    public int repeatCount = -1;
    public ValueAnimator animator = null;

    /**
     * 动画执行时长(毫秒)
     */
    public int duration = 1600;

    /**
     * 动画类型
     */
    public int animationType = 1;
    public static final int DEFAULT_STYLE = 0;

    public final RectF bounds = new RectF();

    /**
     * 是否处于动画执行状态
     */
    public boolean animated = false;

    public LightingAnimationView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.attrIdsFirst);
            final String co = typedArray.getString(0);
            final String po = typedArray.getString(4);
            // Custom stops replace the defaults only when both strings exist and split into the
            // same number of comma-separated entries; a count mismatch keeps the four defaults,
            // and a malformed color or number throws from parseColor or parseFloat.
            if (co != null && po != null) {
                String[] cs = co.split(",");
                String[] ps = po.split(",");
                int len = cs.length;
                if (len == ps.length) {
                    colors = new int[len];
                    positions = new float[len];
                    for (int i = 0; i < len; i++) {
                        colors[i] = Color.parseColor(cs[i]);
                        positions[i] = Float.parseFloat(ps[i]);
                    }
                }
            }

            animationType = typedArray.getInt(3, animationType);
            repeatCount = typedArray.getInt(6, repeatCount);
            // ValueAnimator.INFINITE is -1, so any other negative count, such as -5, becomes -1
            // and the sweep repeats forever.
            if (repeatCount < 0 && repeatCount != ValueAnimator.INFINITE)
                repeatCount = -1;

            duration = typedArray.getInt(1, duration);

            radius = typedArray.getDimensionPixelSize(5, radius);

            mk = typedArray.getFloat(2, mk);

            mw = typedArray.getDimensionPixelSize(7, mw);

            typedArray.recycle();

            // animated is set only here, so a view built without attributes, or with any other
            // animation type, never starts the sweep in onLayout.
            if (animationType == 1) {
                animated = true;
            }
        }
    }

    public LightingAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LightingAnimationView(Context context) {
        this(context, null);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
        // Because the reference is dropped, a re-attached view stays still until the next onLayout
        // builds a new animator.
        animator = null;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        clipPath.reset();
        if (radius < 0) {
            // The computed value is stored, so a view 40 px tall gets radius 20 and keeps it even
            // if its height changes later.
            radius = getHeight() / 2;
        }
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        canvas.clipPath(clipPath);
        canvas.drawPath(lightPath, paint);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right,
            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (animated) {
            long duration = this.duration;
            int w = getWidth();
            int h = getHeight();
            lightPath.reset();
            lightPath.moveTo(0, 0);
            lightPath.lineTo(w, 0);
            lightPath.lineTo(w, h);
            lightPath.lineTo(0, h);
            lightPath.close();

            final float mk = this.mk;
            int mw = this.mw;
            // A negative band width defaults to a third of the width and is written back to the
            // field, e.g. a 300 px wide view gives 100.
            if (mw < 0) {
                mw = this.mw = w / 3;
            }

            final float fmw = mw;

            // Every layout pass builds a new animator, so the old one is cancelled and its
            // listeners removed to stop two animators updating the view at once.
            if (animator != null) {
                animator.cancel();
                animator.removeAllUpdateListeners();
                animator.removeAllListeners();
            }
            // The range runs two band widths past each edge, e.g. -200 to 500 when w is 300 and mw
            // is 100.
            animator = ValueAnimator.ofFloat(-2 * fmw, w + 2 * fmw);
            animator.setRepeatCount(repeatCount);
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration(duration);

            animator.addUpdateListener(new LightingGradientUpdater(this, mk, fmw));
            animator.start();
        }
    }

    public float getMk() {
        return mk;
    }

    public void setMk(float mk) {
        this.mk = mk;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public int getMw() {
        return mw;
    }

    public void setMw(int mw) {
        this.mw = mw;
    }
}
