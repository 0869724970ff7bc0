/*
 * Picks one of many unrelated two-argument operations by the switch value fixed at construction,
 * and runs it on untyped arguments cast to what that branch expects. Branches build view models
 * and media players from a Koin scope, compare user records or strings, and produce Compose
 * content transitions. Others forward to helpers taking a SaverScope, copy a view state or dismiss
 * a dialog. A wrong argument type makes an `as` cast throw ClassCastException, while nullable
 * casts accept null.
 */
package unnamed

import android.app.Dialog
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.ModalBottomSheetKt
import androidx.compose.material3.RangeSliderState
import androidx.compose.material3.adaptive.layout.PaneExpansionStateData
import androidx.compose.material3.adaptive.layout.PaneExpansionStateKey
import androidx.compose.material3.adaptive.layout.PaneExpansionStateKt
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldState
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldStateImpl
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.LookaheadScopeImpl
import androidx.compose.ui.layout.LookaheadScopeKt
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LayoutNode
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.SeekParameters
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.paging.PagedListAdapter
import com.airbnb.mvrx.Async
import com.selretix.chanjing.db.pojo.VideoProjectPojo
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ext.ui.PreviewEditVideoActivity
import com.selretix.chanjing.ui.vm.NewBeanRechargeViewState
import com.selretix.chanjing.ui.vm.login.UserAccountViewModel
import com.selretix.chanjing.ui.vm.login.impl.UserAccountRpImpl
import com.selretix.chanjing.ui.vm.login.rp.UserAccountRp
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

