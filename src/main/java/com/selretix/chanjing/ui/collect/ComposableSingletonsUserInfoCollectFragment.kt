/*
 * Draws the submit label inside a Row as fixed white 16sp text, with no modifier or click
 * handling.
 */
package com.selretix.chanjing.ui.collect

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

@Composable
internal inline fun RowScope.SubmitText(){
    Text(
        "提交",
        color = Color.White,
        fontSize = 16.sp,
    )
}
