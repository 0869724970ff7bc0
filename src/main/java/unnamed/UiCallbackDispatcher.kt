/*
 * Packs many small, unrelated callbacks into one Function1, and the caseIndex fixed at
 * construction picks which one runs. Each case casts the argument to the type it expects, so
 * passing the wrong type throws ClassCastException. Any index above 28 falls to the default, which
 * expects an Int. Cases that return a value act as mappers, keys, labels or spans. The rest do a
 * side effect, such as reporting an event, drawing or configuring a builder, and return Unit.
 */
package unnamed

import androidx.compose.foundation.gestures.AbstractScrollableNodeKt
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.material3.internal.AccessibilityServiceStateProvider_androidKt
import androidx.compose.material3.internal.AccessibilityUtilKt
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import coil3.request.ImageRequest
import coil3.video.videoFrameMillis
import com.selretix.chanjing.common.nav.NavOptionsBuilder
import com.selretix.chanjing.db.pojo.aigc.AigcTask
import com.selretix.chanjing.db.pojo.aigc.AigcTpl
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuPojo
import com.selretix.chanjing.ext.AICreativeCommerceSession
import com.selretix.chanjing.ext.DBAttributes
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.点击分享
import com.selretix.chanjing.net.dto.AigcRichPromptBlock
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeAnalytics
import com.selretix.chanjing.ui.navigation.aicreative.selector.proto.CreativeReferenceSource
import com.selretix.chanjing.ui.navigation.dialog.MediaTab
import dev.chrisbanes.haze.HazeEffectScope
import dev.chrisbanes.haze.HazeTint

class UiCallbackDispatcher(
    private val caseIndex: Int,
) : Function1<Any, Any?> {
    @Override
    override fun invoke(p0: Any): Any? {
        when (caseIndex) {
            0 -> {
                // Masking with 0xFF turns a negative byte into 0 to 255, so 0xAB (stored as -85)
                // prints as AB. The result is always two uppercase digits.
                val p0 = p0 as Byte
                return "%02X".format(p0.toInt() and 0xFF)
            }

            1 -> {
                // Gives lowercase output, and Formatter prints a negative Byte as its unsigned
                // 8-bit value, so -1 gives ff.
                val p0 = p0 as Byte
                return "%02x".format(p0)
            }

            2 -> {
                // Reports the page-show event each time the effect's resume block runs, and the
                // empty pause block does nothing on pause or dispose.
                val p0 = p0 as LifecycleResumePauseEffectScope
                CreativeAnalytics.instance.reportCreativeEvent(
                    "ai-creative-assets-show",
                    "AI创作资产页",
                    "页面",
                    null,
                )
                return p0.onPauseOrDispose {
                }
            }

            3 -> {
                val p0 = p0 as DBAttributes
                return AICreativeCommerceSession.reportEvent(p0)
            }

            4 -> {
                // The cast rejects a non-String with ClassCastException, and otherwise nothing
                // happens.
                val item = p0 as String
                return Unit
            }

            5 -> {
                val p0 = p0 as MediaTab
                // Any tab other than MY, TEAM and FAVORITE gets the last label.
                return when (p0) {
                    MediaTab.MY -> "我的数字人"

                    MediaTab.TEAM -> "团队数字人"

                    MediaTab.FAVORITE -> "收藏"

                    else -> "公共数字人"
                }
            }

            6 -> {
                val p0 = p0 as MediaTab
                return p0.label
            }

            7 -> {
                val p0 = p0 as CreativeReferenceSource
                return p0.title
            }

            8 -> {
                // Cases 8 to 10 are identical, and each makes the item span the grid's full line
                // width.
                val p0 = p0 as LazyGridItemSpanScope
                return GridItemSpan(p0.maxLineSpan)
            }

            9 -> {
                val p0 = p0 as LazyGridItemSpanScope
                return GridItemSpan(p0.maxLineSpan)
            }

            10 -> {
                val p0 = p0 as LazyGridItemSpanScope
                return GridItemSpan(p0.maxLineSpan)
            }

            11 -> {
                val p0 = p0 as PublicDigitalHumanSkuPojo
                return p0.skuId
            }

            12 -> {
                val p0 = p0 as PointerType
                return AbstractScrollableNodeKt.a(p0)
            }

            13 -> {
                val p0 = p0 as Lifecycle.Event
                return AccessibilityServiceStateProvider_androidKt.d(p0)
            }

            14 -> {
                val p0 = p0 as SemanticsPropertyReceiver
                return AccessibilityUtilKt.e(p0)
            }

            15 -> {
                val p0 = p0 as SemanticsPropertyReceiver
                return AccessibilityUtilKt.a(p0)
            }

            16 -> {
                val p0 = p0 as AigcRichPromptBlock
                // Returns true only for an exact, case-sensitive match with "text".
                return p0.type == "text"
            }

            17 -> {
                val p0 = p0 as DrawScope
                // The gradient runs along y = 0 from the left edge to the full width, so the color
                // changes only horizontally.
                val gradient = Brush.linearGradient(
                    colors = listOf(
                        Color(0xFFFF5500),
                        Color(0xFFFF1969),
                    ),
                    start = Offset(0f, 0f),
                    end = Offset(p0.size.width, 0f)
                )
                // Fills the whole draw area, since no size or offset is given.
                p0.drawRoundRect(
                    brush = gradient,
                    cornerRadius = CornerRadius(with(p0) { 100.dp.toPx() }),
                )
                return Unit
            }

            18 -> {
                val p0 = p0 as AigcTask
                return p0.id
            }

            19 -> {
                val p0 = p0 as AigcTask
                return p0.outType
            }

            20 -> {
                val item = p0 as Long
                return Unit
            }

            21 -> {
                val p0 = p0 as AigcTpl
                return p0.id
            }

            22 -> {
                val p0 = p0 as Int
                // Every item takes a single lane, whatever index is passed.
                return StaggeredGridItemSpan.SingleLane
            }

            23 -> {
                val p0 = p0 as HazeEffectScope
                // Blurs at 40dp and lays white at 20% alpha over the blur.
                p0.blurRadius = 40.dp
                p0.tints = listOf(HazeTint(Color.White.copy(alpha = 0.2f)))
                return Unit
            }

            24 -> {
                val p0 = p0 as ImageRequest.Builder
                // Asks for the frame at 0 ms of a video and returns the builder so that calls can
                // chain.
                p0.videoFrameMillis(0L)
                return p0
            }

            25 -> {
                // Cases 25 and 26 are identical.
                val p0 = p0 as NavOptionsBuilder
                p0.launchSingleTop = true
                return Unit
            }

            26 -> {
                val p0 = p0 as NavOptionsBuilder
                p0.launchSingleTop = true
                return Unit
            }

            27 -> {
                val p0 = p0 as Int
                return p0
            }

            28 -> {
                val p0 = p0 as Boolean
                // The share event is reported, with its optValue set, only for true, and false
                // reports nothing.
                if (p0) {
                    点击分享.copy(optValue = "抖音").reportEvent()
                }
                return Unit
            }

            else -> {
                // Any index not matched above lands here, and it only checks that the argument is
                // an Int.
                val p0 = p0 as Int
                return Unit
            }
        }
    }
}
