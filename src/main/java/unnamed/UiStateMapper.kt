/*
 * Acts as a one-argument function whose behaviour depends on caseIndex, covering grid spans, item
 * keys, list content, image request setup, blur styling and view-state reducers. Each case casts
 * p1 to the type it needs, so the index and the argument must match. Cases 5, 6, 7, 14, 27 and 28
 * return Unit, and the other cases return a value. Any unlisted index, including 0, 1, 3 and 4,
 * falls back to a span of two cells.
 */
package unnamed

import android.content.res.Resources

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.media3.ui.PlayerView

import coil3.request.ImageRequest
import coil3.video.videoFrameMillis

import com.airbnb.mvrx.Loading
import com.selretix.chanjing.common.nav.NavOptionsBuilder
import com.selretix.chanjing.db.pojo.teamtemplate.TeamAigcTemplateItem
import com.selretix.chanjing.db.pojo.teamtemplate.TeamEditorTemplateItem
import com.selretix.chanjing.ui.common.components.AppCommonListLoadingUI
import com.selretix.chanjing.ui.navigation.mine.video.ScriptShimmerItem
import com.selretix.chanjing.ui.vm.TeamAssetAudioViewState

import dev.chrisbanes.haze.HazeEffectScope
import dev.chrisbanes.haze.HazeTint

class UiStateMapper(val caseIndex: Int) : Function1<Any, Any?> {

    override fun invoke(p1: Any): Any? {
        return when (caseIndex) {
            2 -> {
                // true when the configuration is in night mode
                val resources = p1 as Resources
                (resources.configuration.uiMode and 48) == 32
            }

            // Detaches the player from the view; this does not release the player itself.
            5 -> (p1 as PlayerView).setPlayer(null)
            6 -> Unit
            7 -> {
                (p1 as NavOptionsBuilder).launchSingleTop = true
                Unit
            }

            // Each GridItemSpan(2) case makes its item occupy two cells of its grid row.
            8 -> GridItemSpan(2)
            // Keys the item by its ref's objectKey; keys in a lazy list must be unique within that
            // list.
            9 -> (p1 as TeamAigcTemplateItem).ref.objectKey
            10 -> GridItemSpan(2)
            11 -> GridItemSpan(2)
            12 -> GridItemSpan(2)
            13 -> GridItemSpan(2)
            14 -> {
                val hazeScope = p1 as HazeEffectScope

                hazeScope.blurRadius = Dp(40.0f)
                hazeScope.tints = listOf(
                    HazeTint(color = Color.White.copy(alpha = 0.2f)),
                )
                Unit
            }

            15 -> {
                val builder = p1 as ImageRequest.Builder
                // Asks for the frame at 0 ms, so a video source decodes to its first frame, and
                // returns the same builder so calls can be chained.
                builder.videoFrameMillis(0L)
                builder
            }

            // Passes the builder through unchanged, with no extra options.
            16 -> (p1 as ImageRequest.Builder)
            // The reducers return copies and leave the given state untouched, changing only the
            // fields that are named.
            17 -> (p1 as TeamAssetAudioViewState).copy(error = null)
            18 -> (p1 as TeamAssetAudioViewState).copy(renameAudioRequest = Loading())
            // Prepares for a reload from page 1 and expects more pages to follow.
            19 -> (p1 as TeamAssetAudioViewState).copy(
                hasMore = true,
                currentPage = 1
            )

            20 -> (p1 as TeamAssetAudioViewState).copy(deleteAudioRequest = Loading())
            21 -> GridItemSpan(2)
            22 -> GridItemSpan(2)
            23 -> GridItemSpan(2)
            24 -> GridItemSpan(2)
            25 -> (p1 as TeamEditorTemplateItem).ref.objectKey
            26 -> GridItemSpan(2)
            27 -> (p1 as LazyListScope).item { AppCommonListLoadingUI() }
            // Adds six shimmer placeholder rows that show while the list loads.
            28 -> (p1 as LazyListScope).items(count = 6) { ScriptShimmerItem() }

            else -> GridItemSpan(2)
        }
    }
}
