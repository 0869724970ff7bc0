package com.selretix.chanjing.ui.navigation.home.generation

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

private object HomeGenerationComponents {
    @Composable
    fun RowScope.closeIconContent() {
        Text(
            text = "×",
            color = Color.White,
            fontSize = 26.sp,
            modifier = Modifier.semantics {
                // Screen readers announce this label in place of the bare "×" glyph.
                contentDescription = "关闭制作任务"
            }
        )
    }

    @Composable
    fun LazyItemScope.refreshButtonContent() {
        // Retry calls HomeGenerationStore.refresh directly, and the button spans the full list
        // row.
        TextButton(
            onClick = HomeGenerationStore::refresh,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text("刷新失败，点击重试", color = Color.White)
        }
    }

    @Composable
    fun RowScope.canvasIconContent() {
        Canvas(modifier = Modifier.size(12.dp)) {
            // Converted in the draw scope, so the 1.5dp stroke scales with density on the 12dp
            // canvas.
            val strokeWidth = 1.5.dp.toPx()
            drawCircle(
                color = Color.White.copy(alpha = 0.58f),
                style = Stroke(width = strokeWidth)
            )
            // Starts at twelve o'clock (-90°) and sweeps 270° clockwise to nine o'clock, drawn
            // over the full circle with the same stroke and colour.
            drawArc(
                color = Color.White.copy(alpha = 0.58f),
                startAngle = -90f,
                sweepAngle = 270f,
                useCenter = false,
                topLeft = androidx.compose.ui.geometry.Offset.Zero,
                size = Size(size.width, size.height),
                style = Stroke(width = strokeWidth)
            )
        }
    }

    @Composable
    fun RowScope.footerTextContent() {
        Text(
            text = "全部作品可在我的资产中查看 ›",
            color = Color.White.copy(alpha = 0.60f),
            fontSize = 12.sp,
            lineHeight = 16.sp
        )
    }
}
