/*
 * Renders a background picker panel: a header, an optional status row, an optional action button,
 * a row with a no-background icon and category tabs, then a five-column grid of background cells.
 * The caller owns all state. This code only reads flags such as isUploadingBg and restoreBgLoading
 * and reports user choices through the callbacks. While either of those two busy flags is true,
 * the header reset, the icon, the upload tile and every thumbnail are turned off. Grid order is:
 * the upload tile, the optional pendingBg, the backgrounds list, then a footer for paging and
 * retry. Private helpers draw the category tabs and each thumbnail with its selection border.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil3.compose.AsyncImage

import com.selretix.chanjing.R
import com.selretix.chanjing.entity.editor.EditorBgModel
import com.selretix.chanjing.entity.editor.EditorCategoryModel
import com.selretix.chanjing.ui.common.components.LazyImage

/**
 * Stateless: every shown value comes from a parameter, so the screen must feed back the new
 * selectedBgId, selectedCategoryId and flags after each callback for the UI to change.
 */
@Composable
fun OralBackgroundContent(
    categories: List<EditorCategoryModel>,
    selectedCategoryId: String?,
    backgrounds: List<EditorBgModel>,
    selectedBgId: String?,
    isLoadingMoreBg: Boolean,
    hasMoreBg: Boolean,
    isUploadingBg: Boolean,
    pendingBg: EditorBgModel?,
    onUploadBg: () -> Unit,
    onSelectCategory: (String?) -> Unit,
    onSelectBg: (EditorBgModel?) -> Unit,
    onClose: () -> Unit,
    onConfirm: () -> Unit,
    onReFetchBgList: () -> Unit,
    loadBgError: String? = null,
    actionText: String? = null,
    actionInProgress: Boolean = false,
    onAction: () -> Unit = {},
    restoreBgLoading: Boolean = false,
    restoreMessage: String? = null,
    statusMessage: String? = null,
    onRestoreCancel: () -> Unit = {},
    isBgRemoved: Boolean = false,
    onResetBg: () -> Unit = {},
) {
    // The panel is capped at 488dp. The grid below takes weight(1f), so it gets whatever height is
    // left under that cap and scrolls inside it.
    Column(
        modifier = Modifier.fillMaxWidth().heightIn(max = 488.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The busy check (no upload and no restore running) is passed as the third argument. The
        // reset handler is passed only when not busy, and null otherwise.
        OralPickerHeader(
            "背景",
            onClose,
            onConfirm,
            !isUploadingBg && !restoreBgLoading,
            if (!isUploadingBg && !restoreBgLoading) onResetBg else null,
            "重置背景，恢复人物原背景",
        )
        // Non-null only while restore is loading and no upload is running, so an upload hides the
        // restore message.
        val restoreStatus = if (restoreBgLoading && !isUploadingBg) restoreMessage else null
        // Priority is the upload label, then the restore message, then statusMessage. Example:
        // isUploadingBg true and statusMessage set gives the upload label. restoreBgLoading true
        // with restoreMessage null falls through to statusMessage.
        val statusText = if (isUploadingBg) "正在上传背景…" else restoreStatus ?: statusMessage
        statusText?.let {
            // Height is capped at 180dp with its own scroll, so a long message cannot push the
            // category row and grid out of the panel.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 180.dp)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 14.dp, vertical = 4.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The spinner appears only for upload or restore work, not for a plain
                    // statusMessage.
                    if (restoreStatus != null || isUploadingBg) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(16.dp),
                            color = Color(0xFFFF8552),
                            strokeWidth = 2.dp,
                        )
                    }
                    // A cancel label is given only while the restore message is the one shown.
                    // Uploads get no cancel label, even though onRestoreCancel is always passed.
                    OralPanelStatus(
                        it,
                        if (restoreStatus != null) "取消处理" else null,
                        onRestoreCancel,
                        Modifier.weight(1f),
                    )
                }
            }
        }
        // A null actionText hides the button entirely. A running action keeps it visible but
        // disabled.
        if (actionText != null) {
            TextButton(
                onClick = onAction,
                enabled = !actionInProgress,
                colors = ButtonDefaults.textButtonColors(contentColor = Color.White)
            ) {
                Text(actionText)
            }
        }
        // 图标按钮 + 分类栏（全部 + 各分类）
        Row(
            modifier = Modifier.fillMaxWidth().height(36.dp).padding(horizontal = 14.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 未选中任何背景时高亮
            val noBgActive = selectedBgId == null && isBgRemoved
            // Clicking sends null to onSelectBg to clear the background. The icon is highlighted,
            // and marked selected for accessibility, only when selectedBgId is null and
            // isBgRemoved is true. A null selection alone does not light it.
            IconButton(
                onClick = { onSelectBg(null) },
                modifier = Modifier.size(18.dp).semantics {
                    selected = selectedBgId == null && isBgRemoved
                },
                enabled = !isUploadingBg && !restoreBgLoading,
            ) {
                LazyImage(
                    R.drawable.tabler_outline_upload,
                    Modifier.size(18.dp),
                    colorFilter = ColorFilter.tint(Color(if (noBgActive) 0xFFF7F8FA else 0xFF474951))
                )
            }
            Spacer(modifier = Modifier.width(14.dp))
            // weight(1f) gives the category tabs all width left after the 18dp icon and the 14dp
            // spacer.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                OralBackgroundCategories(
                    categories = categories,
                    selectedCategoryId = selectedCategoryId,
                    onSelectCategory = onSelectCategory
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // 背景格子
        LazyVerticalGrid(
            columns = GridCells.Fixed(5),
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(start = 14.dp, end = 14.dp, bottom = 14.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The first cell is always the upload tile. It uses the same aspect ratio and corner
            // shape as the thumbnails so the grid rows line up. It is not clickable while busy,
            // and its label switches while an upload runs.
            item {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(0.5575221f)
                        .clip(RoundedCornerShape(4.dp))
                        .background(Color.White.copy(alpha = 0.06f))
                        .clickable(
                            enabled = !isUploadingBg && !restoreBgLoading,
                            role = Role.Button,
                            onClick = onUploadBg
                        ),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    LazyImage(
                        R.drawable.tabler_outline_plus,
                        Modifier.size(12.dp),
                        colorFilter = ColorFilter.tint(Color(0xFFC9CDD4))
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                    Text(
                        if (isUploadingBg) "上传中" else "上传背景",
                        color = Color(0xFFC9CDD4),
                        fontSize = 11.sp,
                    )
                }
            }
            // When present, pendingBg gets its own cell right after the upload tile, ahead of the
            // fetched list. It is selected by the same id comparison as the list items.
            pendingBg?.let { bg ->
                item {
                    OralBackgroundThumbnail(
                        bg = bg,
                        isSelected = selectedBgId == bg.id,
                        enabled = !isUploadingBg && !restoreBgLoading,
                        onClick = { onSelectBg(bg) }
                    )
                }
            }
            // Items are keyed by bg.id, so ids in backgrounds must be distinct, because lazy grids
            // reject duplicate keys. Stable keys keep each thumbnail's state attached to its
            // background when the list grows or reorders.
            items(
                items = backgrounds,
                key = { bg -> bg.id }
            ) { bg ->
                OralBackgroundThumbnail(
                    bg = bg,
                    isSelected = selectedBgId == bg.id,
                    enabled = !isUploadingBg && !restoreBgLoading,
                    onClick = { onSelectBg(bg) }
                )
            }
            // The footer is always the last cell. It holds the paging progress, the error note and
            // the load/retry button.
            item {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    if (isLoadingMoreBg) {
                        LinearProgressIndicator(
                            modifier = Modifier.fillMaxWidth(),
                            color = Color(0xFFFF8552),
                            trackColor = Color.White.copy(alpha = 0.1f),
                        )
                    }
                    if (loadBgError != null) {
                        OralPanelStatus("背景加载失败，请重试")
                    }
                    // One callback serves both retry and load more. The button is enabled only
                    // when nothing is loading and there is either an error or more to fetch.
                    // Example: hasMoreBg false and no error gives a disabled button with the
                    // all-loaded label.
                    TextButton(
                        onClick = onReFetchBgList,
                        enabled = !isLoadingMoreBg && (loadBgError != null || hasMoreBg),
                        colors = ButtonDefaults.textButtonColors(
                            contentColor = Color.White,
                            disabledContentColor = Color.White.copy(alpha = 0.4f),
                        )
                    ) {
                        // Branch order matters: loading wins over an error, and an error wins over
                        // hasMoreBg. So a retry label never shows while a fetch is running.
                        Text(
                            when {
                                isLoadingMoreBg -> "加载中"
                                loadBgError != null -> "重试加载背景"
                                hasMoreBg -> "加载更多"
                                else -> "已加载全部"
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws a horizontally scrolling tab strip. The leading "all" tab stands for the null category id,
 * and it is selected exactly when selectedCategoryId is null.
 */
@Composable
private fun OralBackgroundCategories(
    categories: List<EditorCategoryModel>,
    selectedCategoryId: String?,
    onSelectCategory: (String?) -> Unit,
) {
    LazyRow(
        modifier = Modifier.height(36.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        item {
            OralBackgroundCategory("全部", selectedCategoryId == null) { onSelectCategory(null) }
        }
        // Categories are laid out by index without keys. Each tab reports its own id, and it is
        // selected when that id equals selectedCategoryId.
        items(categories.size) { index ->
            val category = categories[index]
            OralBackgroundCategory(
                category.name,
                selectedCategoryId == category.id
            ) { onSelectCategory(category.id) }
        }
    }
}

/**
 * A single tab. selectable with Role.Tab exposes the selected state to accessibility services, and
 * the text colour and weight switch with it.
 */
@Composable
private fun OralBackgroundCategory(name: String, selected: Boolean, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .height(36.dp)
            .selectable(
                selected = selected,
                onClick = onClick,
                role = Role.Tab
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = name,
            color = if (selected) Color(0xFFF7F8FA) else Color(0xFF75787E),
            fontSize = 14.sp,
            fontWeight = if (selected) FontWeight.Medium else FontWeight.Normal,
            maxLines = 1
        )
    }
}

/**
 * A single grid cell. The image fills a clipped rounded box, and a gradient border is layered on
 * top when this background is selected.
 */
@Composable
private fun OralBackgroundThumbnail(
    bg: EditorBgModel,
    isSelected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // One shape is shared by the clip and the border, so the border follows the same rounded
    // corners.
    val shape = RoundedCornerShape(4.dp)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(0.5575221f)
            .clip(shape)
            .semantics { selected = isSelected }
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        AsyncImage(
            model = bg.cover.ifBlank { bg.url },
            contentDescription = "背景 ${bg.name.ifBlank { bg.id }}",
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFF25282F)),
            contentScale = ContentScale.Crop
        )
        // The border is a separate overlay sized to the parent rather than a modifier on the
        // image, so it draws above the picture instead of under it.
        if (isSelected) {
            val gradient = Brush.horizontalGradient(
                colors = listOf(Color(0xFFFF5500), Color(0xFFFF1969))
            )
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .then(
                        Modifier.border(2.dp, gradient, shape)
                    )
            )
        }
    }
}
