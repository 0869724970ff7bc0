/*
 * Keeps composable lambdas in fields so the same instances are reused as slot content; each lambda
 * forwards to a private composable. The cancel lambda shows a fixed 14sp, weight 400 label sized
 * to its text, while the tab indicator and placeholder lambdas draw nothing.
 */
package com.selretix.chanjing.ui.navigation.dialog.audio

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.TabIndicatorScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

// Composable Singletons for AudioDialog components
object ComposableSingletons {
    object AudioDialogKt {
        val cancelButtonLambda: @Composable RowScope.() -> Unit = {
            cancelButton(this)
        }

        @Composable
        private fun cancelButton(scope: RowScope) {
            // No color is given, so Text falls back to the surrounding content color.
            Text(
                text = "取消",
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    textAlign = TextAlign.Start,
                ),
                modifier = Modifier.wrapContentSize()
            )
        }

        val tabIndicatorLambda: @Composable TabIndicatorScope.() -> Unit = {
            tabIndicator(this)
        }

        /**
         * Empty body, so a tab row given this indicator draws no indicator.
         */
        @Composable
        private fun tabIndicator(scope: TabIndicatorScope) {
        }

        val placeholderLambda: @Composable () -> Unit = {
            placeholder()
        }

        @Composable
        private fun placeholder() {
        }
    }
}
