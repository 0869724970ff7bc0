/*
 * Holds colors and a badge text style for the style-extension page. It also turns the page's
 * source and the chosen ability into three labelled report entries, with the entry label chosen by
 * whether the source is PUBLIC_SKU.
 */
package com.selretix.chanjing.ui.navigation.publicpersonstyleextension

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.selretix.chanjing.nav.PersonStyleExtension
import com.selretix.chanjing.nav.StyleExtensionSource
import com.selretix.chanjing.ui.activity.vip.CommercializationReportData

/**
 * Each of these colors is fully opaque, since the leading ARGB byte is FF.
 */
private val StyleExtensionDarkColor = Color(0xFF171D25)
private val StyleExtensionGrayColor = Color(0xFF333A45)
private val StyleExtensionBrownColor = Color(0xFF2C211F)

/**
 * A default TextStyle leaves every property unspecified, so text using it keeps whatever style it
 * is merged with.
 */
val StyleExtensionNewBadgeTextStyle: TextStyle = TextStyle()

// Builds the commercialization report for the "换造型" entitlement, keyed by where the page was opened from.
internal fun buildReportData(
    extension: PersonStyleExtension,
    selectedAbility: StyleExtensionAbility
): CommercializationReportData = CommercializationReportData(
    "入口" to if (extension.source == StyleExtensionSource.PUBLIC_SKU) "公共数字人详情页" else "我的资产数字人详情页",
    "一级权益" to "换造型",
    "二级权益" to selectedAbility.title
)
