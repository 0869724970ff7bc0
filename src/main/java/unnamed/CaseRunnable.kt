/*
 * Runs one of many small zero-argument actions, chosen by caseIndex, on two untyped captures p1
 * and p2 that are cast to whatever types the chosen branch needs. The branches cover navigation,
 * view-model updates, paging lookups, player state checks, animated image decoding and calls into
 * library helpers. The instance keeps no state of its own beyond the three constructor values, so
 * each invoke repeats the same action. The creator of an instance must pair each index with
 * matching argument types.
 */
package unnamed

import android.graphics.ImageDecoder
import android.view.KeyEvent
import android.view.MotionEvent

import androidx.compose.animation.core.AnimateAsStateKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider
import androidx.compose.material.AnchoredDraggableState
import androidx.compose.material.BackdropScaffoldKt
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.BackwardsCompatNode
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.compose.ui.platform.ScrollObservationScope
import androidx.compose.ui.unit.Density
import androidx.fragment.app.FragmentActivity
import androidx.media3.exoplayer.ExoPlayer
import androidx.paging.compose.LazyPagingItems
import androidx.window.embedding.ActivityEmbeddingController

import coil3.decode.StaticImageDecoderKt
import coil3.gif.AnimatedImageDecoder
import coil3.gif.`AnimatedImageDecoder$decode$lambda$0$0$$inlined$decodeDrawable$1`
import coil3.gif.internal.FrameDelayRewritingSourceKt

import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.db.pojo.aigc.AigcTask
import com.selretix.chanjing.db.pojo.aigc.AigcTpl
import com.selretix.chanjing.db.pojo.comfy.ComfyApp
import com.selretix.chanjing.db.pojo.common.MediaTag
import com.selretix.chanjing.entity.clone.AuthFileHistoryData
import com.selretix.chanjing.entity.editor.EditorCategoryModel
import com.selretix.chanjing.ext.checkLoginAndDo
import com.selretix.chanjing.nav.AICreativeAssets
import com.selretix.chanjing.nav.AICreativeEntry
import com.selretix.chanjing.nav.AICreativeHome
import com.selretix.chanjing.nav.AICreativeSource
import com.selretix.chanjing.nav.ImageCustomPersonConfig
import com.selretix.chanjing.ui.clone.AuthImagesAdapter
import com.selretix.chanjing.ui.fragment.editor.BackgroundFragment
import com.selretix.chanjing.ui.navigation.aicreative.selector.vm.AICreativeReferenceSelectorRp
import com.selretix.chanjing.ui.navigation.aicreative.vm.AICreativeAssetsRp
import com.selretix.chanjing.ui.navigation.aicreative.vm.AICreativeRp
import com.selretix.chanjing.ui.navigation.aicreative.vm.CreativeAssetState
import com.selretix.chanjing.ui.navigation.aicreative.vm.CreativeEffect
import com.selretix.chanjing.ui.navigation.aigc.itf.AigcHistoryItf
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcTplRp
import com.selretix.chanjing.ui.navigation.comfyui.itf.AppScreenItf
import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioDialogItf

import java.nio.Buffer
import java.nio.ByteBuffer

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.channels.Channel

/**
 * p1 and p2 mean different things for each caseIndex, and nothing checks that the three agree, so
 * a mismatched pair only shows up as a ClassCastException when invoke runs.
 */
