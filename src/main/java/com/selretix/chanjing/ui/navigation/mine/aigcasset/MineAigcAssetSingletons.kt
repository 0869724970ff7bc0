/*
 * Supplies grid-item content for the empty, loading, AI-tip and spacer rows as lambdas held in
 * object properties, so each is a single instance reused wherever it is passed. Every property
 * forwards to a private LazyGridItemScope extension composable that draws the row.
 */
package com.selretix.chanjing.ui.navigation.mine.aigcasset

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selretix.chanjing.compliance.utils.ComplianceLabelComposeUI
import com.selretix.chanjing.ui.common.components.AppCommonListLoadingUI
import com.selretix.chanjing.ui.navigation.material.element.EmptyListWithTitleUI

object MineAigcAssetSingletons {
    val emptyListLambda: @Composable LazyGridItemScope.() -> Unit = { emptyListItemContent() }
    val loadingLambda: @Composable LazyGridItemScope.() -> Unit = { loadingItemContent() }
    val aiTipsLambda: @Composable LazyGridItemScope.() -> Unit = { aiTipsItemContent() }
    val spacerLambda: @Composable LazyGridItemScope.() -> Unit = { spacerItemContent() }

    @Composable
    private fun LazyGridItemScope.emptyListItemContent() {
        // The fixed 420dp height keeps the empty message pinned to the top of a tall area instead
        // of shrinking to the text's own height.
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(420.dp), contentAlignment = Alignment.TopStart) {
            EmptyListWithTitleUI(text = "还没有资产哦～")
        }
    }

    @Composable
    private fun LazyGridItemScope.spacerItemContent() {
        // Leaves 58dp of blank space with no content.
        Spacer(Modifier.height(58.dp))
    }

    @Composable
    private fun LazyGridItemScope.aiTipsItemContent() {
        ComplianceLabelComposeUI.ListItemAiTipsUI()
    }

    @Composable
    private fun LazyGridItemScope.loadingItemContent() {
        AppCommonListLoadingUI()
    }
}
