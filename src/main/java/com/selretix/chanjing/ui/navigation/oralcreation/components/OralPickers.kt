package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.SliderState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Slider thumb: a 16dp white circle; CircleShape limits drawing to the circle, not the 16dp
 * square's layout.
 */
internal val `oral_pickers_(sliderstate)__sliderDot`: @Composable (SliderState) -> Unit = {
	Box(
		modifier = Modifier
			.size(16.dp)
			.background(Color.White, CircleShape)
	)
}

/**
 * Shown while preview audio plays; the caller supplies the stop action.
 */
internal val `oral_pickers_rowscope__stopListeningLabel`: @Composable RowScope.() -> Unit = {
	Text("停止试听")
}
