/*
 * Holds two private composables for a list screen: one emits nothing at all, and one draws the
 * close drawable as a white back icon.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.selretix.chanjing.R

/**
 * 空内容，不渲染任何元素
 */
@Composable
private fun renderEmptyContent() {
}

/**
 * 渲染返回图标
 */
@Composable
private fun renderBackIcon() {
    // fillMaxSize makes the icon fill whatever bounds its parent gives it, so the caller sets its
    // size, and tint White recolours the drawable.
    Icon(
        painter = painterResource(R.drawable.icon_close),
        contentDescription = "返回",
        modifier = Modifier.fillMaxSize(),
        tint = Color.White
    )
}
