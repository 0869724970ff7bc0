package com.selretix.chanjing.ui.navigation.mine

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A length in pixels as Dp, at the current screen density. */
@Composable
fun toDp(px: Float): Dp = (px / LocalDensity.current.density).dp

@Composable
fun toDp(px: Int): Dp = toDp(px.toFloat())

@Composable
@JvmName("floatToDp")
fun Float.toDp(): Dp = toDp(this)

@Composable
@JvmName("intToDp")
fun Int.toDp(): Dp = toDp(this.toFloat())
