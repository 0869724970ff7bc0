/*
 * Holds three stateless composable lambdas for a layout: a 48 dp spacer, a white back icon and a
 * small retry label. Each can be passed to any slot of the matching type.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.R

internal val `oral_layout_rowscope__spacer`: @Composable () -> Unit = {
    Spacer(modifier = Modifier.width(48.dp))
}

internal val `oral_layout_rowscope__backIcon`: @Composable () -> Unit = {
    Icon(painter = painterResource(R.drawable.ic_back), contentDescription = "返回上一步", tint = Color.White)
}

/**
 * Unlike the other two, this one has a RowScope receiver, so it fits button content slots.
 */
internal val `oral_layout_rowscope__retryLoadingLabel`: @Composable RowScope.() -> Unit = {
    Text(text = "重试加载形象", fontSize = 12.sp)
}
