/*
 * Team-script version of the script list's cached composable lambdas, with an added empty-state
 * row. Holding them in private vals keeps each instance stable across recompositions.
 */
package com.selretix.chanjing.ui.navigation.mine.script

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selretix.chanjing.compliance.utils.ComplianceLabelComposeUI
import com.selretix.chanjing.ui.common.components.AppCommonListLoadingUI
import com.selretix.chanjing.ui.navigation.material.element.EmptyListWithTitleUI
import com.selretix.chanjing.ui.navigation.mine.video.ScriptShimmerItem

/**
 * Empty-state row: the title text over the default empty image.
 */
private val emptyListLambda: @Composable LazyItemScope.() -> Unit = {
    EmptyListWithTitleUI(
        text = "还没有资产哦～",
    )
}
/**
 * Ignores the item index, so all shimmer rows render the same placeholder.
 */
private val shimmerItemLambda: @Composable LazyItemScope.(Int) -> Unit = {
    ScriptShimmerItem()
}
private val tipsLambda: @Composable LazyItemScope.() -> Unit = {
    ComplianceLabelComposeUI.PubScriptAiTipsUI()
}
private val loadingLambda: @Composable LazyItemScope.() -> Unit = {
    AppCommonListLoadingUI()
}
/**
 * Adds a fixed 58 dp of blank space as its own list row.
 */
private val spacerLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(58.dp))
}
