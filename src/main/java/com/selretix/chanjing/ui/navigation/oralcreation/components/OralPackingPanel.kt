/*
 * Provides stateless slot lambdas for the packing panel. There are retry and cancel labels for
 * RowScope button content, and a two-line cover-failure hint. There is also a 24 dp spinner for a
 * Coil SubcomposeAsyncImage loading slot, and an 18 dp close icon. Each can be passed wherever a
 * slot of the matching type is expected.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.theme.TextNextEmphasis_C9CDD4

/**
 * The newline splits the hint into two centered 10 sp lines, so it fits inside a small cover tile.
 */
internal val `oral_packing_panel_rowscope__coverLoadFailed`: @Composable RowScope.() -> Unit = {
	Text(
		text = "封面加载失败\n点击重试",
		color = TextNextEmphasis_C9CDD4,
		fontSize = 10.sp,
		textAlign = TextAlign.Center
	)
}

internal val `oral_packing_panel_rowscope__retryEffect`: @Composable RowScope.() -> Unit = {
	Text(text = "重试效果", fontSize = 11.sp)
}

internal val `oral_packing_panel_rowscope__cancel`: @Composable RowScope.() -> Unit = {
	Text(text = "取消", fontSize = 16.sp, textAlign = TextAlign.Center)
}

/**
 * Receives the Loading state but ignores it. The Box centers the 2 dp-stroke spinner in whatever
 * space the image slot gives it.
 */
internal val `oral_packing_panel_subcomposeasyncimagescope__imageLoading`: @Composable SubcomposeAsyncImageScope.(
	AsyncImagePainter.State.Loading
) -> Unit = {
	Box(contentAlignment = Alignment.Center) {
		CircularProgressIndicator(
			modifier = Modifier.size(24.dp),
			strokeWidth = 2.dp
		)
	}
}

internal val `oral_packing_panel__closeIcon`: @Composable () -> Unit = {
	Icon(
		painter = painterResource(id = R.drawable.ic_feedback_close),
		contentDescription = "关闭",
		modifier = Modifier.size(18.dp),
		tint = TextNextEmphasis_C9CDD4
	)
}
