/*
 * Compose views for the team template list's non-content states: an empty placeholder, a
 * full-screen load error with a retry button, and a footer row for a page that failed to append.
 * None of them holds state or reloads anything itself; each retry only calls the onRetry callback,
 * so the caller decides what to reload.
 */
package com.selretix.chanjing.ui.navigation.mine.teamtemplate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selretix.chanjing.ui.common.ext.throttleClickable
import com.selretix.chanjing.ui.navigation.material.element.EmptyListWithTitleUI

@Composable
fun TeamTemplateEmpty() {
    // Aligned to the top start, so the placeholder sits at the top of the area and is not centred.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        EmptyListWithTitleUI(text = "还没有模板哦～")
    }
}

@Composable
fun TeamTemplateLoadError(message: String, onRetry: () -> Unit) {
    // Fills the screen and centres the message and button, with side padding so long messages wrap
    // before the edges.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 28.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = message, color = Color(0xFFC9CDD4), fontSize = 14.sp)
        Spacer(Modifier.height(12.dp))
        Button(
            onClick = onRetry,
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color.White, contentColor = Color(0xFF1F1F1F)),
        ) {
            Text(text = "重试")
        }
    }
}

@Composable
fun TeamTemplateAppendError(onRetry: () -> Unit) {
    // The fixed 52dp height keeps the footer's size steady whatever the text.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The tap target is the text itself, not the whole row.
        Text(
            text = "加载失败，点击重试",
            color = Color(0xFFC9CDD4),
            fontSize = 13.sp,
            modifier = Modifier.throttleClickable(onClick = onRetry),
        )
    }
}
