/*
 * Holds one mutable float in a plain field, not Compose state.
 */
package com.selretix.chanjing.ui.navigation.mine.aigcasset

import androidx.compose.runtime.Stable

@Stable
internal class MineAigcAssetFloatHolder(
    var value: Float,
)