// Dispatches on switch to one of several unrelated two-argument callbacks.
class DispatchFunction22(val switch: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The adapter is not kept, and the instance uses switch 20, whose branch returns Unit for any
     * arguments.
     */
    constructor(adapter: PagedListAdapter<*, *>) : this(20)

    override fun invoke(p1: Any?, p2: Any?): Any? {

        // Any switch outside 0 to 28, negative values included, falls to the final branch.
        return when (switch) {
            0 -> LazyStaggeredGridState.a(p1 as SaverScope, p2 as LazyStaggeredGridState)
            1 -> {
                // Only p1 is used; it must be a Koin Scope, from which the repository is resolved
                // with no qualifier or parameters and handed to the view model.
                val scope = p1 as Scope
                UserAccountViewModel(scope.get<UserAccountRp>(UserAccountRp::class, null, null))
            }
            // Ignores both arguments and returns a new instance on each call.
            2 -> UserAccountRpImpl()
            3 -> LookaheadScopeKt.c(p1 as Placeable.PlacementScope, p2 as LayoutCoordinates)
            4 -> LookaheadScopeKt.f(p1 as LayoutNode, p2 as LookaheadScopeImpl)
            5 -> {
                val scope = p1 as Scope
                val context = scope.androidContext()
                // Builds an ExoPlayer from the scope's Android context with decoder fallback, the
                // scope's media source factory and exact seeking. Its load control keeps at least
                // 2000 ms and at most 50000 ms buffered, starts playback at 1500 ms and resumes
                // after a rebuffer at 2000 ms.
                val player: Player = ExoPlayer.Builder(
                        context,
                        DefaultRenderersFactory(context).setEnableDecoderFallback(true),
                ).setMediaSourceFactory(
                        scope.get<DefaultMediaSourceFactory>(DefaultMediaSourceFactory::class, null, null)
                ).setSeekParameters(SeekParameters.EXACT)
                        .setLoadControl(
                                DefaultLoadControl.Builder()
                                        .setBufferDurationsMs(2000, 50000, 1500, 2000).build()
                        ).build()
                // Repeat mode 0 is Player.REPEAT_MODE_OFF, so playback stops at the end of the
                // media.
                player.repeatMode = 0
                player
            }
            6 -> {
                val scope = p1 as Scope
                val context = scope.androidContext()
                // Same as branch 5, except that the renderers also use the codec selector built
                // with 4.
                val player: Player = ExoPlayer.Builder(
                        context,
                        DefaultRenderersFactory(context).setMediaCodecSelector(CodecSelectorFunction(4))
                                .setEnableDecoderFallback(true),
                ).setMediaSourceFactory(
                        scope.get<DefaultMediaSourceFactory>(DefaultMediaSourceFactory::class, null, null)
                ).setSeekParameters(SeekParameters.EXACT)
                        .setLoadControl(
                                DefaultLoadControl.Builder()
                                        .setBufferDurationsMs(2000, 50000, 1500, 2000).build()
                        ).build()
                player.repeatMode = 0
                player
            }
            7 -> {
                val scope = p1 as Scope
                val context = scope.androidContext()
                // Same configuration as branch 5.
                val player: Player = ExoPlayer.Builder(
                        context,
                        DefaultRenderersFactory(context).setEnableDecoderFallback(true),
                ).setMediaSourceFactory(
                        scope.get<DefaultMediaSourceFactory>(DefaultMediaSourceFactory::class, null, null)
                ).setSeekParameters(SeekParameters.EXACT)
                        .setLoadControl(
                                DefaultLoadControl.Builder()
                                        .setBufferDurationsMs(2000, 50000, 1500, 2000).build()
                        ).build()
                player.repeatMode = 0
                player
            }
            8 -> {
                // Either record may be null, and the safe calls then compare null values. Two
                // nulls are equal, and so are a null record and one whose userId and token are
                // both null.
                val data = p1 as UserInfoData?
                val data1 = p2 as UserInfoData?
                data?.userId == data1?.userId && data?.token == data1?.token
            }
            9 -> ModalBottomSheetKt.f(p1 as Composer, p2 as Int)
            10 -> ModalBottomSheetState.Companion.b(p1 as SaverScope, p2 as ModalBottomSheetState)
            // Whitespace at either end is ignored, so " abc" equals "abc "; a null argument makes
            // the cast throw.
            11 -> (p1 as String).trim() == (p2 as String).trim()
            // The incoming content fades in on a spring with damping ratio 1, so it does not
            // overshoot, and stiffness 1600, while the outgoing content scales down to 70% of its
            // size.
            12 -> ContentTransform(
                    fadeIn(animationSpec = spring(dampingRatio = 1.0f, stiffness = 1600.0f)),
                    scaleOut(targetScale = 0.7f),
            )
            // Branches 13 to 16 give a transition with no enter or exit animation.
            13 -> EnterTransition.None togetherWith ExitTransition.None
            14 -> EnterTransition.None togetherWith ExitTransition.None
            15 -> EnterTransition.None togetherWith ExitTransition.None
            16 -> EnterTransition.None togetherWith ExitTransition.None
            17 -> NavigationSuiteScaffoldStateImpl.Companion.b(p1 as SaverScope, p2 as NavigationSuiteScaffoldState)
            18 -> {
                // p1 is copied with its first parameter replaced by p2; the cast of p2 is
                // unchecked, so its type argument is not verified at runtime.
                @Suppress("UNCHECKED_CAST")
                (p1 as NewBeanRechargeViewState).copy(p2 as Async<Nothing>)
            }
            // Branches 19 and 20 do nothing and return Unit.
            19 -> Unit
            20 -> Unit
            21 -> PaneExpansionStateKt.e(p1 as SaverScope, p2 as PaneExpansionStateData)
            22 -> PaneExpansionStateKt.a(p1 as SaverScope, p2 as PaneExpansionStateKey)
            // p1 is ignored; p2 must be a Dialog, which is dismissed.
            23 -> {
                (p2 as Dialog).dismiss()
                Unit
            }
            // Both arguments must be VideoProjectPojo, and the result is what compareProjects
            // returns.
            24 -> PreviewEditVideoActivity.compareProjects(p1 as VideoProjectPojo, p2 as VideoProjectPojo)
            // Unlike branch 8, only userId is compared, so records that differ just in token are
            // equal.
            25 -> {
                val data = p1 as UserInfoData?
                val data1 = p2 as UserInfoData?
                data?.userId == data1?.userId
            }
            // Same trimmed comparison as branch 11.
            26 -> (p1 as String).trim() == (p2 as String).trim()
            // Same userId-only comparison as branch 25.
            27 -> {
                val data = p1 as UserInfoData?
                val data1 = p2 as UserInfoData?
                data?.userId == data1?.userId
            }
            28 -> PullToRefreshStateImpl.a(p1 as SaverScope, p2 as PullToRefreshStateImpl)
            else -> RangeSliderState.Companion.b(p1 as SaverScope, p2 as RangeSliderState)
        }
    }
}
