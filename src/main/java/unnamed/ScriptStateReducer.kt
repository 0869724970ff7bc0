/*
 * Bundles many unrelated one-argument lambdas into one class. invoke switches on the variant,
 * casts the single argument to the type that branch expects, and either returns a value built from
 * it or acts on it and returns Unit. Some branches forward to Compose helpers and return their
 * results. Others build grid spans, Coil request options, navigation options, constraint layouts,
 * transitions, copies of MyScriptViewState or a hex string. Variant 13 builds new instances of
 * this class and other dispatchers by variant number, so those numbers must stay stable.
 */
package unnamed

import android.app.Dialog

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material3.MenuAnchorPosition
import androidx.compose.material3.MenuKt
import androidx.compose.material3.MenuPositionScope
import androidx.compose.material3.ModalBottomSheetKt
import androidx.compose.material3.ModalBottomSheet_androidKt
import androidx.compose.material3.SheetValue
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.MultiParagraphKt
import androidx.compose.ui.text.ParagraphInfo
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.navigation3.scene.Scene
import androidx.navigation3.ui.AnimatedSceneKey

import coil3.request.ImageRequest
import coil3.video.videoFrameMillis

import com.selretix.chanjing.common.nav.NavOptionsBuilder
import com.selretix.chanjing.common.nav.PopUpToBuilder
import com.selretix.chanjing.db.pojo.aigc.AigcTask
import com.selretix.chanjing.nav.MineVideoDownloadCheck
import com.selretix.chanjing.ui.mine.script.MyScriptViewState
import com.selretix.chanjing.ui.navigation.mine.`ComposableSingletons$MyAudioManSearchScreenKt`
import com.selretix.chanjing.ui.navigation.mine.status.ResourceStatus
import com.selretix.chanjing.ui.widget.editor.alpha.NativeAlphaSourceCache

import java.util.Arrays

