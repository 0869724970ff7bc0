/*
 * Holds a set of small fixed behaviours in one function class, chosen by the caseIndex given at
 * construction. Each branch casts its argument to one expected receiver type, then either returns
 * a value or changes that receiver and returns Unit. The branches cover grid spans and placeholder
 * cells, a font file check, trimming a history item's id, navigation options, haze effect
 * settings, a semantics description and a layer flip. Only indices 0 to 2 and 21 to 28 have their
 * own branches; any other index falls through to the else branch.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selretix.chanjing.common.nav.NavOptionsBuilder
import com.selretix.chanjing.net.dto.AigcHistoryList
import com.selretix.chanjing.ui.navigation.material.template.PubTemplateListItemPlaceholderUI
import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.BackgroundColor
import java.io.File

class SwitchLambdaFunction1(
    @JvmField val caseIndex: Int,
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override operator fun invoke(it: Any?): Any? {
        when (caseIndex) {
            0 -> {
                 val spanScope: LazyGridItemSpanScope = it as LazyGridItemSpanScope
                // Always spans two columns, whatever the scope reports, so a header or full-row
                // item takes the width of a two-column grid.
                return GridItemSpan(2)
            }

            1 -> {
                 val spanScope: LazyGridItemSpanScope = it as LazyGridItemSpanScope
                // Same span as case 0.
                return GridItemSpan(2)
            }

            2 -> {
                 val gridScope: LazyGridScope = it as LazyGridScope
                // Adds exactly 6 placeholder cells, the template dialog's loading cells.
                gridScope.items(6) {
                    // Each cell fills the row width, with 3dp on each side and 7dp below, and
                    // centres the placeholder.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 3.dp, end = 3.dp, bottom = 7.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        PubTemplateListItemPlaceholderUI(modifier = Modifier.fillMaxWidth())
                    }
                }
                return Unit
            }

            21 -> {
                 val file: File = it as File
                // Typeface.Builder.build can return null when the file cannot be used as a font.
                // In that case the user gets a message and the function returns null instead of
                // false, so callers see either true or null.
                return if (android.graphics.Typeface.Builder(file).build() != null) {
                        true
                    } else {
                        MessageHelper.show("字体文件无法加载")
                        null
                    }
            }

            22 -> {
                 val item: AigcHistoryList.Response.Item = it as AigcHistoryList.Response.Item
                // Data-class copy keeps every other field and strips whitespace from the id only,
                // so " ab " becomes "ab".
                return item.copy(uniqueId = item.uniqueId.trim())
            }

            23 -> {
                 val navOptionsBuilder: NavOptionsBuilder = it as NavOptionsBuilder
                            // Avoids pushing a second copy of a destination that is already on top
                            // of the back stack; case 24 does the same.
                            navOptionsBuilder.launchSingleTop = true
                return Unit
            }

            24 -> {
                 val navOptionsBuilder: NavOptionsBuilder = it as NavOptionsBuilder
                            navOptionsBuilder.launchSingleTop = true
                return Unit
            }

            25 -> {
                 val hazeScope: dev.chrisbanes.haze.HazeEffectScope = it as dev.chrisbanes.haze.HazeEffectScope
                            // Strong 40dp blur under one white tint at 20% alpha. No background
                            // colour is set here, unlike case 26.
                            hazeScope.blurRadius = 40.dp;
                            hazeScope.tints = listOf(dev.chrisbanes.haze.HazeTint(androidx.compose.ui.graphics.Color.White.copy(0.2f)))
                return Unit
            }

            26 -> {
                 val hazeScope: dev.chrisbanes.haze.HazeEffectScope = it as dev.chrisbanes.haze.HazeEffectScope
                        // Lighter 20dp blur over the shared BackgroundColor at 10% alpha, with a
                        // faint white tint at 8% alpha.
                        hazeScope.blurRadius = 20.dp
                        hazeScope.backgroundColor = BackgroundColor.copy(alpha = 0.1f)
                        hazeScope.tints = listOf(
                        dev.chrisbanes.haze.HazeTint(
                        androidx.compose.ui.graphics.Color.White.copy(
                        alpha = 0.08f
                        )
                        )
                        )
                return Unit
            }

            27 -> {
                 val semanticsPropertyReceiver: androidx.compose.ui.semantics.SemanticsPropertyReceiver = it as androidx.compose.ui.semantics.SemanticsPropertyReceiver

                            // Gives accessibility services a fixed description for this element.
                            semanticsPropertyReceiver.contentDescription = "设置创作需求并生成图片"
                return Unit
            }

            28 -> {
                 val semanticsPropertyReceiver: androidx.compose.ui.semantics.SemanticsPropertyReceiver = it as androidx.compose.ui.semantics.SemanticsPropertyReceiver

                return Unit
            }

            else -> {
                 val graphicsLayerScope: androidx.compose.ui.graphics.GraphicsLayerScope = it as androidx.compose.ui.graphics.GraphicsLayerScope
                        // A 180 degree turn around the vertical axis mirrors the layer left to
                        // right.
                        graphicsLayerScope.rotationY = 180f
                return Unit
            }

        }
    }
}
