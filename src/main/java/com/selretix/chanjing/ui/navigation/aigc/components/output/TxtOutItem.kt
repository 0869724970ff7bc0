package com.selretix.chanjing.ui.navigation.aigc.components.output

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.size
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
import com.selretix.chanjing.ui.navigation.comfyui.components.outputs.DefaultErrorContent

/**
 * Unlike the image and video variants, the throwable is forwarded and the error view gets a fixed
 * 351x196dp size instead of filling its parent.
 */
internal val txtErrorContent: @Composable (String, Throwable?, () -> Unit) -> Unit = { message, throwable, onRetry ->
    DefaultErrorContent(
        message = message, throwable, onRetry,
        Modifier.size(351.dp, 196.dp)
    )
}

/**
 * Null or empty text draws nothing, so the item takes no space; the check also lets txt be passed
 * to Text as non-null.
 */
internal val txtItemContent: @Composable (OutItem) -> Unit = { data ->
    if (!data.txt.isNullOrEmpty()) {
        Text(
            text = data.txt,
            modifier = Modifier.fillMaxWidth()
                .wrapContentHeight().padding(16.dp),
            overflow = TextOverflow.Ellipsis,
            style = TextStyle.Default.copy(
                color = Color.White.copy(alpha = 0.6f),
                fontSize = 16.sp, fontWeight = FontWeight(400)
            ),
        )
    }
}
