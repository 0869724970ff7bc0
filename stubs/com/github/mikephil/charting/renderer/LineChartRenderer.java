// Stand-in for MPAndroidChart's LineChartRenderer (not served): draws each visible line data set as a
// straight, stepped or smoothed line, with its fill (drawable clipped under the line, or colour), circles
// at the points and the values above them, as the data set says.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChartRenderer extends BarLineScatterCandleBubbleRenderer {
    protected LineDataProvider mChart;
    private final Path linePath = new Path();
    private final Path fillPath = new Path();

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mValuePaint.setColor(Color.rgb(63, 63, 63));
        mValuePaint.setTextSize(9f * android.content.res.Resources.getSystem().getDisplayMetrics().scaledDensity);
    }

    @Override
    public void drawData(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) {
            return;
        }
        for (ILineDataSet set : data.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) {
                drawDataSet(c, set);
            }
        }
    }

    protected void drawDataSet(Canvas c, ILineDataSet dataSet) {
        mXBounds.set(mChart, dataSet);
        // Both smooth modes draw the same curve, with control points at each segment's middle x;
        // the library does this only for HORIZONTAL_BEZIER and bends CUBIC_BEZIER by the set's
        // cubic intensity.
        if (dataSet.getMode() == LineDataSet.Mode.CUBIC_BEZIER || dataSet.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
            drawCubicBezier(c, dataSet);
        } else {
            drawLinear(c, dataSet);
        }
    }

    /** The points to draw, in pixels (x, y pairs), y scaled by the animator's phase. */
    private float[] pixels(ILineDataSet dataSet) {
        mXBounds.set(mChart, dataSet);
        float phaseY = mAnimator.getPhaseY();
        int count = mXBounds.range + 1;
        float[] points = new float[count * 2];
        for (int i = 0; i < count; i++) {
            Entry e = dataSet.getEntryForIndex(mXBounds.min + i);
            points[i * 2] = e.getX();
            points[i * 2 + 1] = e.getY() * phaseY;
        }
        mChart.getTransformer(dataSet.getAxisDependency()).pointValuesToPixel(points);
        return points;
    }

    protected void drawLinear(Canvas c, ILineDataSet dataSet) {
        float[] points = pixels(dataSet);
        boolean stepped = dataSet.getMode() == LineDataSet.Mode.STEPPED;
        linePath.reset();
        linePath.moveTo(points[0], points[1]);
        for (int i = 2; i < points.length; i += 2) {
            if (stepped) {
                linePath.lineTo(points[i], points[i - 1]);
            }
            linePath.lineTo(points[i], points[i + 1]);
        }
        finish(c, dataSet, points);
    }

    protected void drawCubicBezier(Canvas c, ILineDataSet dataSet) {
        float[] points = pixels(dataSet);
        linePath.reset();
        linePath.moveTo(points[0], points[1]);
        for (int i = 2; i < points.length; i += 2) {
            float midX = (points[i - 2] + points[i]) / 2f;
            linePath.cubicTo(midX, points[i - 1], midX, points[i + 1], points[i], points[i + 1]);
        }
        finish(c, dataSet, points);
    }

    private void finish(Canvas c, ILineDataSet dataSet, float[] points) {
        RectF content = mViewPortHandler.getContentRect();
        if (dataSet.isDrawFilledEnabled() && points.length >= 4) {
            fillPath.set(linePath);
            // The fill always closes along the content's bottom edge; the library closes it at the
            // height its fill formatter gives.
            fillPath.lineTo(points[points.length - 2], content.bottom);
            fillPath.lineTo(points[0], content.bottom);
            fillPath.close();
            Drawable drawable = dataSet.getFillDrawable();
            if (drawable != null) {
                int save = c.save();
                c.clipPath(fillPath);
                drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                drawable.draw(c);
                c.restoreToCount(save);
            } else {
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(dataSet.getFillColor());
                mRenderPaint.setAlpha(dataSet.getFillAlpha());
                c.drawPath(fillPath, mRenderPaint);
            }
        }
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setColor(dataSet.getColor());
        mRenderPaint.setStrokeWidth(dataSet.getLineWidth());
        c.drawPath(linePath, mRenderPaint);
        if (dataSet.isDrawCirclesEnabled()) {
            // Circles keep the line colour and get no hole, unlike the library's circle colours
            // and holes.
            mRenderPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < points.length; i += 2) {
                c.drawCircle(points[i], points[i + 1], dataSet.getCircleRadius(), mRenderPaint);
            }
        }
        if (dataSet.isDrawValuesEnabled()) {
            for (int i = 0; i < points.length; i += 2) {
                Entry e = dataSet.getEntryForIndex(mXBounds.min + i / 2);
                // Values are plain String.valueOf text 1.75 radii above the point, even with
                // circles off; the library formats them through a value formatter and halves that
                // offset when circles are off.
                c.drawText(String.valueOf(e.getY()), points[i], points[i + 1] - dataSet.getCircleRadius() * 1.75f, mValuePaint);
            }
        }
    }
}
