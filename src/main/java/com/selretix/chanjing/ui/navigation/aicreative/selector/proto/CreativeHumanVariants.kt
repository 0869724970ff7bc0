package com.selretix.chanjing.ui.navigation.aicreative.selector.proto

import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuPojo
import com.selretix.chanjing.ui.navigation.dialog.MediaTab
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanListItem

/**
 * 数字人形象的 SKU 列表状态：加载中 / 错误 / 成功。
 */
data class CreativeHumanVariants(
    val item: DigitalHumanListItem,
    val sourceTab: MediaTab,
    val entries: List<PublicDigitalHumanSkuPojo> = emptyList(),
    val loading: Boolean = true,
    val error: String? = null,
)
