/*
 * Draws a fixed-width translucent card that, through StateContent, shows a Lottie loading
 * animation with a caption while a text task is running. The caption joins the caller's text with
 * the result carried in the Loading state. The error and content slots are passed empty lambdas,
 * so this card draws nothing for those states.
 */
package com.selretix.chanjing.ui.navigation.comfyui.components.outputs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.selretix.chanjing.R
import com.selretix.chanjing.db.pojo.comfy.OutItem
import com.selretix.chanjing.ui.common.state.UiState
import unnamed.LottieLoading

// 文本任务结果卡片
@Composable
fun TextTaskResultCard(
    text: String,
    state: UiState<OutItem>,
    modifier: Modifier = Modifier
) {
    // Width is fixed at 351dp. The 74dp minimum keeps an empty card visible, and wrapContentHeight
    // lets it grow past that for taller content.
    ElevatedCard(
        modifier = modifier
            .width(351.dp)
            .defaultMinSize(minHeight = 74.dp)
            .wrapContentHeight(),
        shape = RoundedCornerShape(6.dp),
        colors = CardDefaults.elevatedCardColors(
            containerColor = Color.White.copy(alpha = 0.06f)
        ),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 0.dp
        )
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 根据状态显示内容
            StateContent(
                state = state,
                loading = {
                    Box(
                        modifier = Modifier.size(width = 351.dp, height = 196.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // The animation fills the 351 by 196dp box, and the caption declared after
                        // it is drawn on top, pinned to the bottom centre.
                        LottieLoading(modifier = Modifier.fillMaxSize())
                        // For text "Step " and Loading data whose result is "abc", the caption
                        // reads "Step abc"; with null data or a null result it is just "Step ".
                        Text(
                            text = "${text}${(state as UiState.Loading).data?.result ?: ""}",
                            color = Color.White.copy(alpha = 0.6f),
                            modifier = Modifier.align(Alignment.BottomCenter)
                        )
                    }
                },
                error = { _, _, _ -> },
                content = {}
            )
        }
    }
}
