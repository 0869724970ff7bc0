/*
 * Holds four fixed composable lambdas for lazy-list rows on the voice page: a shimmer placeholder,
 * an AI tips label, a loading indicator and a spacer. Each is built once, when the object is first
 * used, and then reused, so callers pass the same instance on every recomposition. None of the
 * lambdas reads its scope or index parameter.
 */
package com.selretix.chanjing.ui.navigation.mine.voice

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selretix.chanjing.compliance.utils.ComplianceLabelComposeUI
import com.selretix.chanjing.ui.common.components.AppCommonListLoadingUI
import com.selretix.chanjing.ui.navigation.mine.video.VoiceShimmerItem

internal object VoicePageScreenComposableSingletons {

    /**
     * Also takes an Int index, yet draws the same shimmer row for every index.
     */
    val shimmerItemLambda: ComposableLambda = composableLambdaInstance(
        851838982,
        false,
        @Composable { scope: LazyItemScope, index: Int -> VoiceShimmerItem() })
    /**
     * Puts 12dp of space above the AI tips label and centers the label in its box.
     */
    val aiTipsLambda: ComposableLambda = composableLambdaInstance(
        236741083,
        false,
        @Composable { scope: LazyItemScope ->
            Box(
                modifier = Modifier.padding(top = 12.dp),
                contentAlignment = Alignment.Center
            ) {
                ComplianceLabelComposeUI.ListItemAiTipsUI()
            }
        })
    val loadingLambda: ComposableLambda = composableLambdaInstance(
        2059397284,
        false,
        @Composable { scope: LazyItemScope -> AppCommonListLoadingUI() })
    /**
     * Draws nothing and only reserves 58dp of vertical space.
     */
    val spacerLambda: ComposableLambda = composableLambdaInstance(
        -1914500096,
        false,
        @Composable { scope: LazyItemScope -> Spacer(Modifier.height(58.dp)) }
    )
}
