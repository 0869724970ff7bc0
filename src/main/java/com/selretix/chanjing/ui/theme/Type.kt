package com.selretix.chanjing.ui.theme

import androidx.compose.material3.Typography

/** The Material 3 type scale the app's themed screens pass to MaterialTheme. */
val Typography = Typography()
