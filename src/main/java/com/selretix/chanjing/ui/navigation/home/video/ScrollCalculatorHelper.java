/*
 * Decides whether a list video player should start when a posted PlayRunnable runs, using one of
 * two visibility tests chosen by horizontalScroll. For horizontal lists the player must be fully
 * inside its local visible rect. For vertical lists the player's on-screen centre must lie within
 * areaTop to areaBottom inclusive. When the test passes, a paused player is resumed and a player
 * in any other state starts playback afresh. PlayRunnable is an inner class, so it reads the flag
 * and bounds from its helper at the moment it runs.
 */
package com.selretix.chanjing.ui.navigation.home.video;

import android.graphics.Rect;
import android.os.Handler;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import timber.log.Timber;

public class ScrollCalculatorHelper {
    /**
     * Screen y coordinates in pixels; both bounds are inclusive in the vertical check.
     */
    public final int areaTop;
    public final int areaBottom;
    public boolean horizontalScroll = false;
    public ScrollCalculatorHelper.OnItemVisibilityChangeListener visibilityListener;

    private Handler mHandler = new Handler();


    public ScrollCalculatorHelper(final int firstVisibleItem, final int areaBoundsTop, final int areaBoundsBottom) {
        areaTop = areaBoundsTop;
        areaBottom = areaBoundsBottom;
    }

    public void setHorizontalScroll(boolean horizontalScroll) {
        this.horizontalScroll = horizontalScroll;
    }

    public void setOnItemVisibilityChangeListener(OnItemVisibilityChangeListener visibilityListener) {
        this.visibilityListener = visibilityListener;
    }

    public void setViewInCenterArea(boolean inCenterArea) {
    }

    public class PlayRunnable implements Runnable {
        public final GSYBaseVideoPlayer player;
        
        public PlayRunnable(GSYBaseVideoPlayer player) {
            this.player = player;
        }
        
        @Override
        public final void run() {
            if (player != null) {
                boolean shouldPlay = false;
                
                // The flag is read when the runnable runs, not when it is created.
                if (horizontalScroll) {
                    // 水平滚动：仅检查item是否完全显示在RecyclerView可视范围内
                    View recyclerView;
                    try {
                        // Assumes the player sits two levels below the list view. A missing parent
                        // or a parent that is not a View throws here and abandons the run.
                        recyclerView = (View) player.getParent().getParent();
                    } catch (Exception e) {
                        // 忽略异常
                        return;
                    }
                    if (recyclerView == null) {
                        return;
                    }
                    // 获取RecyclerView的屏幕位置
                    int[] recyclerViewLocation = new int[2];
                    recyclerView.getLocationOnScreen(recyclerViewLocation);
                    
                    // 获取item在RecyclerView中的可见区域
                    Rect itemVisibleRect = new Rect();
                    player.getLocalVisibleRect(itemVisibleRect);
                    
                    // 获取item的完整尺寸
                    int itemWidth = player.getWidth();
                    int itemHeight = player.getHeight();
                    
                    // 检查item是否完全在RecyclerView的可视范围内
                    boolean isFullyVisible = itemVisibleRect.width() >= itemWidth && 
                                            itemVisibleRect.height() >= itemHeight;
                    
                    if (isFullyVisible) {
                        shouldPlay = true;
                        Timber.d("ScrollCalculatorHelper: PlayRunnable - RecyclerView在屏幕中间且item完全可见");
                    } else {
                        Timber.d("ScrollCalculatorHelper: PlayRunnable - 视频不在播放区域内，不播放");
                    }
                } else {
                    // 垂直滚动：检查item是否在可视区域和播放适宜区域内
                    int y;
                    try {
                        int[] location = new int[2];
                        player.getLocationOnScreen(location);
                        // Example: a top edge at y 500 with height 400 gives a centre of 700,
                        // which plays if the area spans 300 to 900.
                        y = location[1] + player.getHeight() / 2; // item中心点的Y坐标
                    } catch (Exception e) {
                        // 忽略异常
                        return;
                    }
                    
                    // 检查item是否在可视区域和播放适宜区域内
                    if (y >= areaTop && y <= areaBottom) {
                        shouldPlay = true;
                    } else {
                        Timber.d("ScrollCalculatorHelper: PlayRunnable - 视频不在播放区域内，不播放");
                    }
                }
                
                if (shouldPlay) {
                    Timber.d("ScrollCalculatorHelper: PlayRunnable - 开始播放逻辑");
                    
                    player.getContext();
                    // 检查播放状态，如果是暂停状态则恢复，否则开始新播放
                    if (player.getCurrentPlayer().getCurrentState() == com.shuyu.gsyvideoplayer.video.base.GSYVideoView.CURRENT_STATE_PAUSE) {
                        // 恢复播放
                        player.onVideoResume();
                    } else {
                        // 开始新播放
                        player.startPlayLogic();
                    }
                }
            }
        }
    }

    public interface OnItemVisibilityChangeListener {
    }
}
