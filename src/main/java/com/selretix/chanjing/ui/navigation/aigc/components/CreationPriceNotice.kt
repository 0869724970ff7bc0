/*
 * Wires a creation dialog's side effects to rp and renders its price notice.
 * AigcDialogPriceEffects collects rp's current app and image-check flag as lifecycle-aware state.
 * It also cancels pending uploads on disposal, connects the face-authorization gate to an image
 * picker, and shows a continue-or-cancel prompt. It reports cost-gate data tagged with the app
 * name. CreationPriceNotice only maps a UiState of ToolsWorkPrice to a promotion label, a retry
 * button or a calculating hint.
 */
package com.selretix.chanjing.ui.navigation.aigc.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.selretix.chanjing.ui.activity.vip.CommercializationReportData
import com.selretix.chanjing.ui.common.picker.MediaPickKind
import com.selretix.chanjing.ui.common.picker.rememberMediaPickAction
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcDialogRp
import com.selretix.chanjing.ui.navigation.comfyui.vm.ToolsWorkPrice
import com.selretix.chanjing.ui.navigation.faceauthorization.components.FaceAuthorizationEffect

@Composable
fun AigcDialogPriceEffects(rp: AigcDialogRp) {
    // The value is read in the report map below, so a change of app recomposes and rebuilds the
    // report data.
    val curApp = rp.curApp.collectAsStateWithLifecycle()

    // Keyed on rp: a new rp disposes the old effect, cancelling the old instance's pending
    // uploads, before the new effect is registered.
    DisposableEffect(rp) {
        AigcDialogPriceDisposeEffect(rp)
    }

    // A null uri, for example when the picker is dismissed, is ignored; only a chosen image
    // reaches applySelectedImage.
    val mediaPickAction = rememberMediaPickAction(MediaPickKind.Image) { uri -> uri?.let(rp::applySelectedImage) }
    FaceAuthorizationEffect(
        rp.authorizationGate,
        mediaPickAction,
        rp::resumeImageChecks
    )

    val showImageCheckContinuation = rp.showImageCheckContinuation.collectAsStateWithLifecycle()
    if (showImageCheckContinuation.value) {
        // Tapping outside or pressing back has the same effect as Cancel.
        AlertDialog(
            onDismissRequest = { rp.cancelPendingUploads() },
            confirmButton = {
                TextButton(onClick = rp::continueImageChecks) { Text(text = "继续") }
            },
            dismissButton = {
                TextButton(onClick = { rp.cancelPendingUploads() }) { Text(text = "取消") }
            },
            text = { Text(text = "是否继续图片检查？") }
        )
    }

    // A null current app reports an empty name instead of skipping the entry.
    CreationCostEffect(
        rp.costGate,
        CommercializationReportData(
            mapOf(
                "入口" to "创意",
                "一级权益" to (curApp.value?.name ?: "")
            )
        )
    )

    LifecycleResumeEffect(rp) {
        AigcDialogPauseOrDisposeEffect(this)
    }
}

/**
 * 创作提示区。成功态只显示促销信息。
 */
@Composable
fun CreationPriceNotice(
    priceState: UiState<ToolsWorkPrice>,
    onRetry: () -> Unit
) {
    // Loading and any other state that is neither success nor error fall through to the
    // calculating hint.
    when (priceState) {
        is UiState.Success -> {
            val tips = priceState.data?.promotionLabel
            // A success with null data or no promotion label renders nothing.
            if (tips != null) {
                Text(
                    text = tips,
                    color = Color(0xFFFFA17A),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 4.dp)
                )
            }
        }
        is UiState.Error -> {
            // 错误态显示重试按钮
            TextButton(
                onClick = onRetry
            ) {
                Text(
                    text = "价格计算失败，点击重试",
                    fontSize = 12.sp
                )
            }
        }
        else -> {
            // 其余状态：显示计算中提示
            Text(
                text = "价格计算中...",
                color = Color.Gray,
                fontSize = 12.sp,
                modifier = Modifier.padding(4.dp)
            )
        }
    }
}
