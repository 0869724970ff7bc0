/*
 * Runs one of many single-argument actions chosen by caseIndex, casting the argument p1 to the
 * type that branch needs. The branches edit a track list inside an open text transaction, set
 * semantics content descriptions, build or detach a player view, pick display text, format bytes
 * as hex and forward to library helpers. Only the index is stored, so the same instance can be
 * applied to many arguments, and an argument of the wrong type throws ClassCastException.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater

import androidx.compose.foundation.OverscrollKt
import androidx.compose.foundation.pager.PagerMeasureKt
import androidx.compose.material.OutlinedTextFieldKt
import androidx.compose.material3.adaptive.layout.PaneExpansionState
import androidx.compose.material3.adaptive.layout.PaneExpansionStateKt
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.OwnerSnapshotObserver
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

import com.selretix.chanjing.R
import com.selretix.chanjing.entity.editor.EditorFontModel
import com.selretix.chanjing.entity.editor.EditorSliceModel
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralTextTransaction

import java.lang.ref.WeakReference

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class DispatchLambda2(private val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Cases 4 and 5 share a branch, as do 6 and 9. Any index outside 0 to 28 goes to
        // PaneExpansionStateKt.d.
        return when (caseIndex) {
            0 -> {
                val tx = p1 as OralTextTransaction
                val key = tx.key
                // check throws IllegalStateException when the transaction is not open, and require
                // throws IllegalArgumentException when key has no valid track, so nothing is
                // rewritten in either case. Every track with a matching key is flipped. Its obj
                // must be non-empty, because first() throws otherwise, and after the flip it holds
                // only that first element.
                check(tx.isOpen)
                require(tx.hasValidTrack(key))
                tx.tracks = tx.tracks.map { model ->
                    /**
                     * 匹配到需要调整方向的Track
                     */
                    if (model.key == key) {
                        // 第一个元素的翻转方向在 "l2r" 与 "none" 之间切换
                        model.copy(obj = model.obj.first().let { obj ->
                            val flipType = if (obj.flip == "l2r") "none" else "l2r"
                            listOf(
                                obj.copy(
                                    flip = flipType
                                )
                            )
                        })
                    } else {
                        /**
                         * 其余元素不做处理
                         */
                        model
                    }
                }
                Unit
            }
            1 -> {
                (p1 as OralTextTransaction).removeTrack()
                Unit
            }
            2 -> (p1 as EditorFontModel).fileName
            3 -> {
                (p1 as SemanticsPropertyReceiver).contentDescription = "文字内容输入框"
                Unit
            }
            4, 5 -> {
                // Only casts the argument, so a non-Long input throws ClassCastException;
                // otherwise the branch returns Unit.
                p1 as Long
                Unit
            }
            // Formats one byte as two lowercase hex digits. Formatter treats a negative Byte as
            // unsigned, so 10 gives 0a and -1 gives ff.
            6, 9 -> java.lang.String.format("%02x", p1 as Byte)
            7 -> {
                (p1 as SemanticsPropertyReceiver).contentDescription = "文字快捷操作"
                Unit
            }
            8 -> {
                (p1 as SemanticsPropertyReceiver).contentDescription = "文字不透明度"
                Unit
            }
            // Inflated with no parent, so the root gets no parent layout params. FIT scales the
            // video to fit inside the view while keeping its aspect ratio.
            10 -> (LayoutInflater.from(p1 as Context).inflate(R.layout.fragment_aigc_exp_slice_preview, null) as PlayerView).apply {
                this.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                this.contentDescription = "完整包装预览播放器"
            }
            11 -> (p1 as PlayerView).let {
                // Unbinds any player from this view.
                it.player = null
            }
            12 -> (p1 as EditorSliceModel).let { model ->
                model.plainText.takeIf {
                    it.isNotBlank()
                } ?: model.text
            }
            13 -> OutlinedTextFieldKt.e(p1 as SemanticsPropertyReceiver)
            14 -> OutlinedTextFieldKt.a(p1 as SemanticsPropertyReceiver)
            15 -> OutlinedTextFieldKt.d(p1 as SemanticsPropertyReceiver)
            16 -> OverscrollKt.a(p1 as CompositionLocalAccessorScope)
            17 -> OwnerSnapshotObserver.b(p1 as LayoutNode)
            18 -> OwnerSnapshotObserver.g(p1 as LayoutNode)
            19 -> OwnerSnapshotObserver.c(p1 as LayoutNode)
            20 -> OwnerSnapshotObserver.e(p1 as LayoutNode)
            21 -> OwnerSnapshotObserver.a(p1 as LayoutNode)
            22 -> OwnerSnapshotObserver.h(p1 as LayoutNode)
            23 -> OwnerSnapshotObserver.f(p1 as LayoutNode)
            24 -> OwnerSnapshotObserver.d(p1)
            // True when the referent is null, for example after it has been garbage collected.
            25 -> (p1 as WeakReference<*>).get() == null
            26 -> PagerMeasureKt.a(p1 as Placeable.PlacementScope)
            27 -> {
                (p1 as Function0<*>).invoke()
                Unit
            }
            // Throws ClassCastException unless p1 is a boxed Float.
            28 -> PaneExpansionState.e(p1 as Float)
            else -> PaneExpansionStateKt.d(p1 as List<*>)
        }
    }
}
