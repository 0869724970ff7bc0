/*
 * Serves many callers, with `kind` choosing a branch that casts `target` and `p` to the types that
 * branch expects and uses `flag` as its one boolean input. The branches set accessibility
 * semantics, return a copied view state, build cached draw logic, adjust an image request, or
 * register effects that set an `active` or visibility value on entry and reset it on dispose or
 * pause. Semantics branches and the last branch return Unit, kind 1 returns the new state and kind
 * 3 returns the builder, while the others return whatever their scope call yields. A mismatched
 * kind and argument fails at the cast with ClassCastException.
 */
package unnamed

import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.selected
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

import coil3.request.ImageRequest
import coil3.video.videoFrameMillis

import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.db.pojo.comfy.OutItem
import com.selretix.chanjing.entity.editor.EditorObjModel
import com.selretix.chanjing.ui.activity.smartscript.SmartScriptPrepareViewModel
import com.selretix.chanjing.ui.activity.smartscript.SmartScriptPrepareViewState
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeState
import com.selretix.chanjing.ui.navigation.home.generation.HomeGenerationStore
import com.selretix.chanjing.ui.navigation.home.v2.HomeEntryRp
import com.selretix.chanjing.ui.navigation.home.v2.avatar.HomeAvatarRp
import com.selretix.chanjing.ui.navigation.home.v2.vm.HomeTemplateFeedRp
import com.selretix.chanjing.ui.navigation.imagecustomperson.vm.ImageCustomPersonConfigRp
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.StyleExtensionAbility
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.StyleExtensionAnalytics
import com.selretix.chanjing.ui.vm.MainViewModel
import com.selretix.component.dh.v.beauty.BeautyViewState
import com.selretix.component.dh.v.effect.EffectNode

