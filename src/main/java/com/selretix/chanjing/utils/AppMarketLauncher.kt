/*
 * Opens an app's details page in a chosen app store. marketsByPackage maps store package names to
 * a display name and a URI prefix, and packageByBrand maps lowercase device brands to the store
 * preferred on that brand. launchMarket builds a market URI and starts an ACTION_VIEW intent
 * pinned to one store package. getDeviceBrand provides the lowercase key that
 * InstalledMarketComparator looks up in packageByBrand. Some packageByBrand values have no
 * marketsByPackage entry, and those stores get the default URI prefix.
 */
package com.selretix.chanjing.utils

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.net.toUri
import timber.log.Timber
import java.util.Locale

/**
 * 跳转到应用市场
 *
 * 该类负责跳转到用户手机上的应用市场
 * 支持多种主流 Android 应用市场
 */
object AppMarketLauncher {
    /**
     * 应用市场信息
     *
     * @property name 应用市场名称
     * @property scheme URL scheme 格式
     */
    data class MarketInfo(
        val name: String,
        val scheme: String
    )
    /**
     * 应用市场包名映射表
     * 包含 Google Play、华为、小米、OPPO、vivo 等主流应用市场
     *
     * Key: 应用市场包名
     * Value: MarketInfo(市场名称, URL scheme前缀)
     */
    internal val marketsByPackage = mapOf(
        "com.android.vending" to MarketInfo("Google Play", "market://details?id="),
        "com.huawei.appmarket" to MarketInfo("华为应用市场", "market://details?id="),
        "com.xiaomi.market" to MarketInfo("小米应用商店", "market://details?id="),
        "com.oppo.market" to MarketInfo("OPPO应用商店", "market://details?id="),
        "com.bbk.appstore" to MarketInfo("vivo应用商店", "market://details?id="),
        "com.hihonor.appmarket" to MarketInfo("荣耀应用市场", "market://details?id="),
        "com.sec.android.app.samsungapps" to MarketInfo("三星应用商店", "market://details?id="),
        "com.meizu.mstore" to MarketInfo("魅族应用商店", "market://details?id="),
        "com.tencent.android.qqdownloader" to MarketInfo("应用宝", "market://details?id="),
        "com.qihoo.appstore" to MarketInfo("360手机助手", "market://details?id="),
        "com.baidu.appsearch" to MarketInfo("百度手机助手", "market://details?id="),
        "com.wandoujia.phoenix2" to MarketInfo("豌豆荚", "market://details?id="),
    )

    /**
     * 品牌到应用市场的映射
     *
     * 用于根据设备品牌优先选择对应的应用市场
     */
    val packageByBrand = mapOf(
        "huawei" to "com.huawei.appmarket",
        "honor" to "com.hihonor.appmarket",
        "xiaomi" to "com.xiaomi.market",
        "redmi" to "com.xiaomi.market",
        "oppo" to "com.oppo.market",
        "realme" to "com.oppo.market",
        "oneplus" to "com.oppo.market",
        "vivo" to "com.bbk.appstore",
        "iqoo" to "com.bbk.appstore",
        "samsung" to "com.sec.android.app.samsungapps",
        "meizu" to "com.meizu.mstore",
        "zte" to "com.zte.appstore",
        "nubia" to "com.zte.appstore",
        "lenovo" to "com.lenovo.appstore",
        "motorola" to "com.motorola.ccc.notification",
    )

    /**
     * 启动应用市场并跳转到指定应用
     *
     * 该方法会尝试在指定的应用市场中打开应用详情页
     *
     * @param context 上下文，用于启动 Activity
     * @param packageName 应用市场包名
     * @param appId 要在应用市场中显示的应用包名
     * @return true 表示成功启动应用市场，false 表示启动失败
     */
    fun launchMarket(context: Context, packageName: String, appId: String): Boolean {
        // Any exception from building or starting the intent, for example when the store is not
        // installed, is logged and turned into false.
        return try {
            // 获取对应的 URL scheme
            val scheme = marketsByPackage[packageName]?.scheme ?: "market://details?id="
            val uri = "$scheme$appId".toUri()

            // 创建并启动 Intent
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                // Limits resolution to this one store, so no chooser or other store can handle the
                // intent.
                setPackage(packageName)
                // Needed because the context may not be an Activity, in which case startActivity
                // requires a new task.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            // 启动失败时记录日志并返回 false
            Timber.tag("AppMarketLauncher").e("跳转到应用市场失败 (${packageName})：${e.message}")
            false
        }
    }

    /**
     * 获取设备品牌
     *
     * @return 设备品牌名称（小写）
     */
    fun getDeviceBrand(): String {
        // Lowercased so it matches the lowercase keys of packageByBrand.
        return Build.BRAND.lowercase(Locale.getDefault())
    }
}
