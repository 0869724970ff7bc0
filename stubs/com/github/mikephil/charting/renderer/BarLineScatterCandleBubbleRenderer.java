// Stand-in for MPAndroidChart (not served): a data renderer that knows which entries of a data set to
// draw (XBounds: first index, last index and their distance).
package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class BarLineScatterCandleBubbleRenderer extends DataRenderer {
    protected XBounds mXBounds = new XBounds();

    public BarLineScatterCandleBubbleRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
    }

    public class XBounds {
        /** Index of the first entry to draw. */
        public int min;
        /** Index of the last entry to draw. */
        public int max;
        /** max - min. */
        public int range;

        /** The whole data set, shortened by the animator's x phase. */
        public void set(LineDataProvider chart, ILineDataSet dataSet) {
            int last = Math.max(0, dataSet.getEntryCount() - 1);
            min = 0;
            max = (int) (last * Math.max(0f, Math.min(mAnimator.getPhaseX(), 1f)));
            range = max - min;
        }
    }
}