class ScopeActionLambda(
    private val target: Any?,
    private val flag: Boolean,
    private val kind: Int
) : Function1<Any?, Any?> {
    /**
     * Takes the same arguments in a different order and builds an identical object.
     */
    constructor(flag: Boolean, target: Any?, kind: Int) : this(target, flag, kind)
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            target as AudioPojo
            val selected = flag
            (p as SemanticsPropertyReceiver).apply {
                contentDescription = "音色：${target.name}"
                this.selected = selected
            }
            Unit
        }
        1 -> {
            target as EffectNode
            // Returns a new state instead of changing p; the filter is disabled exactly when flag
            // is set.
            val disabled = flag
            (p as BeautyViewState).copy(
                currentAdjustFilterEffectNode = target,
                disableFilter = disabled
            )
        }
        2 -> {
            val colors = target as IntArray
            val pressed = flag
            (p as CacheDrawScope).run {
                val paint = Paint()
                paint.isAntiAlias = true
                // The gradient is defined in unit space with radius 1, centred at (1,0) when
                // pressed and at (0,0) otherwise. It has two stops, and Android requires `colors`
                // to have the same length, so the array must hold exactly two entries.
                val shader: Shader = RadialGradient(
                    if (pressed) 1.0f else 0.0f,
                    0.0f,
                    1.0f,
                    colors,
                    floatArrayOf(0.0f, 1.0f),
                    Shader.TileMode.CLAMP
                )
                // Stretch the unit gradient over the whole drawing area
                val matrix = Matrix()
                // Scaling from the origin maps unit space onto the area; on a 200×100 area the
                // pressed centre lands at (200,0) and the circle becomes a 200 by 100 ellipse.
                matrix.setScale(size.width, size.height, 0.0f, 0.0f)
                shader.setLocalMatrix(matrix)
                paint.shader = shader
                // Out of 255, this draws the gradient at about 40% opacity.
                paint.alpha = 102
                // The paint and shader are built in the cache block, so they are rebuilt only when
                // the size or the state read here changes, not on every frame.
                onDrawBehind {
                    drawIntoCanvas {
                        it.nativeCanvas.drawRect(0f, 0f, size.width, size.height, paint)
                    }
                }
            }
        }
        3 -> {
            target as OutItem?
            val hasPreview = flag
            (p as ImageRequest.Builder).apply {
                // A frame at 0 ms is requested only when a preview is wanted and the item has no
                // `urlPic`, which makes a video source decode its first frame.
                if (hasPreview) {
                    if (target?.urlPic == null) {
                        this.videoFrameMillis(0L)
                    }
                }
            }
        }
        4 -> {
            target as CreativeState
            val loggedOut = flag
            (p as SemanticsPropertyReceiver).apply {
                // Order decides the label; for example, when `loggedOut` is false and `submitting`
                // is true, the generating text wins even if a price is known.
                contentDescription = when {
                    loggedOut -> "登录"
                    target.submitting -> "正在生成"
                    target.priceLoading -> "生成，蝉豆消耗计算中"
                    target.price != null -> {
                        // The promotion text gets a leading separator only when the label is not
                        // null, and becomes empty otherwise.
                        val promotion = target.promotionLabel?.let { "，$it" }.orEmpty()
                        "生成，消耗 ${target.price} 蝉豆$promotion"
                    }
                    else -> "生成，暂无报价"
                }
            }
            Unit
        }
        5 -> {
            target as MainViewModel
            val resumed = flag
            (p as DisposableEffectScope).run {
                // Visibility is set to `flag` when the effect starts and reset to false on
                // dispose, so when the key changes the old effect's false comes before the new
                // value.
                target.onPageVisibilityChanged(resumed)
                onDispose {
                    target.onPageVisibilityChanged(false)
                }
            }
        }
        6 -> {
            target as HomeAvatarRp
            val active = flag
            (p as DisposableEffectScope).run {
                target.active = active
                onDispose {
                    target.active = false
                }
            }
        }
        7 -> {
            target as HomeEntryRp
            val active = flag
            (p as DisposableEffectScope).run {
                target.active = active
                // Home visibility is set only on entry, and the dispose block resets `active` but
                // not this value.
                HomeGenerationStore.setHomeVisible(active)
                onDispose {
                    target.active = false
                }
            }
        }
        8 -> {
            target as HomeTemplateFeedRp
            val active = flag
            (p as LifecycleResumePauseEffectScope).run {
                target.active = active
                // `active` is reset on pause as well as on dispose, so it is true only while the
                // lifecycle is resumed.
                onPauseOrDispose {
                    target.active = false
                }
            }
        }
        9 -> {
            target as ImageCustomPersonConfigRp
            val isResume = flag
            (p as LifecycleResumePauseEffectScope).run {
                // This refresh happens each time the effect starts, whether or not `isResume` is
                // set.
                target.bumpPersonVideoRefresh()
                if (isResume) {
                    val analytics = target.styleActionAnalytics
                    // Report the exposure at most once per enabled session
                    val shouldReport =
                        synchronized(analytics.lock) {
                            if (!analytics.enabled || analytics.reported) {
                                false
                            } else {
                                analytics.reported = true
                                true
                            }
                        }
                    if (shouldReport) {
                        analytics.report(
                            StyleExtensionAnalytics.secondPageExposure(
                                StyleExtensionAbility.ACTION
                            )
                        )
                    }
                }
                onPauseOrDispose { }
            }
        }
        10 -> {
            val animatedFraction = target as Animatable<Float, AnimationVector1D>
            val pressed = flag
            (p as ContentDrawScope).run {
                // The content is drawn first, so the highlight band sits on top of it.
                drawContent()
                if (pressed) {
                    // The band reaches 0.42 of the width on each side of `centerX`; at width 100
                    // and value 0.5 the gradient runs diagonally from (8,0) to (92,height).
                    val bandWidth = size.width * 0.42f
                    val centerX = animatedFraction.value * size.width
                    val brush = Brush.linearGradient(
                        colors = listOf(
                            Color.Transparent,
                            Color.White.copy(alpha = 0.10f),
                            Color.White.copy(alpha = 0.22f),
                            Color.White.copy(alpha = 0.10f),
                            Color.Transparent
                        ),
                        start = Offset(centerX - bandWidth, 0f),
                        end = Offset(centerX + bandWidth, size.height)
                    )
                    drawRect(brush)
                }
            }
        }
        11 -> {
            target as OralCreationRp
            val hasSelection = flag
            (p as SemanticsPropertyReceiver).apply {
                contentDescription = "文字工作区"
                if (hasSelection) {
                    // The action exists only while there is a selection, and returning true marks
                    // the click as handled.
                    onClick(label = "取消文字选择") {
                        target.clearTextSelection()
                        true
                    }
                }
            }
            Unit
        }
        12 -> {
            target as EditorObjModel
            val selected = flag
            (p as SemanticsPropertyReceiver).apply {
                contentDescription = "选择文字：${target.text}"
                this.selected = selected
            }
            Unit
        }
        else -> {
            target as SmartScriptPrepareViewModel
            val enabled = flag
            p as SmartScriptPrepareViewState
            // The setting is stored and then copied into the view state with the same value, so
            // the stored choice and the UI agree.
            target.appDataStore.deepThinkWhenAIWrite = enabled
            target.updateState { copy(isDeepThinking = enabled) }
            Unit
        }
    }
}
