package com.selretix.chanjing.ui.navigation.home.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.selretix.chanjing.ui.theme.textImportant_F7F8FA

// Button label content shown in the custom person entry overlay
internal val ContinueVerifySelectedPhotosText: @Composable RowScope.() -> Unit = {
	Text("\u7ee7\u7eed\u6821\u9a8c\u5df2\u9009\u7167\u7247", color = textImportant_F7F8FA)
}
