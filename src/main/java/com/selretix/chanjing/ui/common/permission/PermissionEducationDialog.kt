/*
 * Shows a Material 3 alert dialog that explains a permission request, with a centered title,
 * centered body text and a bottom row holding cancel and confirm text buttons. The text comes from
 * a PermissionEducationContent value: either one of the preset instances returned by the getter
 * functions, or one that the simpler overload builds from plain strings before forwarding to the
 * main dialog. The caller owns visibility. The dialog composes only while show is true, and no
 * callback here changes that flag, so onCancel and onConfirm must hide it themselves.
 */
package com.selretix.chanjing.ui.common.permission

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.common.theme.DefTheme

/**
 * 权限教育弹窗内容数据类
 */
data class PermissionEducationContent(
    val title: String,
    val txt: String,
    val txtConfirm: String = "允许",
    val txtCancel: String = "取消"
)

/**
 * 权限教育弹窗
 *
 * @param show 是否显示弹窗
 * @param content 弹窗内容
 * @param onCancel 取消回调
 * @param onConfirm 确定回调
 */
@Composable
fun PermissionEducationDialog(
    show: Boolean,
    content: PermissionEducationContent,
    onCancel: () -> Unit,
    onConfirm: () -> Unit
) {
    /**
     * Returning early composes nothing, so when show is false the dialog and its buttons are
     * removed from composition entirely. The dialog does not just become invisible.
     */
    if (!show) return

    /**
     * onDismissRequest reuses onCancel, so a back press or a tap outside the dialog is handled the
     * same way as pressing the cancel button.
     */
    AlertDialog(
        onDismissRequest = onCancel,
        confirmButton = {
            // 按钮行
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The cancel button comes first, so it sits on the left. It and the confirm button
                // each take weight 1f, so they split the row equally around the 1dp divider: in
                // the 311dp dialog, each gets half of the row width left after the divider.
                TextButton(
                    onClick = onCancel,
                    modifier = Modifier
                        .weight(1f)
                        .height(48.dp),
                    colors = ButtonDefaults.textButtonColors(contentColor = Color(0xFF333333))
                ) {
                    Text(text = content.txtCancel, fontSize = 16.sp)
                }
                // This box is a vertical divider. Its 48dp height matches the buttons so the line
                // spans the full height of the row.
                Box(
                    modifier = Modifier
                        .width(1.dp)
                        .height(48.dp)
                        .background(Color(0xFFF0F0F0))
                )
                // The confirm button's text uses the orange content color, which sets it apart
                // from the dark grey cancel text.
                TextButton(
                    onClick = onConfirm,
                    modifier = Modifier
                        .weight(1f)
                        .height(48.dp),
                    colors = ButtonDefaults.textButtonColors(contentColor = Color(0xFFFB6A3C))
                ) {
                    Text(text = content.txtConfirm, fontSize = 16.sp)
                }
            }
        },
        modifier = Modifier.width(311.dp),
        title = {
            // 标题
            Text(
                text = content.title,
                modifier = Modifier.fillMaxWidth(),
                color = Color(0xFF1F1F1F),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        },
        text = {
            // 正文
            Text(
                text = content.txt,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                color = Color(0xFF8C8C8C),
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        },
        shape = RoundedCornerShape(8.dp * 2),
        containerColor = Color.White
    )
}

// region 权限教育弹窗内容预设
private val permissionEducationContentDefault = PermissionEducationContent(
    title = "需要权限",
    txt = "为了正常使用此功能，需要您授予相应权限。",
    txtConfirm = "允许",
    txtCancel = "取消"
)

/**
 * Every preset reuses the same default button labels and changes only the title and body text, so
 * they differ only in which kind of media they mention.
 */
private val permissionEducationContentStorage = PermissionEducationContent(
    title = "需要存储权限",
    txt = "为了让您能够选择和管理文件，我们需要访问您的存储空间。",
    txtConfirm = "允许",
    txtCancel = "取消"
)

private val permissionEducationContentImages = PermissionEducationContent(
    title = "需要访问图片",
    txt = "为了让您能够选择和上传图片，我们需要访问您的图片文件。",
    txtConfirm = "允许",
    txtCancel = "取消"
)

private val permissionEducationContentVideos = PermissionEducationContent(
    title = "需要访问视频",
    txt = "为了让您能够选择和上传视频，我们需要访问您的视频文件。",
    txtConfirm = "允许",
    txtCancel = "取消"
)

private val permissionEducationContentAudio = PermissionEducationContent(
    title = "需要访问音频",
    txt = "为了让您能够选择和上传音频，我们需要访问您的音频文件。",
    txtConfirm = "允许",
    txtCancel = "取消"
)

/**
 * Each getter returns the same shared instance on every call. Because the fields are read-only
 * vals, a caller that needs different text can derive a variant with copy() and leave the preset
 * unchanged.
 */
fun getPermissionEducationContentDefault(): PermissionEducationContent {
    return permissionEducationContentDefault
}

fun getPermissionEducationContentStorage(): PermissionEducationContent {
    return permissionEducationContentStorage
}

fun getPermissionEducationContentImages(): PermissionEducationContent {
    return permissionEducationContentImages
}

fun getPermissionEducationContentVideos(): PermissionEducationContent {
    return permissionEducationContentVideos
}

fun getPermissionEducationContentAudio(): PermissionEducationContent {
    return permissionEducationContentAudio
}

@Preview(showBackground = false, backgroundColor = 0x00000000)
@Composable
private fun PermissionEducationDialogPreview() {
    DefTheme {
    }
}
// endregion

// region 权限教育弹窗状态
@Composable
fun rememberPermissionEducationDialogState(): PermissionEducationDialogState = remember { PermissionEducationDialogState() }
// endregion

/**
 * 权限教育弹窗（简化版本）
 *
 * @param show 是否显示弹窗
 * @param title 标题
 * @param txt 内容文本
 * @param onCancel 取消回调
 * @param onConfirm 确认回调
 * @param txtConfirm 确认按钮文本，默认为"允许"
 * @param txtCancel 取消按钮文本，默认为"取消"
 */
@Composable
fun PermissionEducationDialog(
    show: Boolean,
    title: String,
    txt: String,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    txtConfirm: String = "允许",
    txtCancel: String = "取消"
) {
    // A new content object is built on every recomposition from the current arguments, so changed
    // strings show up immediately. The show check still happens in the delegate, so this object is
    // built even when the dialog is hidden.
    val content = PermissionEducationContent(title, txt, txtConfirm, txtCancel)
    PermissionEducationDialog(
        show = show,
        content = content,
        onCancel = onCancel,
        onConfirm = onConfirm
    )
}
