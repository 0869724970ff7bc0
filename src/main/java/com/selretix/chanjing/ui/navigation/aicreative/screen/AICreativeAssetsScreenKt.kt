/*
 * Stateless composables for the AI creative assets screen. Each one draws a single Material3
 * element: a fixed Chinese text label, an icon or a progress spinner. The labels are hard-coded
 * strings, not string resources. Colours come from the shared creativeAccent and creativeSecondary
 * values in the components package. Nothing here holds state, so the functions can be called in
 * any order and recomposed freely.
 */
package com.selretix.chanjing.ui.navigation.aicreative.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.selretix.chanjing.ui.navigation.aicreative.components.creativeAccent
import com.selretix.chanjing.ui.navigation.aicreative.components.creativeSecondary

/**
 * Shows the short 删除 (delete) label. renderDeleteAction draws the same text but can only be called
 * where a RowScope is available.
 */
@Composable
fun renderDeleteConfirmText() {
    androidx.compose.material3.Text(
        text = "删除"
    )
}

@Composable
fun renderDeleteAction(scope: RowScope) {
    androidx.compose.material3.Text(
        text = "删除"
    )
}

/**
 * Together with renderDeleteWarningText, this forms the delete dialog wording: 删除作品？ asks whether
 * to delete the work, and the warning adds that it cannot be restored.
 */
@Composable
fun renderDeleteWorkPrompt() {
    androidx.compose.material3.Text(
        text = "删除作品？"
    )
}

/**
 * Status label 正在保存作品, meaning the work is being saved.
 */
@Composable
fun renderSavingText() {
    androidx.compose.material3.Text(
        text = "正在保存作品"
    )
}

@Composable
fun renderGotItText(scope: RowScope) {
    androidx.compose.material3.Text(
        text = "知道了"
    )
}

@Composable
fun renderCancelDownloadText(scope: RowScope) {
    androidx.compose.material3.Text(
        text = "取消下载"
    )
}

@Composable
fun renderCancelText(scope: RowScope) {
    androidx.compose.material3.Text(
        text = "取消"
    )
}

/**
 * Indeterminate spinner tinted creativeAccent, with 16dp padding on every side. Its signature
 * needs a LazyGridItemScope, so it is called from grid item content.
 */
@Composable
fun renderProgressIndicator(scope: androidx.compose.foundation.lazy.grid.LazyGridItemScope) {
    androidx.compose.material3.CircularProgressIndicator(
        modifier = androidx.compose.ui.Modifier.padding(16.dp), color = creativeAccent
    )
}

@Composable
fun renderReEditText() {
    androidx.compose.material3.Text(
        text = "重新编辑"
    )
}

/**
 * Overflow icon whose content description 作品操作 (work operations) is read by accessibility
 * services.
 */
@Composable
fun renderWorkOperationsIcon() {
    androidx.compose.material3.Icon(
        Icons.Default.MoreVert,
        contentDescription = "作品操作",
        tint = creativeSecondary
    )
}

@Composable
fun renderDeleteWarningText() {
    androidx.compose.material3.Text(
        text = "删除后无法恢复"
    )
}

/**
 * Paint-format drawable fixed at 24dp. The null content description keeps screen readers from
 * announcing it.
 */
@Composable
fun renderResourceIcon() {
    androidx.compose.material3.Icon(
        painter = androidx.compose.ui.res.painterResource(id = com.selretix.chanjing.R.drawable.ic_outline_format_paint_24),
        contentDescription = null, // 纯装饰图标
        modifier = androidx.compose.ui.Modifier.size(24.dp)
    )
}
