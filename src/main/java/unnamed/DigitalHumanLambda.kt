/*
 * Maps a fixed integer kind to one of many single-argument behaviors used by the digital human
 * screens. Some kinds cast the argument to a data model and return an identifier or URL read from
 * it. Some ignore the argument and return a constant grid span, string or Material. The rest
 * configure the receiver they are given (a semantics node, navigation options, a JSON builder or a
 * lazy grid) and return Unit. The caller must pass the type that kind casts to, or the cast
 * throws, and any kind outside 0 to 28 throws UnsupportedOperationException.
 */
package unnamed

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.progressBarRangeInfo

import com.selretix.chanjing.common.nav.NavOptionsBuilder
import com.selretix.chanjing.common.nav.PopUpToBuilder
import com.selretix.chanjing.db.pojo.dh.DigitalHumanEditorListWriteParams
import com.selretix.chanjing.db.pojo.dh.EditorPublicAggregateFeedEntryParams
import com.selretix.chanjing.db.pojo.dh.EditorPublicAggregatePersonModel
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanFavoriteSkuParams
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuPojo
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSpuFeedEntryParams
import com.selretix.chanjing.entity.editor.EditorDPModel
import com.selretix.chanjing.nav.Material
import com.selretix.chanjing.nav.MineCenter
import com.selretix.chanjing.ui.navigation.dialog.dh.PublicDetailAppearanceBinding
import com.selretix.chanjing.ui.navigation.mine.digitalhuman.renderShimmerItem
import com.selretix.component.dh.v.state.DhAuthorizationState

import kotlinx.serialization.json.JsonBuilder

// Shared single-argument lambdas of the digital human screens, selected by kind.
class DigitalHumanLambda(private val kind: Int) : (Any?) -> Any? {

    /**
     * Kinds 1, 6, 14 to 16 and 18 to 22 never read p0, so any value including null works for them,
     * while every casting kind throws on null because its target type is non-null.
     */
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            // Kinds 24 to 28 each read one identifier from a different model, for example the
            // person id nested inside the write params for kind 27 or the aggregate key for kind
            // 26.
            28 -> {
                val editorDPModel = p0 as EditorDPModel
                editorDPModel.id
            }
            27 -> {
                val digitalHumanEditorListWriteParams = p0 as DigitalHumanEditorListWriteParams
                digitalHumanEditorListWriteParams.person.id
            }
            26 -> {
                val editorPublicAggregateFeedEntryParams = p0 as EditorPublicAggregateFeedEntryParams
                editorPublicAggregateFeedEntryParams.aggregate.aggregateKey
            }
            25 -> {
                val publicDigitalHumanFavoriteSkuParams = p0 as PublicDigitalHumanFavoriteSkuParams
                publicDigitalHumanFavoriteSkuParams.skuId
            }
            24 -> {
                val publicDigitalHumanSpuFeedEntryParams = p0 as PublicDigitalHumanSpuFeedEntryParams
                publicDigitalHumanSpuFeedEntryParams.spu.spuId
            }
            23 -> {
                // Adds exactly six placeholder cells, indexes 0 to 5, and hands each one's item
                // scope and index to renderShimmerItem.
                val gridScope = p0 as LazyGridScope
                gridScope.items(6) { renderShimmerItem(this, it) }
                Unit
            }
            // Kinds 20 to 22 give a span of two grid cells and kinds 14 to 16 a span of three,
            // whatever the argument.
            22 -> GridItemSpan(2)
            21 -> GridItemSpan(2)
            20 -> GridItemSpan(2)
            19 -> "dh"
            18 -> "loading"
            17 -> {
                // Builds a per-index loading key, for example index 3 gives "loading-3", so
                // loading cells do not share a key with one another.
                val index = p0 as Int
                "loading-" + index
            }
            16 -> GridItemSpan(3)
            15 -> GridItemSpan(3)
            14 -> GridItemSpan(3)
            13 -> {
                // Kinds 12 and 13 differ only in the fixed accessibility text they set on the
                // node.
                val semanticsPropertyReceiver = p0 as SemanticsPropertyReceiver
                semanticsPropertyReceiver.contentDescription = "确认数字人选择"
                Unit
            }
            12 -> {
                val semanticsPropertyReceiver = p0 as SemanticsPropertyReceiver
                semanticsPropertyReceiver.contentDescription = "关闭数字人选择"
                Unit
            }
            11 -> {
                // Kinds 10 and 11 read the same aggregate person model, one returning its picture
                // URL and the other its person id.
                val editorPublicAggregatePersonModel = p0 as EditorPublicAggregatePersonModel
                editorPublicAggregatePersonModel.resolvePicUrl
            }
            10 -> {
                val editorPublicAggregatePersonModel = p0 as EditorPublicAggregatePersonModel
                editorPublicAggregatePersonModel.personId
            }
            9 -> {
                val publicDigitalHumanSkuPojo = p0 as PublicDigitalHumanSkuPojo
                // Kind 9 calls resolveImageUrl on every invocation, whereas kind 8 only reads a
                // stored field.
                publicDigitalHumanSkuPojo.resolveImageUrl()
            }
            8 -> {
                val publicDigitalHumanSkuPojo = p0 as PublicDigitalHumanSkuPojo
                publicDigitalHumanSkuPojo.skuId
            }
            7 -> {
                val semanticsPropertyReceiver = p0 as SemanticsPropertyReceiver
                semanticsPropertyReceiver.contentDescription = "正在加载形象列表"
                // Marks the node as an indeterminate progress indicator, so no current value or
                // range is reported.
                semanticsPropertyReceiver.progressBarRangeInfo = ProgressBarRangeInfo.Indeterminate
                Unit
            }
            // Kind 6 does nothing and returns Unit for any argument.
            6 -> Unit
            5 -> {
                val publicDetailAppearanceBinding = p0 as PublicDetailAppearanceBinding
                publicDetailAppearanceBinding.skuId
            }
            4 -> {
                val jsonBuilder = p0 as JsonBuilder
                // Makes JSON output include properties that hold their default values and makes
                // decoding skip input keys that have no matching property instead of failing.
                jsonBuilder.encodeDefaults = true
                jsonBuilder.ignoreUnknownKeys = true
                Unit
            }
            // This returns a copy with error cleared. The passed state is left as it was.
            3 -> (p0 as DhAuthorizationState).copy(error = null)
            2 -> {
                val navOptionsBuilder = p0 as NavOptionsBuilder
                navOptionsBuilder.launchSingleTop = true
                // Pops back to the mine center while keeping it on the stack.
                navOptionsBuilder._popUpToClass = MineCenter::class
                // The new PopUpToBuilder only carries inclusive = false into the options and is
                // not kept, so MineCenter itself stays on the stack.
                val popUpToBuilder = PopUpToBuilder()
                popUpToBuilder.inclusive = false
                navOptionsBuilder._popUpToInclusive = popUpToBuilder.inclusive
                Unit
            }
            // Returns a new Material built from a fixed string on each call, ignoring the
            // argument.
            1 -> Material("digitalHuman")
            0 -> {
                val navOptionsBuilder = p0 as NavOptionsBuilder
                // Unlike kind 2, this sets no pop-up target, so only the single-top flag changes.
                navOptionsBuilder.launchSingleTop = true
                Unit
            }
            else -> throw UnsupportedOperationException("library-internal lambda, not dispatched by the app")
        }
    }
}
