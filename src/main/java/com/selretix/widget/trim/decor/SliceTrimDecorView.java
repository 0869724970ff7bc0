/*
 * Specialises the edit frame for VideoSlice items by supplying a SliceTrimDecorDrawer and
 * forwarding slice settings to it. Setters that change what is drawn post a redraw, while
 * setSliceTimeRange and setDigitCount take effect on the next draw.
 */
package com.selretix.widget.trim.decor;

import android.content.Context;
import android.util.AttributeSet;

import com.selretix.widget.trim.data.TimeRange;
import com.selretix.widget.trim.data.VideoSlice;

public class SliceTrimDecorView extends ItemEditDecorView<VideoSlice> {
    /**
     * Assigned inside createDrawer while the base constructor runs; it has no initializer, so that
     * assignment is not overwritten when this class's fields are initialised.
     */
    public SliceTrimDecorDrawer sliceDrawer;

    @Override
    public final ItemEditorDecorDrawer createDrawer() {
        sliceDrawer = new SliceTrimDecorDrawer(this);
        return sliceDrawer;
    }

    // 设置裁剪轨道背景颜色
    public void setupTrimBackgroundColor(int color) {
        sliceDrawer.setupTrimBackgroundColor(color);
    }

    // 设置文本左侧额外边距
    public void setTextLeftExtraMargin(int margin) {
        sliceDrawer.setTextLeftExtraMargin(margin);
    }

    public SliceTrimDecorView(Context context) {
        this(context, null);
    }

    public SliceTrimDecorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SliceTrimDecorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setItemData(VideoSlice data) {
        super.setItemData(data);
        // The slice goes to both the base view, for drag adsorption, and the drawer, for the
        // duration label.
        sliceDrawer.setItemData(data);
        postInvalidate();
    }

    public void setSliceTimeRange(TimeRange sliceTimeRange) {
        this.sliceDrawer.setSliceTimeRange(sliceTimeRange);
    }

    public void setDisableArrows(boolean disableArrows) {
        this.sliceDrawer.setDisableArrows(disableArrows);
        postInvalidate();
    }

    public void setDisableText(boolean disableText) {
        this.sliceDrawer.setDisableText(disableText);
        postInvalidate();
    }

    public void setDigitCount(int digitCount) {
        this.sliceDrawer.setDecimalDigit(digitCount);
    }


    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Same relayout as the base, read through the typed drawer reference.
        layoutRects(sliceDrawer.getOuterRect().left + sliceDrawer.getInnerPaddingHorizontal(),
                sliceDrawer.getOuterRect().right - sliceDrawer.getInnerPaddingHorizontal());
    }
}
