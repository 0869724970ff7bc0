/*
 * Packs several unrelated callbacks into one function object. An integer kind chooses the
 * callback, and three untyped slots plus a boolean are captured when the object is constructed. On
 * each call, invoke casts the slots to the types the chosen branch expects and passes them, along
 * with the call argument, to that branch. Kind 5 adds lazy list rows, kind 1 starts or detaches
 * video playback inside a lifecycle effect, and kinds 0, 2, 3 and 4 hand off to library functions.
 * Any other kind falls through to the navigation rail function.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material3.ModalWideNavigationRailState
import androidx.compose.material3.RailPredictiveBackState
import androidx.compose.material3.SliderKt
import androidx.compose.material3.SliderState
import androidx.compose.material3.WideNavigationRailKt
import androidx.compose.material3.adaptive.layout.PaneScaffoldDirective
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldAdaptStrategies
import androidx.compose.material3.adaptive.navigation.DefaultThreePaneScaffoldNavigator
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

import com.selretix.chanjing.net.dto.Cny2026Template
import com.selretix.chanjing.ui.navigation.mine.ResourceCategory
import com.selretix.chanjing.ui.navigation.mine.voice.`ComposableSingletons$VoicePageScreenKt`
import com.selretix.chanjing.ui.navigation.mine.voice.VoicePageScreenKt

/**
 * What the slots and the call argument mean depends on kind alone, so a slot holding the wrong
 * type fails with ClassCastException only when invoke runs.
 */
class ComposeContentLambda3 private constructor(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?,
    val flag: Boolean,
    val tertiary: Any?,
) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        // Builds the list content in a fixed order: one row per list element, then one of two
        // items chosen by flag, then a last item that is always added; the branch returns Unit.
        if (kind == 5) {
            val list = secondary as List<*>
            val category = tertiary as ResourceCategory
            val function = primary as Function0<*>
            val function2 = obj as LazyListScope
            // The size is read once, so every row gets the same count; for example, a list of 3
            // produces rows 0 to 2, and each row is also given 3.
            val size = list.size
            val z3 = flag
            // The null arguments fill parameters that the mask leaves at their defaults.
            LazyListScope.`items$default`(
                function2,
                size,
                null,
                null,
                ComposableLambdaKt.composableLambdaInstance(
                    373626313,
                    true,
                    { itemScope: Any?, index: Any?, composer: Any?, changed: Any? ->
                        VoicePageScreenKt.voiceListItemContent(
                            list, category, z3, size, function, itemScope, index, composer, changed,
                        )
                    },
                ),
                6,
                null,
            )
            val voicePageScreenKt = `ComposableSingletons$VoicePageScreenKt`
            // Only this choice depends on flag; the rows before it and the item after it are the
            // same either way.
            if (z3) {
                LazyListScope.`item$default`(
                    function2,
                    null,
                    null,
                    voicePageScreenKt.`getLambda$236741083$chanjing_2_9_12_26112317_officialRelease`(),
                    3,
                    null,
                )
            } else {
                LazyListScope.`item$default`(
                    function2,
                    null,
                    null,
                    voicePageScreenKt.`getLambda$2059397284$chanjing_2_9_12_26112317_officialRelease`(),
                    3,
                    null,
                )
            }
            LazyListScope.`item$default`(
                function2,
                null,
                null,
                voicePageScreenKt.`getLambda$_1914500096$chanjing_2_9_12_26112317_officialRelease`(),
                3,
                null,
            )
            return Unit
        }
        // The argument order here differs from the slot order: flag comes first and the measured
        // size comes last.
        if (kind == 4) {
            return SliderKt.K(
                flag,
                primary as Density,
                secondary as SliderState,
                tertiary as State<*>,
                obj as IntSize,
            )
        }
        // Here the call argument comes first and flag comes last.
        if (kind == 3) {
            return ModalBottomSheetState.Companion.a(
                obj as ModalBottomSheetValue,
                primary as Density,
                secondary as Function1<*, *>,
                tertiary as AnimationSpec<*>,
                flag,
            )
        }
        if (kind == 2) {
            return DefaultThreePaneScaffoldNavigator.Companion.b(
                primary as PaneScaffoldDirective,
                secondary as ThreePaneScaffoldAdaptStrategies,
                flag,
                tertiary as Saver<*, *>,
                obj as List<*>,
            )
        }
        // When flag is true, this branch stops the player, attaches it to the view, loads the
        // template video and prepares it with play-when-ready set. When flag is false, it only
        // detaches the view. In both cases it returns the handle for pause or dispose.
        if (kind == 1) {
            val z4 = flag
            val template = tertiary as Cny2026Template.Response.Template
            val player = primary as ExoPlayer
            val view = secondary as PlayerView
            val lifecycleResumePauseEffectScope = obj as LifecycleResumePauseEffectScope
            if (z4) {
                // Stopping first ends any current playback before the new media item replaces it.
                player.stop()
                view.setPlayer(player)
                val mediaItem = MediaItem.fromUri(template.videoUrl)
                player.setMediaItem(mediaItem)
                // Setting play-when-ready before prepare lets playback start as soon as the player
                // is ready, with no further call.
                player.setPlayWhenReady(true)
                player.prepare()
            } else {
                // The player is not stopped here, and the pause callback leaves it untouched when
                // flag is false.
                view.setPlayer(null)
            }
            // On pause or dispose the player is paused only if this effect started it; it stays
            // attached to the view.
            return lifecycleResumePauseEffectScope.onPauseOrDispose {
                if (z4) {
                    player.pause()
                }
            }
        }
        if (kind == 0) {
            val imageBitmap = secondary as ImageBitmap
            return AndroidSelectionHandles_androidKt.e(
                primary as Function0<*>,
                flag,
                imageBitmap,
                tertiary as ColorFilter,
                obj as ContentDrawScope,
            )
        }
        // Any kind outside 0 to 5 reaches this call, so its slots must hold these rail types.
        return WideNavigationRailKt.x(
            primary as Animatable<*, *>,
            secondary as ModalWideNavigationRailState,
            tertiary as RailPredictiveBackState,
            flag,
            obj as GraphicsLayerScope,
        )
    }

    /**
     * Fixes kind at 2 and stores the saver in the tertiary slot.
     */
    constructor(directive: PaneScaffoldDirective, strategies: ThreePaneScaffoldAdaptStrategies, z: Boolean, saver: Saver<*, *>) : this(2, directive, strategies, z, saver)

    /**
     * Takes the kind as its last parameter; o, o1 and o2 become primary, secondary and tertiary.
     */
    constructor(o: Any?, o1: Any?, o2: Any?, z: Boolean, i: Int) : this(i, o, o1, z, o2)

    /**
     * Fixes kind at 5; the function goes to primary, the list to secondary and the category to
     * tertiary.
     */
    constructor(list: List<*>, z: Boolean, category: ResourceCategory, function: Function0<*>) : this(5, function, list, z, category)

    constructor(function: Function0<*>, z: Boolean, bitmap: ImageBitmap, filter: ColorFilter) : this(0, function, bitmap, z, filter)

    /**
     * Maps slots the same way as the other generic constructor; the two differ only in where the
     * boolean appears.
     */
    constructor(z: Boolean, o: Any?, o1: Any?, o2: Any?, i: Int) : this(i, o, o1, z, o2)
}
