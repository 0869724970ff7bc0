/*
 * Draws an edit frame around one item on a track and turns touches on it into trim or move drags.
 * The constructor reads styled attributes into a drawer that comes from the overridable
 * createDrawer. layoutRects places the drawer's rectangles and arrows from the item's content
 * edges, and onDraw hands the drawer the canvas. Touches pass through a gesture detector: onDown
 * picks a drag mode from where the finger lands, onScroll settles an undecided mode and feeds
 * per-event steps to the adsorption tool, and onTouchEvent clears the mode on up or cancel.
 */
package com.selretix.widget.trim.decor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

import com.selretix.widget.R;
import com.selretix.widget.trim.data.Draggable;
import com.selretix.widget.trim.data.VideoSlice;
import com.selretix.widget.trim.utils.DragAdsorptionTool;

import java.util.List;

public class ItemEditDecorView<T extends Draggable> extends View {
    public float pixelsPerSecond;
    public DragListener dragListener;
    /**
     * Holds the rectangles that both drawing and onDown's hit testing read, so the touch zones
     * follow what is drawn.
     */
    public final ItemEditorDecorDrawer drawer;
    // -1 未拖动, 1 左拖动, 2 中间拖动, 3 右拖动, 4 剪辑过短、待滑动时决定方向
    public int dragMode = -1;

    /**
     * When false, onDown returns false, so the view declines the whole gesture and no drag mode is
     * set.
     */
    public boolean dragEnabled = true; // 默认开启拖动
    /**
     * When false, a touch in the middle zone declines the gesture instead of entering mode 2,
     * while edge drags still work.
     */
    public boolean centerDragEnabled = true;

    public T itemData;
    public ClickListener clickListener;
    /**
     * Optional; without it onScroll still settles the drag mode but sends no steps.
     */
    public DragAdsorptionTool dragAdsorptionTool;
    public int trackType; // 轨道类型

    public static class SimpleDragListener<T extends Draggable> implements DragListener<T> {}
    public interface DragListener<T extends Draggable> {}
    public interface ClickListener<T extends Draggable> {}

