package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.SliderState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * This retry label names the failed music load so the user knows what the tap retries.
 */
internal val `oral_music_panel_rowscope__loadFailed`: @Composable RowScope.() -> Unit = {
	Text("音乐加载失败，重试")
}

/**
 * Used when a later page fails, as distinct from the first load above.
 */
internal val `oral_music_panel_rowscope__loadMoreFailed`: @Composable RowScope.() -> Unit = {
	Text("加载更多失败，重试")
}

/**
 * The outer 7x16dp box gives the thumb a 16dp height while drawing only a 7dp dot, centred
 * vertically.
 */
internal val `oral_music_panel_(sliderstate)__dot`: @Composable (SliderState) -> Unit = {
	Box(
		modifier = Modifier
			.width(7.dp)
			.height(16.dp),
		contentAlignment = Alignment.Center
	) {
		// Border comes before background in the chain, so the 1dp white ring draws over the pink
		// fill, not under it.
		Box(
			modifier = Modifier
				.size(7.dp)
				.border(1.dp, Color.White, CircleShape)
				.background(Color(0xFFFF1969), CircleShape)
		)
	}
}