/** Single-argument lambdas shared by several screens, selected by [variant]. */
class ScriptStateReducer(
    val variant: Int
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? {
        // Any variant above 28, and any negative one, falls to the else branch and yields a fade
        // transition.
        when (variant) {
            0 -> return MenuAnchorPosition.l(argument as MenuPositionScope)
            1 -> return MenuAnchorPosition.k(argument as MenuPositionScope)
            2 -> return MenuAnchorPosition.c(argument as MenuPositionScope)
            3 -> return MenuKt.p(argument as SemanticsPropertyReceiver)
            4 -> return MenuKt.z(argument as SemanticsPropertyReceiver)
            5 -> return MenuKt.B(argument as SemanticsPropertyReceiver)
            6 -> return MenuKt.d(argument as SemanticsPropertyReceiver)
            7 -> {
                val builder = argument as ImageRequest.Builder
                // Coil decodes the video frame at 0 ms, so the first frame is used as the image;
                // the same builder is returned so the chain can continue.
                builder.videoFrameMillis(0L)
                return builder
            }
            8 -> {
                val scope = argument as LazyGridItemSpanScope
                // The span scope is ignored, so each item spans exactly 2 grid columns; variants
                // 10, 11 and 12 behave identically.
                return GridItemSpan(2)
            }
            9 -> {
                val task = argument as AigcTask
                // Maps a task to its id and nothing else.
                return task.id
            }
            10 -> {
                val scope = argument as LazyGridItemSpanScope
                return GridItemSpan(2)
            }
            11 -> {
                val scope = argument as LazyGridItemSpanScope
                return GridItemSpan(2)
            }
            12 -> {
                val scope = argument as LazyGridItemSpanScope
                return GridItemSpan(2)
            }
            13 -> {
                val scope = argument as ConstraintSetScope
                // References are registered by string id, so only composables whose layoutId is
                // "avatar", "name" or "company" are placed by these constraints.
                val headIcon = scope.createRefFor("avatar")
                val audioManName = scope.createRefFor("name")
                val company = scope.createRefFor("company")
                // Variant 14 of this class pins the avatar. The name block receives both the
                // avatar and company refs, and company receives the name ref, so all three refs
                // must be created before any constrain call.
                scope.constrain(headIcon, ScriptStateReducer(14) as ConstrainScope.() -> Unit)
                scope.constrain(audioManName, ConstraintAnchorsBlock(headIcon, company, 0))
                scope.constrain(company, ScreenEventHandler(audioManName, 29))
            }
            14 -> {
                val scope = argument as ConstrainScope
                // Only the start edge is linked; top, bottom and end stay unconstrained by this
                // block.
                scope.start.linkTo(scope.parent.start)
            }
            15 -> {
                // Pop back to MineVideoDownloadCheck, removing it as well.
                val builder = argument as NavOptionsBuilder
                builder._popUpToClass = MineVideoDownloadCheck::class
                val popUpToBuilder = PopUpToBuilder()
                // The value goes through a separate PopUpToBuilder; only the copy into
                // _popUpToInclusive on the next line affects the options.
                popUpToBuilder.inclusive = true
                builder._popUpToInclusive = popUpToBuilder.inclusive
            }
            16 -> return ModalBottomSheetKt.e(argument as SheetValue)
            17 -> return ModalBottomSheetKt.h(argument as SemanticsPropertyReceiver)
            18 -> return androidx.compose.material.ModalBottomSheetKt.n(argument as ModalBottomSheetValue)
            19 -> return ModalBottomSheetState.c(argument as ModalBottomSheetValue)
            20 -> return ModalBottomSheet_androidKt.b(argument as SemanticsPropertyReceiver)
            21 -> return MultiParagraphKt.a(argument as ParagraphInfo)
            22 -> {
                val index = argument as Int
                // The index is ignored, so every position yields the same string.
                return "music"
            }
            23 -> {
                val scope = argument as LazyListScope
                // Always adds 6 items drawn by the same composable lambda, regardless of any data.
                scope.items(
                    count = 6,
                    itemContent = `ComposableSingletons$MyAudioManSearchScreenKt`.`lambda$_493691321`
                )
            }
            24 -> {
                val dialog = argument as Dialog
                dialog.dismiss()
            }
            25 -> {
                val state = argument as MyScriptViewState
                // Returns a new state with status UnLogin and the fourth field replaced by an
                // empty list; the other seven fields are copied unchanged.
                return state.copy(
                    ResourceStatus.UnLogin,
                    state.component2(),
                    state.component3(),
                    emptyList(),
                    state.component5(),
                    state.component6(),
                    state.component7(),
                    state.component8(),
                    state.component9()
                )
            }
            26 -> {
                val state = argument as MyScriptViewState
                // Same copy pattern, but only the status changes, to Loading; the fourth field
                // keeps its list.
                return state.copy(
                    ResourceStatus.Loading,
                    state.component2(),
                    state.component3(),
                    state.component4(),
                    state.component5(),
                    state.component6(),
                    state.component7(),
                    state.component8(),
                    state.component9()
                )
            }
            27 -> {
                val byteValue = argument as Byte
                val revision = NativeAlphaSourceCache.revision
                val args = arrayOfNulls<Any>(1)
                // Masking with 255 maps a signed byte into 0..255. For example, -1 becomes 255 and
                // formats as "ff", while 10 formats as "0a". The revision read above is not used.
                val unsigned = 255 and byteValue.toInt()
                args[0] = unsigned
                // The one-element array is spread into the varargs, so format receives a single
                // Int.
                return String.format("%02x", *Arrays.copyOf(args, args.size))
            }
            28 -> {
                val scene = argument as Scene<*>
                // The scene itself is wrapped as the key, so two keys are equal exactly when their
                // scenes are.
                return AnimatedSceneKey(scene)
            }
            else -> {
                val scope = argument as AnimatedContentTransitionScope<*>
                // Fade-in and fade-out both last 700 ms and run together, producing a cross-fade;
                // the transition scope is not consulted.
                return ContentTransform(fadeIn(tween(700)), fadeOut(tween(700)))
            }
        }
        // Reached by branches 13, 14, 15, 23 and 24, which act on their argument without producing
        // a value.
        return Unit
    }
}