    /**
     * Field initializers run after super() and before the constructor body, so getContext() is
     * already valid here and the detector exists when the constructor turns long press off.
     */
    public final GestureDetectorCompat gestureDetector = new GestureDetectorCompat(getContext(), new GestureDetector.SimpleOnGestureListener() {
        // Cumulative offset at the previous onScroll; subtracting it turns cumulative offsets into
        // per-event steps.
        public float lastDeltaX;

        @Override
        public final boolean onDown(MotionEvent e) {
            if (!dragEnabled) {
                return false;
            }

            float x = e.getX();

            // 如果超出左、右边屏幕很多,直接忽略
            if (x > drawer.getOuterRect().right + drawer.getInnerPaddingHorizontal() * 2) {
                // Touches more than two handle widths (innerPaddingHorizontal) beyond the frame's
                // left or right edge are declined.
                return false;
            }

            if (x < drawer.getOuterRect().left - drawer.getInnerPaddingHorizontal() * 2) {
                return false;
            }

            // Zones are tested in the order undecided, right, left, middle. With handle width 20
            // and innerRect from 100 to 400, x = 390 is past both 360 and the centre 250, so mode
            // 3; x = 130 is below 140, so mode 1; x = 250 lies between 120 and 380, so mode 2.
            // Because the right test comes first and needs x past the centre, a narrow frame is
            // split at its centre.
            boolean handled = false;
            // When the content between the handles is narrower than one handle width, the side to
            // trim is left to onScroll, which picks it from the drag direction; the drawer draws
            // nothing meanwhile.
            if (getContentWidth() < drawer.getInnerPaddingHorizontal()) {
                // 当剪辑内容太短时
                // 等到滑动时再决定拖动左边还是右边
                setDragMode(4);
                handled = true;
            } else if (x > drawer.getInnerRect().right - drawer.getInnerPaddingHorizontal() * 2 && x > drawer.getInnerRect().centerX()) {
                // 右拖动
                setDragMode(3);
                handled = true;
            } else if (x < drawer.getInnerRect().left + drawer.getInnerPaddingHorizontal() * 2) {
                // 左拖动
                setDragMode(1);
                handled = true;
            } else if (x > drawer.getInnerRect().left + drawer.getInnerPaddingHorizontal() && x < drawer.getInnerRect().right - drawer.getInnerPaddingHorizontal()) {
                // 中间拖动
                if (!centerDragEnabled) return false;
                setDragMode(2);
                handled = true;
            }
            // Resets the step baseline so the first onScroll of this gesture sends its full
            // offset.
            lastDeltaX = 0;
            // Returning false from onDown makes onTouchEvent return false for ACTION_DOWN, so
            // Android delivers the rest of that gesture elsewhere.
            return handled;
        }

        @Override
        public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (dragListener == null || itemData == null || e1 == null || e2 == null) {
                return super.onScroll(e1, e2, distanceX, distanceY);
            }

            // Raw screen x keeps the offset correct even if the view moves during the drag; it is
            // cumulative since the down event.
            float dragDelta = e2.getRawX() - e1.getRawX();

            // Mode 4 is settled on the first scroll: a rightward offset trims the right edge (3),
            // and a zero or leftward one trims the left (1).
            if (dragMode == 4) {
                // 当处于不可调时, 判断是否滑动到靠左边还是靠右边
                if (dragDelta > 0) {
                    setDragMode(3);
                } else {
                    setDragMode(1);
                }
            }

            // Steps are changes since the last event: cumulative offsets of 12 then 20 send steps
            // of 12 and 8.
            if (dragAdsorptionTool != null) {
                // 拖动吸附
                if (itemData instanceof VideoSlice) {
                    dragAdsorptionTool.adsorb(((VideoSlice) itemData).getStartTimeUs(),
                            ((VideoSlice) itemData).getEndTimeUs(),
                            dragMode,
                            (dragDelta - lastDeltaX),
                            trackType);
                } else {
                    dragAdsorptionTool.adsorb(itemData.getStartTimeUs(),itemData.getEndTimeUs(), dragMode,
                            (dragDelta - lastDeltaX), trackType);
                }
            }
            lastDeltaX = dragDelta;
            return false;
        }
    });

    public ItemEditDecorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemEditDecorView(Context context) {
        this(context, null);
    }

    public ItemEditDecorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        drawer = createDrawer();
        drawer.setDragMode(dragMode);
        // 关闭长按回调事件
        gestureDetector.setIsLongpressEnabled(false);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.imageViewIds,defStyleAttr,defStyleAttr);
        // 箭头资源
        Drawable leftArrowDrawable = ta.getDrawable(R.styleable.imageViewIds_iv_clip_leftArrow);
        // Arrow drawables get a fallback because layoutRects and the drawer call setBounds and
        // draw on them with no null check.
        if (leftArrowDrawable == null) {
            leftArrowDrawable = context.getDrawable(R.drawable.ic_clip_left_arrow);
        }
        Drawable rightArrowDrawable = ta.getDrawable(R.styleable.imageViewIds_iv_clip_rightArrow);
        if (rightArrowDrawable == null) {
            rightArrowDrawable = context.getDrawable(R.drawable.ic_clip_right_arrow);
        }
        // 四个角落的资源
        Drawable leftTopCornerDrawable = ta.getDrawable(R.styleable.imageViewIds_iv_clip_leftTopCorner);
        Drawable leftBottomCornerDrawable = ta.getDrawable(R.styleable.imageViewIds_iv_clip_leftBottomCorner);
        Drawable rightTopCornerDrawable = ta.getDrawable(R.styleable.imageViewIds_iv_clip_rightTopCorner);
        Drawable rightBottomCornerDrawable = ta.getDrawable(R.styleable.imageViewIds_iv_clip_rightBottomCorner);
        // 箭头大小
        int arrowWidth = ta.getDimensionPixelOffset(R.styleable.imageViewIds_iv_clip_arrowsWidth, getResources().getDimensionPixelSize(R.dimen.clip_default_arrowsWidth));
        int arrowHeight = ta.getDimensionPixelOffset(R.styleable.imageViewIds_iv_clip_arrowsHeight, getResources().getDimensionPixelSize(R.dimen.clip_default_arrowsHeight));

        // 角落资源尺寸
        int leftTopCornerWidth = ta.getDimensionPixelOffset(R.styleable.imageViewIds_iv_clip_leftTopCornerSizeWidth, getResources().getDimensionPixelSize(R.dimen.clip_item_corner_drawable_width));
        int leftTopCornerHeight = ta.getDimensionPixelOffset(R.styleable.imageViewIds_iv_clip_leftTopCornerSizeHeight, getResources().getDimensionPixelSize(R.dimen.clip_item_corner_drawable_height));

        int cornerRadius = ta.getDimensionPixelOffset(R.styleable.imageViewIds_iv_clip_cornerRadius, getResources().getDimensionPixelSize(R.dimen.clip_default_cornerRadius));
        float strokeWidth = ta.getDimensionPixelOffset(R.styleable.imageViewIds_iv_clip_strokeWidth, getResources().getDimensionPixelSize(R.dimen.clip_default_strokeWidth));
        int innerCornerRadiusTop = ta.getDimensionPixelOffset(R.styleable.imageViewIds_iv_clip_innerCornerRadius, getResources().getDimensionPixelSize(R.dimen.clip_default_innerCornerRadius));
        int innerPaddingHorizontal = ta.getDimensionPixelOffset(R.styleable.imageViewIds_iv_clip_innerPaddingHorizontal, getResources().getDimensionPixelSize(R.dimen.clip_default_innerPaddingHorizontal));
        int innerVerticalPadding = ta.getDimensionPixelOffset(R.styleable.imageViewIds_iv_clip_innerVerticalPadding, getResources().getDimensionPixelSize(R.dimen.clip_default_innerVerticalPadding));
        int tintColor = ta.getColor(R.styleable.imageViewIds_iv_clip_tintColor, context.getColor(R.color.clip_default_tintColor));
        // Full display width, which the drawer uses to clamp shapes that extend past the screen.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;

        drawer.leftArrow = leftArrowDrawable;
        drawer.rightArrow = rightArrowDrawable;
        drawer.arrowWidth = arrowWidth;
        drawer.arrowHeight = arrowHeight;

        // Corner drawables have no fallback and stay null when the attributes omit them.
        drawer.leftTopCornerDrawable = leftTopCornerDrawable;
        drawer.leftBottomCornerDrawable = leftBottomCornerDrawable;
        drawer.rightTopCornerDrawable = rightTopCornerDrawable;
        drawer.rightBottomCornerDrawable = rightBottomCornerDrawable;

        drawer.cornerRadius = cornerRadius;
        drawer.strokeWidth = strokeWidth;

        drawer.innerCornerRadius = innerCornerRadiusTop;
        drawer.innerPaddingHorizontal = innerPaddingHorizontal;
        drawer.innerVerticalInset = innerVerticalPadding;
        drawer.tintColor = tintColor;

        drawer.screenWidth = screenWidth;
        ta.recycle();
        setLayerType(LAYER_TYPE_HARDWARE, drawer.getPaint());
    }

    /**
     * Called from the base constructor before any subclass constructor body runs, so an override
     * must not rely on fields that the subclass sets in its constructor.
     */
    public ItemEditorDecorDrawer createDrawer() {
        return new ItemEditorDecorDrawer();
    }

    /**
     * Arguments are the content's left and right x, and the frame grows outward by one handle
     * width on each side. With content 100 to 400, handle width 20, stroke 4 and a 60 px height
     * without padding: outerRect 80..420, strokeRect 102,2,398,58, contentRect 100..400.
     */
    public final void layoutRects(float originContentLeft, float originContentRight) {
        final int height = getHeight();
        final float top = getPaddingTop();
        final float bottom = height - getPaddingBottom();
        final int verticalPadding = (int) (bottom - top);
        final RectF outerRect = drawer.outerRect;
        final float scrollPadding = drawer.innerPaddingHorizontal;

        outerRect.set(originContentLeft - scrollPadding, top, originContentRight + scrollPadding, bottom);

        // 边框矩形
        final float halfStrokeWidth = drawer.strokeWidth / 2.0F;
        // Inset by half the stroke so the stroke's outer edge lies on the content edge and does
        // not spill outward.
        drawer.strokeRect.set(outerRect.left + scrollPadding + halfStrokeWidth, outerRect.top + halfStrokeWidth,
                outerRect.right - scrollPadding - halfStrokeWidth, outerRect.bottom - halfStrokeWidth);

        drawer.contentRect.set(outerRect.left + scrollPadding, outerRect.top, outerRect.right - scrollPadding, outerRect.bottom);
        // innerRect其实就是绘制上下边框的位置
        final float innerVerticalInset = drawer.innerVerticalInset;
        // Spans the full outer width and only its top and bottom move in; the drawer cuts it out
        // of the frame, so the tinted bars are innerVerticalInset thick.
        drawer.innerRect.set(outerRect.left, outerRect.top + innerVerticalInset, outerRect.right, outerRect.bottom - innerVerticalInset);

        // 设置箭头资源大小和位置
        final int innerPaddingHorizontal = drawer.innerPaddingHorizontal;
        final int arrowWidth = drawer.arrowWidth;
        final int arrowHeight = drawer.arrowHeight;

        float outerLeft = outerRect.left;
        // Arrows are centred in each handle using integer division: with outer 80..420, handle 20
        // and arrow width 8, the left arrow spans 86..94 and the right spans 406..414; with height
        // 60 and arrow height 20, both span 20..40 vertically.
        int leftArrowLeft = (int) ((innerPaddingHorizontal - arrowWidth) / 2 + outerLeft);
        int leftArrowTop = (int) ((verticalPadding - arrowHeight) / 2 + top);
        int leftArrowRight = (int) (outerLeft + (innerPaddingHorizontal + arrowWidth) / 2);
        int leftArrowBottom = (int) ((arrowHeight + verticalPadding) / 2 + top);

        drawer.leftArrow.setBounds(leftArrowLeft, leftArrowTop, leftArrowRight, leftArrowBottom);

        float outerRight = outerRect.right;
        int rightArrowLeft = (int) (outerRight - (innerPaddingHorizontal - arrowWidth) / 2F - arrowWidth);
        int rightArrowTop = (int) ((verticalPadding - arrowHeight) / 2 + top);
        int rightArrowRight = (int) (outerRight - (innerPaddingHorizontal - arrowWidth) / 2);
        int rightArrowBottom = (int) ((verticalPadding + arrowHeight) / 2 + top);

        drawer.rightArrow.setBounds(rightArrowLeft, rightArrowTop, rightArrowRight, rightArrowBottom);

        invalidate();
    }

    public float getContentLeft() {
        return drawer.getOuterRect().left + drawer.getInnerPaddingHorizontal();
    }

    public float getContentRight() {
        return drawer.getOuterRect().right - drawer.getInnerPaddingHorizontal();
    }

    /**
     * Negative before the first layout; onDown compares it with one handle width to detect the
     * undecided case.
     */
    public float getContentWidth() {
        return drawer.getOuterRect().width() - drawer.getInnerPaddingHorizontal() * 2;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawer.draw(canvas);
    }

    public float getPixelsPerSecond() {
        return pixelsPerSecond;
    }

    public T getItemData() {
        return itemData;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Lays out again with the current content edges, so the vertical layout follows the new
        // height while the horizontal edges stay put. Before any layoutRects call outerRect is
        // empty, which gives edges p and -p, and these lay out to an empty span again.
        layoutRects(drawer.getOuterRect().left + drawer.getInnerPaddingHorizontal(),
                drawer.getOuterRect().right - drawer.getInnerPaddingHorizontal());
    }

    public int getInnerPaddingHorizontal() {
        return drawer.getInnerPaddingHorizontal();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // The detector runs before the reset below, so it sees this event while the drag mode is
        // still set.
        boolean result = gestureDetector.onTouchEvent(event);

        final int action = event.getActionMasked();

        // Ending or cancelling the gesture returns to mode -1 so the drawer shows the idle full
        // frame; postInvalidate is needed because setDragMode does not redraw.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            setDragMode(-1);
            postInvalidate();
        }

        return result;
    }

    public void setPixelsPerSecond(float pixelsPerSecond) {
        this.pixelsPerSecond = pixelsPerSecond;
    }

    public void setDragListener(DragListener<T> dragListener) {
        this.dragListener = dragListener;
    }

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    public void setItemData(T data) {
        this.itemData = data;
    }

    public void setActiveKeyframePosition(int position) {
        drawer.setActiveKeyframePosition(position);
    }

    public void setHasSetupCurveKeyframePositions(List<Integer> keyframePositions) {
        this.drawer.setHasSetupCurveKeyframePositions(keyframePositions);
    }

    public void setLocked(boolean isLocked) {
        drawer.setLocked(isLocked);
        postInvalidate();
    }

    /**
     * Keeps the view's and the drawer's copies of dragMode equal, without redrawing.
     */
    public void setDragMode(int dragMode) {
        this.dragMode = dragMode;
        drawer.setDragMode(dragMode);
    }

    public void setOnlyShowArrowWhenDragging(boolean onlyShowArrowWhenDragging) {
        drawer.setOnlyShowArrowWhenDragging(onlyShowArrowWhenDragging);
    }

    public void setDragAdsorptionTool(DragAdsorptionTool dragAdsorptionTool) {
        this.dragAdsorptionTool = dragAdsorptionTool;
    }

    public void setTrackType(int trackType) {
        this.trackType = trackType;
    }

    public void setCenterDragEnabled(boolean centerDragEnabled) {
        this.centerDragEnabled = centerDragEnabled;
    }

    public void setClickListener(ClickListener<T> clickListener) {
        this.clickListener = clickListener;
    }
}
