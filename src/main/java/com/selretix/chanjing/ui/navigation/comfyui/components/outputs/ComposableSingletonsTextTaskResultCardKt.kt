/*
 * Holds two composable lambdas, each built once by its private factory when the object is first
 * initialized, so callers reuse the same instance instead of creating a new lambda on each
 * recomposition. errorContent forwards an error message, throwable and retry callback to
 * DefaultErrorContent inside a fixed 351 by 196 dp area. textContent renders the txt field of an
 * OutItem as dimmed white body text, and draws nothing when there is no text.
 */
package com.selretix.chanjing.ui.navigation.comfyui.components.outputs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.db.pojo.comfy.OutItem

/**
 * Composable singletons for TextTaskResultCard.kt
 * 用于缓存内联 Composable (函数参数) 的 Lambda 实例。
 */
public object ComposableSingletonsTextTaskResultCardKt {

    /**
     * 缓存 StateContent 函数中 `error: @Composable (String, Throwable, () -> Unit) -> Unit` 参数所传入的 Lambda 实例。
     * 对应 renderError 函数。
     */
    public val errorContent: @Composable (String, Throwable, () -> Unit) -> Unit = renderError()

    /**
     * 缓存显示文本结果的 Lambda 实例。
     * 对应 renderText 函数。
     */
    public val textContent: @Composable (OutItem) -> Unit = renderText()
}

/**
 * The message, throwable and retry callback pass through unchanged; this wrapper only fixes the
 * size of the error area.
 */
private fun renderError(): @Composable (String, Throwable, () -> Unit) -> Unit {
    return { s, e, function ->
        DefaultErrorContent(
            s,
            e,
            function,
            Modifier.size(351.dp, 196.dp)
        )
    }
}

/**
 * A null or empty txt emits nothing, so the card shows no text rather than an empty padded row;
 * Ellipsis only takes effect if the parent limits the height, since no maxLines is set.
 */
private fun renderText(): @Composable (OutItem) -> Unit {
    return { item ->
        if (!item.txt.isNullOrEmpty()) {
            // 使用 item.txt 作为文本内容，并定义样式
            Text(
                text = item.txt,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(16.dp),
                overflow = TextOverflow.Ellipsis,
                style = TextStyle.Default.copy(
                    color = Color.White.copy(0.6f),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400),
                )
            )
        }
    }
}
