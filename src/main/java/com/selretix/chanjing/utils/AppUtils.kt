package com.selretix.chanjing.utils

import android.content.Context
import android.content.pm.PackageManager

object AppUtils {

    /**
     * 判断应用是否安装
     *
     * @param context     Context
     * @param packageName 包名
     * @return true: 已安装
     */
    fun isPackageInstalled(context: Context?, packageName: String?): Boolean {
        // 检查参数有效性
        if (context == null || packageName.isNullOrBlank()) {
            return false
        }

        // Only NameNotFoundException counts as not installed; other exceptions propagate.
        return try {
            // 获取 PackageManager 并查询应用信息
            context.packageManager.getApplicationInfo(packageName, 0)
            // 如果能获取到，说明应用已安装
            true
        } catch (e: PackageManager.NameNotFoundException) {
            // 捕获异常，说明应用未安装
            false
        }
    }

    /**
     * 将 dp 转换为 px
     */
    fun dpToPx(context: Context, dp: Float): Int {
        return try {
            val resources = context.resources
            val metrics = resources.displayMetrics
            (dp * metrics.density + 0.5f).toInt()
        } catch (_: Exception) {
            // If metrics cannot be read, dp is used as px unchanged.
            dp.toInt()
        }
    }
}
