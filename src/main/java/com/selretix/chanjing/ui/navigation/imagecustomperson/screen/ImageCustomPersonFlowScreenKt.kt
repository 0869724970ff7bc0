package com.selretix.chanjing.ui.navigation.imagecustomperson.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Fixed label for continuing with the already selected photos; the RowScope receiver means it can
 * only be called inside a Row.
 */
@Composable
fun RowScope.ContinueVerifiedPhotoText() {
    Text(text = "继续校验已选照片")
}
