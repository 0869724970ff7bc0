/*
 * Two preset end states; JvmName names the Java facade class AigcListScrollStateKt.
 */
@file:JvmName("AigcListScrollStateKt")

package com.selretix.chanjing.ui.navigation.aigc.proto

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// ── 动画状态预设 ──────────────────────────────────────────────────────────────
internal val aniState0 = AigcListScrollState()
/**
 * Shrinks the image to 0.8 and the labels to 11sp; the divider stays 14dp.
 */
internal val aniState1 = AigcListScrollState(
    horDivider     = 14f.dp,
    imageScale     = 0.8f,
    checkFontSize  = 11.sp,
    fontSize       = 11.sp,
)
