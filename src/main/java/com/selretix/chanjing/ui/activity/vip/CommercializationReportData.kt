package com.selretix.chanjing.ui.activity.vip

// 数据类，用于保存键值对
data class CommercializationReportData(
    val map: Map<String, String>,
    val aiCreativeReason: String? = null,
) {
    // 以键值对构造
    constructor(vararg pairs: Pair<String, String>) : this(pairs.toMap())
}
