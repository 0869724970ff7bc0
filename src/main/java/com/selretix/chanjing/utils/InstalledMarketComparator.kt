/*
 * Orders (package name, value) pairs of installed stores by the device brand. The store mapped to
 * the current brand comes first, then the other stores listed in packageByBrand, then all others;
 * the second element of each pair is ignored.
 */
package com.selretix.chanjing.utils

import kotlin.Comparator
import kotlin.Pair

/**
 * 比较两个应用市场，优先级规则：
 * 1. 与设备品牌匹配的市场优先级最高
 * 2. 品牌映射表中的其他常见市场其次
 * 3. 其他市场优先级最低
 */
class InstalledMarketComparator : Comparator<Pair<String, Any?>> {
    override fun compare(o1: Pair<String, Any?>, o2: Pair<String, Any?>): Int {
        // The brand and its store are looked up again on every comparison.
        val brand = AppMarketLauncher.getDeviceBrand()
        val brandPackage = AppMarketLauncher.packageByBrand[brand]

        val o1Score = when {
            // On a xiaomi device, com.xiaomi.market scores 0, com.oppo.market 1, and
            // com.android.vending 2, since it is not a packageByBrand value.
            o1.first == brandPackage -> 0 // 品牌应用市场，最高优先级
            o1.first in AppMarketLauncher.packageByBrand.values -> 1 // 常见应用市场
            else -> 2 // 其他应用市场
        }

        val o2Score = when {
            o2.first == brandPackage -> 0
            o2.first in AppMarketLauncher.packageByBrand.values -> 1
            else -> 2
        }

        // Equal scores return 0, so a stable sort keeps their existing order.
        return o1Score.compareTo(o2Score)
    }
}