class CaseRunnable(private val p1: Any?, private val p2: Any?, private val caseIndex: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // Indices 0 to 28 each select their own branch, and any other index falls through to the
        // final BackwardsCompatNode branch. Branches that only act return Unit, while others, such
        // as 9 and 13, return a computed value.
        return when (caseIndex) {
            0 -> (p1 as AICreativeAssetsRp).run {
                // The active asset is cleared only while the deleting flag is false, so the
                // selection is left untouched during a delete.
                if (!(p2 as State<CreativeAssetState>).value.deleting) setActiveAsset(null)
            }
            1 -> (p1 as AICreativeRp).run {
                trackEvent("ai-creative-home-assets-click", "AI创作首页", "资产入口")
                (p2 as Navigator).navigate(AICreativeAssets)
                Unit
            }
            2 -> {
                val rp = p2 as AICreativeRp
                (p1 as FragmentActivity).checkLoginAndDo { rp.onLoginChecked() }
                Unit
            }
            3 -> (p1 as AICreativeRp).run {
                // The selection is cleared before the new input text from p2 is stored.
                setSelection(null)
                setInput(p2 as String)
                Unit
            }
            4 -> (p1 as AICreativeRp).handleEffect(p2 as CreativeEffect)
            5 -> {
                (p1 as Function1<Any?, Unit>).invoke(p2)
                Unit
            }
            6 -> (p1 as AICreativeReferenceSelectorRp).run {
                confirmSelection()
                (p2 as Function0<*>).invoke()
                Unit
            }
            7 -> {
                (p1 as ActivityEmbeddingController).a.d(p2 as EmbeddingListener)
                Unit
            }
            // A non-empty string is passed to confirm. In every case the state is then reset to
            // null, so a null or empty value is simply discarded.
            8 -> (p1 as AigcHistoryItf).run {
                (p2 as MutableState<String?>).let {
                    if (!it.value.isNullOrEmpty()) confirm(it.value!!)
                }.run {
                    (p2 as MutableState<String?>).value = null
                }
            }
            9 -> {
                // Maps the visible list positions to paging items. An index at or past itemCount,
                // or a lookup that yields null, is dropped, so the result can be shorter than
                // visibleItemsInfo. For example, visible indices 8, 9 and 10 with itemCount 10
                // give at most two items.
                val items = p2 as LazyPagingItems<AigcTask>
                (p1 as LazyListState).layoutInfo.visibleItemsInfo.mapNotNull { info ->
                    if (info.index < items.itemCount) items.b(info.index) else null
                }
            }
            10 -> {
                (p1 as Navigator).navigate(p2 as ImageCustomPersonConfig)
                Unit
            }
            // Opens the creative home in template mode from the community source, keyed by the
            // template's id.
            11 -> {
                (p1 as Navigator).navigate(AICreativeHome(AICreativeEntry.TEMPLATE, AICreativeSource.COMMUNITY, (p2 as AigcTpl).id))
                Unit
            }
            12 -> (p1 as AigcTplRp).repository.load(p2 as String)
            // Yields a Boolean. A null state value gives true. A blank but non-null value gives
            // false, because the chain becomes null and is compared with that string. Otherwise
            // the result is true only when the player's current media id equals the value, with a
            // missing item counted as an empty id.
            13 -> (p1 as ExoPlayer).let { player ->
                (p2 as State<String?>).value.takeIf {
                    !it.isNullOrBlank()
                }?.let {
                    player.currentMediaItem?.mediaId ?: ""
                } == (p2 as State<String?>).value
            }
            14 -> AnchoredDraggableState.d(p1 as AnchoredDraggableState<*>, p2)
            15 -> AndroidComposeView.p(p1 as Function0<*>, p2 as RootForTest.UncaughtExceptionHandler)
            16 -> AndroidComposeView.d(p1 as AndroidComposeView, p2 as KeyEvent)
            17 -> AndroidComposeView.s(p1 as AndroidComposeView, p2 as MotionEvent)
            18 -> AndroidComposeViewAccessibilityDelegateCompat.d(p2 as AndroidComposeViewAccessibilityDelegateCompat, p1 as ScrollObservationScope)
            19 -> AndroidTextContextMenuToolbarProvider.a(p1 as Ref.ObjectRef<*>, p2 as Function0<*>)
            20 -> AnimateAsStateKt.a(p1 as Channel<*>, p2)
            21 -> {
                val decoder = p1 as AnimatedImageDecoder
                val ref = p2 as Ref.BooleanRef
                // The rewritten source is closed by use once decoding returns, and the Boolean ref
                // goes to the decodeDrawable listener together with the decoder.
                FrameDelayRewritingSourceKt.a(decoder.a_5, decoder.c).use { source ->
                    // 无法直接创建解码源时，将数据完整读入直接缓冲区后再创建
                    val imageSource = StaticImageDecoderKt.a(source, decoder.b, true)
                        ?: ImageDecoder.createSource(source.source().use { bufferedSource ->
                            bufferedSource.request(Long.MAX_VALUE)
                            // request(Long.MAX_VALUE) pulls the whole stream into memory before
                            // the direct buffer is sized and filled. flip() then sets the limit to
                            // the bytes written and the position to zero; without it, ImageDecoder
                            // would see no remaining bytes.
                            val buffer = ByteBuffer.allocateDirect(bufferedSource.buffer.W.toInt())
                            while (!bufferedSource.buffer.R0()) {
                                bufferedSource.buffer.read(buffer)
                            }
                            (buffer as Buffer).flip()
                            buffer
                        })
                    ImageDecoder.decodeDrawable(imageSource, `AnimatedImageDecoder$decode$lambda$0$0$$inlined$decodeDrawable$1`(decoder, ref))
                }
            }
            22 -> {
                (p1 as AppScreenItf).openApp(p2 as ComfyApp)
                Unit
            }
            23 -> {
                (p1 as LazyPagingItems<*>).c()
                (p2 as AppScreenItf).onReload()
                Unit
            }
            24 -> (p1 as VideoPositionRp).run {
                setPosition(null)
                (p2 as AudioDialogItf).dismiss()
                Unit
            }
            25 -> {
                (p1 as Function1<MediaTag, Unit>).invoke(p2 as MediaTag)
                Unit
            }
            26 -> (p1 as AuthFileHistoryData).let {
                // Nothing happens for a null or empty url. Otherwise videoUrl is assigned before
                // generateThumbnail is called on the holder.
                if (!it.url.isNullOrEmpty()) {
                    (p2 as AuthImagesAdapter.ViewHolder).also { holder ->
                        holder.videoUrl = it.url!!
                        holder.generateThumbnail()
                    }
                }
            }
            27 -> BackdropScaffoldKt.x(p1 as BackdropScaffoldState, p2 as Density)
            28 -> (p1 as BackgroundFragment).run {
                (p2 as EditorCategoryModel).run {
                    // viewModel must be non-null here, or the !! throws. The category id is always
                    // stored. Only for ids other than 纯色 is the background list reset to an empty
                    // list paired with true and a reload started with load(true).
                    viewModel!!.also { model ->
                        model.categoryId.value = id
                        if (id != "纯色") {
                            model.backgroundList.value = emptyList<Nothing>() to true
                            model.load(true)
                        }
                    }
                }
                Unit
            }
            else -> BackwardsCompatNode.d(p1 as Modifier.Element, p2 as BackwardsCompatNode)
        }
    }
}
