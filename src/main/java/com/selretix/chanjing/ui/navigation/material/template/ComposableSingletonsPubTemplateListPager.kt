/*
 * Holds grid-cell composable lambdas as fields of an object, so each lambda is created once: a
 * shimmer placeholder, a loading footer and an end-of-list footer. Each lambda forwards to a
 * private composable that ignores its scope argument.
 */
package com.selretix.chanjing.ui.navigation.material.template

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selretix.chanjing.ui.common.components.AppCommonListEndUI
import com.selretix.chanjing.ui.common.components.AppCommonListLoadingUI

/**
 * 模板库
* */

object ComposableSingletonsPubTemplateListPager {

    /**
     * The index is never read, so every placeholder cell renders the same shimmer item.
     */
    val shimmerItemLambda: @Composable (LazyGridItemScope, Int) -> Unit = { scope, index ->
        shimmerItemBody(scope, index)
    }

    @Composable
    private fun shimmerItemBody(scope: LazyGridItemScope, index: Int) {
        PubTemplateShimmerItem()
    }

    val listLoadingLambda: @Composable (LazyGridItemScope) -> Unit = { item ->
        listLoadingBody(item)
    }

    @Composable
    private fun listLoadingBody(item: LazyGridItemScope) {
        // Adds 12 dp below the loading indicator.
        AppCommonListLoadingUI(
            modifier = Modifier.padding(bottom = 12.dp),
        )
    }

    val listEndLambda: @Composable (LazyGridItemScope) -> Unit = { item ->
        listEndBody(item)
    }

    @Composable
    private fun listEndBody(item: LazyGridItemScope) {
        // Uses the same 12 dp bottom padding as the loading footer.
        AppCommonListEndUI(
            modifier = Modifier.padding(bottom = 12.dp),
        )
    }
}
