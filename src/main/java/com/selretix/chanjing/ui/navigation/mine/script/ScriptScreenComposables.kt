/*
 * Keeps the script list's composable content in top-level lambdas, so each lambda is created once
 * and the same instance is passed on every recomposition. Because the lambdas read no state, they
 * need no remember. The item lambdas take LazyItemScope as receiver, so they match the content
 * type of lazy-list item builders. The shared icon and box wrappers need no list scope.
 */
package com.selretix.chanjing.ui.navigation.mine.script

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.selretix.chanjing.R
import com.selretix.chanjing.compliance.utils.ComplianceLabelComposeUI
import com.selretix.chanjing.ui.common.components.AppCommonListLoadingUI
import com.selretix.chanjing.ui.navigation.mine.video.ScriptShimmerItem

/**
 * The Int item index is ignored, so every placeholder row is identical.
 */
private val shimmerItemLambda: @Composable LazyItemScope.(Int) -> Unit = {
    ScriptShimmerItem()
}
private val tipsLambda: @Composable LazyItemScope.() -> Unit = {
    ComplianceLabelComposeUI.PubScriptAiTipsUI()
}
/**
 * Delete icon drawn at 18 dp and tinted grey, with its content description for accessibility.
 */
private val deleteIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_delete_private),
        contentDescription = "删除",
        modifier = Modifier.size(18.dp),
        tint = Color(0xFF757A7E)
    )
}
private val loadingLambda: @Composable LazyItemScope.() -> Unit = {
    AppCommonListLoadingUI()
}
private val spacerLambda: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(58.dp)) }
/**
 * Places the given content slot at the top start of a box sized around it.
 */
private val boxLambda: @Composable (@Composable () -> Unit) -> Unit = { content ->
    Box(contentAlignment = Alignment.TopStart) {
        content()
    }
}
