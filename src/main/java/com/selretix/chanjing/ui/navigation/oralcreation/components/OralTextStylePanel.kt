package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Shadow precedes background; shadow clips to CircleShape when elevation is above zero, so the 2dp
 * shadow follows the circle.
 */
internal val `oral_text_style_panel_(sliderstate)__dot`: @Composable (SliderState) -> Unit = {
	Box(
		modifier = Modifier
			.size(16.dp)
			.shadow(2.dp, CircleShape)
			.background(Color.White, CircleShape)
	)
}
