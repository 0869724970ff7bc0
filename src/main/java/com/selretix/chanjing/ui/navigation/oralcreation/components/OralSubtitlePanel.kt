package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Renders nothing; fills a required right-content slot without drawing anything.
 */
internal val `oral_subtitle_panel_rightcontent_composable_lambda`: @Composable () -> Unit = {
}

/**
 * Slider thumb: a plain 16dp white circle with no border or shadow.
 */
internal val `oral_subtitle_panel_(sliderstate)__dot`: @Composable (SliderState) -> Unit = {
	Box(
		modifier = Modifier
			.size(16.dp)
			.background(Color.White, CircleShape)
	)
}
