package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * OralStickerPanel-scoped file-level composable lambdas.
 */
internal val oral_stickers_rowscope__retryPreview: @Composable RowScope.() -> Unit = {
	Text(text = "重试预览")
}

/**
 * For a failed category load, as distinct from the item-level retry labels in this file.
 */
internal val oral_stickers_rowscope__categoryLoadFailed: @Composable RowScope.() -> Unit = {
	Text(text = "分类加载失败，重试")
}

/**
 * The text asks for a tap, so the caller must make the containing row clickable.
 */
internal val oral_stickers_rowscope__loadFailedRetry: @Composable RowScope.() -> Unit = {
	Text(text = "加载失败，点击重试")
}
