/*
 * Small icon and label composables for the AI creative home screen: a got-it label, assets, back
 * and close-preview icons, an empty row slot and a replace-material label. Most icons take the
 * creativeForeground tint, while the preview pieces use plain white.
 */
package com.selretix.chanjing.ui.navigation.aicreative.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.selretix.chanjing.ui.navigation.aicreative.components.creativeForeground

@Composable
fun renderGotItButtonText(scope: androidx.compose.foundation.layout.RowScope) {
    androidx.compose.material3.Text(
        text = "知道了"
    )
}

/**
 * Book drawable whose content description is 资产 (assets).
 */
@Composable
fun renderAssetsIcon() {
    androidx.compose.material3.Icon(
        painter = painterResource(id = com.selretix.chanjing.R.drawable.material_symbols_book_2_outline_rounded),
        contentDescription = "资产", tint = creativeForeground
    )
}

/**
 * The AutoMirrored arrow flips in right-to-left layouts, so back always points toward the start
 * edge.
 */
@Composable
fun renderBackIcon() {
    androidx.compose.material3.Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "返回",
        tint = creativeForeground
    )
}

/**
 * White tint rather than creativeForeground, matching the white replace-material label.
 */
@Composable
fun renderClosePreviewIcon() {
    androidx.compose.material3.Icon(
        imageVector = Icons.Default.Close,
        contentDescription = "关闭预览",
        tint = androidx.compose.ui.graphics.Color.White
    )
}

/**
 * Emits nothing, so a row that receives this as content draws no children.
 */
@Composable
fun renderEmptyRowContent(scope: androidx.compose.foundation.layout.RowScope) {
}

/**
 * Label 替换素材, meaning replace material, drawn in white text.
 */
@Composable
fun renderReplaceMaterialText(scope: androidx.compose.foundation.layout.RowScope) {
    androidx.compose.material3.Text(
        text = "替换素材",
        color = androidx.compose.ui.graphics.Color.White,
    )
}
