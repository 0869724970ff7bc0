/*
 * Snaps a dragged clip edge on a timeline to nearby start or end times, then holds it there for a
 * while. Times are in microseconds, and pixelsPerSecond converts pixel offsets to time, so
 * setPixelsPerSecond must run before adsorb. Callers fill startPoints and endPoints. adsorb picks
 * which of them to test, returns a snapping offset with a haptic tick, and then returns zero until
 * the drag has gone past the snap distance.
 */
package com.selretix.widget.trim.utils;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.TreeSet;

public class DragAdsorptionTool {
    @Retention(RetentionPolicy.SOURCE)
    public @interface TrackType {
    }

    //时间轴所有值
    public final TreeSet<Long> startPoints = new TreeSet<>();

    public final TreeSet<Long> endPoints = new TreeSet<>();
    /**
     * Rebuilt on each adsorb call from startPoints, endPoints or both.
     */
    public final TreeSet<Long> candidatePoints = new TreeSet<>();//吸附候选点

    public final Vibrator vibrator;

    public final int adsorbDistance;//吸附距离:px
    public float pixelsPerSecond;//每秒钟有x px
    /**
     * True after a snap; while set, adsorb returns 0 until the drag adds up to adsorbDistance
     * pixels.
     */
    public boolean adsorbed = false;
    public float accumulatedOffset = 0;//累计偏移
    public long adsorbTimeWindow;//吸附时间窗口

    /**
     * Scratch arrays reused on every adsorb call instead of allocating; their contents are valid
     * only until the next call.
     */
    public final long[] pointPair = new long[2];
    public final long[] singlePoint = new long[1];
    public final long[] adsorbResult = new long[2];

    public DragAdsorptionTool(Context context, int adsorbDistance) {
        this.adsorbDistance = adsorbDistance;
        vibrator = VibrateUtils.getVibrator(context);
        // Puts 0 in endPoints so the timeline start is a candidate whenever end points are tested.
        endPoints.add(0L);
    }

    public void setPixelsPerSecond(float pixelsPerSecond) {
        this.pixelsPerSecond = pixelsPerSecond;
        // The snap distance as microseconds, e.g. 20 px at 100 px/s gives 20 * 1000000 / 100 =
        // 200000.
        adsorbTimeWindow = (long) (adsorbDistance * 1000000L / pixelsPerSecond);
    }

    /**
     * @param startTime     起点
     * @param endTime       终点
     * @param trackType     轨道类型：单轨，双轨等
     * @param offsetX       偏移量
     * @param modifyingType 修改的拖拽类型
     * @return 吸附后的偏移量
     */
    public final float adsorb(long startTime, long endTime, @TrackType int trackType, float offsetX, int modifyingType) {
        candidatePoints.clear();
        // 104 snaps to start points only, 101 to end points only, any other type to both.
        switch (modifyingType) {
            case 104: {
                candidatePoints.addAll(startPoints);
            }
            break;
            case 101: {
                candidatePoints.addAll(endPoints);
            }
            break;
            default: {
                candidatePoints.addAll(startPoints);
                candidatePoints.addAll(endPoints);
            }
        }

        float offsetTime = offsetX * 1000000 / pixelsPerSecond;//偏移时间
        boolean isForward = offsetX > 0;//拖动方向
        long[] pTimeArray = null;
        // Type 2 tests both edges of the clip, 3 only its end, any other type only its start.
        switch (trackType) {
            case 2: {
                pointPair[0] = startTime;
                pointPair[1] = endTime;
                pTimeArray = pointPair;
                break;
            }
            case 3: {
                singlePoint[0] = endTime;
                pTimeArray = singlePoint;
                break;
            }
            default: {
                singlePoint[0] = startTime;
                pTimeArray = singlePoint;
                break;
            }
        }
        if (!adsorbed) {
            long shortestDistance = Long.MAX_VALUE;//最短距离
            long offset = -1;//资源区偏移
            for (long pTime : pTimeArray) {
                float movedTime = pTime + offsetTime;//偏移后的点
                long[] adsorbPoint = null;
                // Candidates are walked in ascending order, and the first one inside the window on
                // the drag side is taken, e.g. start 1000000 dragged 15 px at 100 px/s moves to
                // 1150000, which is within 200000 below a candidate at 1300000.
                for (long aPoint : candidatePoints) {
                    // The shift runs before the mask, so the low 8 bits are dropped and 56 bits
                    // kept; stored values carry the time above those 8 bits.
                    aPoint = aPoint >> 8 & 0xffffffffffffffL;//去掉低8位
                    if (isForward && movedTime > aPoint - adsorbTimeWindow && movedTime < aPoint) {
                        adsorbPoint = adsorbResult;
                        adsorbPoint[0] = aPoint;
                        adsorbPoint[1] = (long) Math.abs(aPoint - movedTime);
                        break;
                    }
                    if (!isForward && (movedTime - aPoint) < adsorbTimeWindow && movedTime > aPoint) {
                        adsorbPoint = adsorbResult;
                        adsorbPoint[0] = aPoint;
                        adsorbPoint[1] = (long) Math.abs(aPoint - movedTime);
                        break;
                    }
                }

                if (adsorbPoint != null && adsorbPoint[1] < shortestDistance) {
                    shortestDistance = adsorbPoint[1];
                    // Offset is measured from the unmoved time, so the returned pixels replace
                    // offsetX rather than add to it; in the example 300000 becomes 30 px.
                    offset = (adsorbPoint[0] - pTime);
                }
            }
            if (shortestDistance != Long.MAX_VALUE) {
                float newOffsetX = offset * pixelsPerSecond / 1000000;
                adsorbed = true;
                accumulatedOffset = 0;
                if (vibrator != null) {
                    vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK));
                }
                offsetX = newOffsetX;
            }
        } else {
            // E.g. with adsorbDistance 20, moves of 8, 8 and 8 return 0, 0, then 8, and clear
            // adsorbed.
            accumulatedOffset += offsetX;
            if (Math.abs(accumulatedOffset) < adsorbDistance) {
                offsetX = 0;
            } else {
                accumulatedOffset = 0;
                adsorbed = false;
            }
        }
        return offsetX;
    }
}
