/*
 * Reports usage figures taken from the App instance. The current session length comes from its
 * lifecycleTracker, while the stored total, session count and last end time come from its
 * sharedPreferences. Millisecond values pass through formatDuration to give display strings.
 */
package com.selretix.chanjing.app.utils

import com.selretix.chanjing.app.basic.App
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 应用使用时长统计工具
 */
object AppUsageStatsUtil {

    /**
     * 获取当前会话时长（毫秒）
     */
    fun getCurrentSessionDurationMillis(): Long {

        val tracker = App.instance.lifecycleTracker

        return tracker.getCurrentSessionDuration()

    }

    /**
     * 获取当前会话时长（格式化字符串）
     */
    fun getCurrentSessionDurationFormatted(): String {

        return formatDuration(getCurrentSessionDurationMillis())

    }

    /**
     * 获取累计使用时长（毫秒）
     */
    fun getTotalUsageTimeMillis(): Long {

        val prefs = App.instance.sharedPreferences

        val total = prefs.getLong("total_usage_time", 0L)

        return total + getCurrentSessionDurationMillis() // 包含当前会话

    }

    /**
     * 获取累计使用时长（格式化字符串）
     */
    fun getTotalUsageTimeFormatted(): String {

        return formatDuration(getTotalUsageTimeMillis())

    }

    /**
     * 获取会话次数
     */
    fun getSessionCount(): Int {

        val prefs = App.instance.sharedPreferences

        return prefs.getInt("session_count", 0)

    }

    /**
     * 获取上次会话结束时间
     */
    fun getLastSessionEndTime(): String {

        val prefs = App.instance.sharedPreferences

        // A stored value of 0 means there is no record, so the "无记录" text is returned instead of
        // an epoch date.
        val endTime = prefs.getLong("last_session_end", 0)

        return if (endTime > 0) {
            // Uses the device's default locale and default time zone.
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(endTime)
        } else {
            "无记录"
        }

    }

    /**
     * 格式化时长
     */
    private fun formatDuration(millis: Long): String {

        // Integer division truncates, so 3,725,000 ms gives 1 hour, 2 minutes and 5 seconds. Hours
        // are not capped at 24.
        val hours = millis / (1000 * 60 * 60)

        val minutes = (millis / (1000 * 60)) % 60

        val seconds = (millis / 1000) % 60

        // Leading zero units are dropped: 65,000 ms gives "1分5秒", and anything under a second
        // gives "0秒".
        return when {
            hours > 0 -> String.format("%d小时%d分%d秒", hours, minutes, seconds)
            minutes > 0 -> String.format("%d分%d秒", minutes, seconds)
            else -> String.format("%d秒", seconds)
        }

    }

}
