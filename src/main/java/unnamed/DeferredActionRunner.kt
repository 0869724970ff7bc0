package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas

import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.foundation.gestures.Scrollable2DNode
import androidx.compose.foundation.style.StyleOuterNode
import androidx.compose.foundation.text.TextDelegate
import androidx.compose.foundation.text.TextFieldDelegate
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuToolbarHandlerNode
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import androidx.compose.material.SwipeableState
import androidx.compose.material3.SearchBarKt
import androidx.compose.material3.SearchBarState
import androidx.compose.material3.SliderState
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.internal.PredictiveBackState
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.layout.SubcomposeLayoutKt
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.text.platform.style.ShaderBrushSpan

import coil3.ExtrasKt
import coil3.Image
import coil3.Image_androidKt
import coil3.decode.DecodeResult
import coil3.decode.DecodeUtils
import coil3.request.ImageRequestsKt
import coil3.size.Dimension
import coil3.size.Scale
import coil3.size.Size
import coil3.svg.Svg
import coil3.svg.SvgDecoder

import com.selretix.chanjing.ext.ui.SpeechSynthesisActivity
import com.selretix.chanjing.nav.PersonStyleExtension
import com.selretix.chanjing.nav.TeamEditorTemplateDetail
import com.selretix.chanjing.ui.activity.SmartScriptActivity
import com.selretix.chanjing.ui.fragment.editor.TemplateGalleryFragment
import com.selretix.chanjing.ui.guide.NoviceGuideTaskFragment
import com.selretix.chanjing.ui.guide.NoviceGuideTaskViewModel
import com.selretix.chanjing.ui.navigation.dialog.template.TemplateDialogItf
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.StyleExtensionRp
import com.selretix.widget.button.toggle.SwitchButton
import com.tonyodev.fetch2.downloader.SequentialFileDownloaderImpl

import kotlin.collections.ArrayDeque
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.reflect.KType

import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt

import org.koin.android.ext.android.ComponentCallbackExtKt
import org.koin.android.scope.ScopeService
import org.koin.core.Koin
import org.koin.core.component.KoinScopeComponentKt
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import org.koin.core.scope.ScopeCallback

/**
 * Each instance runs one deferred action chosen by `kind` against `target`. `target` must have the
 * type that branch casts to, or invoke throws ClassCastException.
 */
class DeferredActionRunner(
    val target: Any?,
    val kind: Int,
) : () -> Any? {
    /**
     * Branches are tested from 28 down to 0. Any `kind` not matched here and not 0 falls through
     * to the TextDelegate branch at the end.
     */
    override fun invoke(): Any? {
        if (kind == 28) return TextFieldColors.a(target as TextFieldColors)
        if (kind == 27) return TextContextMenuToolbarHandlerNode.b(target as TextContextMenuToolbarHandlerNode)
        if (kind == 26) return TextAnnotatedStringNode.d(target as TextAnnotatedStringNode)
        if (kind == 25) {
            val host = target as TemplateGalleryFragment
            // Throws NullPointerException if `galleryViewModel` is null when this runs.
            host.galleryViewModel!!.selectCategory(null)
            return Unit
        }
        if (kind == 24) {
            (target as TemplateDialogItf).onCancel()
            return Unit
        }
        if (kind == 23) {
            return parametersOf((target as TeamEditorTemplateDetail).teamTemplateId)
        }
        if (kind == 22) {
            val w = (target as SwitchButton).newThumbAnimator()
            return w
        }
        if (kind == 21) {
            return SwipeableState.a(target as SwipeableState)
        }
        if (kind == 20) {
            val decoder = target as SvgDecoder
            val renderToBitmap = decoder.f
            val options = decoder.b
            // `use` closes the source after parsing, even if parsing throws.
            val svg = decoder.a.source().use { decoder.c.a(it) }
            val viewBox = svg.viewBox
            var width: Float
            var height: Float
            // View box extents replace the intrinsic size only when `decoder.e` is set and the SVG
            // declares a view box.
            if (decoder.e && viewBox != null) {
                width = viewBox.right - viewBox.left
                height = viewBox.bottom - viewBox.top
            } else {
                width = svg.width
                height = svg.height
            }
            // When the requested size equals `Size.c`, positive dimensions are multiplied by the
            // density from `decoder.d`. Non-positive ones are left alone so the fallback below
            // still applies.
            if (options.size == Size.c) {
                val density = (decoder.d.invoke(options.context) as Number).toFloat()
                if (width > 0.0f) {
                    width *= density
                }
                if (height > 0.0f) {
                    height *= density
                }
            }
            // A missing or non-positive dimension becomes 512 px. For example, width 0 and height
            // 100 give a source of 512 x 100.
            val srcWidth = if (width > 0.0f) width.roundToInt() else 512
            val srcHeight = if (height > 0.0f) height.roundToInt() else 512
            val maxSizeKey = ImageRequestsKt.b
            val dstSize = DecodeUtils.a(
                srcWidth,
                srcHeight,
                options.size,
                options.scale,
                ExtrasKt.b(options, maxSizeKey) as Size,
            )
            // The destination size is packed as width in the high and height in the low 32 bits.
            var dstWidth = (dstSize shr 32).toInt()
            var dstHeight = (dstSize and 0xffffffffL).toInt()
            // Rescaling happens only when both intrinsic sizes are positive. Otherwise the packed
            // destination size is used as is. Example: 100 x 50 into 400 x 400 gives ratios 4 and
            // 8. FILL takes 8 (800 x 400) and FIT takes 4 (400 x 200).
            if (width > 0.0f && height > 0.0f) {
                val maxSize = ExtrasKt.b(options, maxSizeKey) as Size
                val widthRatio = dstWidth / width
                val heightRatio = dstHeight / height
                var multiplier = when (options.scale) {
                    Scale.FILL -> max(widthRatio, heightRatio)
                    Scale.FIT -> min(widthRatio, heightRatio)
                }
                val maxWidth = maxSize.width
                if (maxWidth is Dimension.Pixels) {
                    // A pixel maximum width caps the multiplier. With width 100 and a max of 600,
                    // the limit is 6, so FILL's 8 drops to 6 and gives 600 x 300.
                    val limit = maxWidth.px / width
                    if (multiplier > limit) {
                        multiplier = limit
                    }
                }
                val maxHeight = maxSize.height
                if (maxHeight is Dimension.Pixels) {
                    val limit = maxHeight.px / height
                    if (multiplier > limit) {
                        multiplier = limit
                    }
                }
                // `toInt` truncates, so 299.9 becomes 299.
                dstWidth = (multiplier * width).toInt()
                dstHeight = (multiplier * height).toInt()
                // A view box spanning the intrinsic size lets the SVG content scale to the
                // destination size instead of drawing at its own size.
                if (viewBox == null) {
                    svg.viewBox = Svg.ViewBox(0.0f, 0.0f, width, height)
                }
            }
            svg.c()
            svg.a()
            svg.b(options)
            val picture = svg.d(dstWidth, dstHeight)
            var image: Image = picture
            // The picture is drawn into an ARGB_8888 bitmap of the same size. The second
            // DecodeResult argument always equals `renderToBitmap`.
            if (renderToBitmap) {
                val bitmap = Bitmap.createBitmap(
                    image.width,
                    image.height,
                    Bitmap.Config.ARGB_8888,
                )
                picture.a(Canvas(bitmap))
                image = Image_androidKt.c(bitmap)
            }
            return DecodeResult(image, renderToBitmap)
        }
        if (kind == 19) {
            return SubcomposeLayoutKt.a(target as SubcomposeLayoutState)
        }
        if (kind == 18) {
            return StyleOuterNode.f(target as StyleOuterNode)
        }
        if (kind == 17) {
            val styleExtensionRp = target as StyleExtensionRp
            styleExtensionRp.onBack()
            return Unit
        }
        if (kind == 16) {
            return parametersOf(target as PersonStyleExtension)
        }
        if (kind == 15) {
            return SpeechSynthesisActivity.runDeferredAction(target as SpeechSynthesisActivity)
        }
        if (kind == 14) {
            return SnapshotStateObserver.a(target as SnapshotStateObserver)
        }
        if (kind == 13) {
            val activity = target as SmartScriptActivity
            // With no rewards, nothing is shown and the branch still returns Unit.
            if (!activity.activityRewards.isEmpty()) {
                val tag = "NoviceGuideTaskFragment"
                val supportFragmentManager = activity.supportFragmentManager
                val userTaskH5Url = (activity.viewModel.value as NoviceGuideTaskViewModel).userTaskH5Url
                val fragment = NoviceGuideTaskFragment()
                fragment.setStyle(1, 2132017457)
                fragment.pendingTitle = userTaskH5Url
                fragment.rewardList = activity.activityRewards
                fragment.show(supportFragmentManager, tag)
            }
            return Unit
        }
        if (kind == 12) {
            return SliderState.a(target as SliderState)
        }
        if (kind == 11) {
            return ShaderBrushSpan.a(target as ShaderBrushSpan)
        }
        if (kind == 10) {
            val service = target as ScopeService
            val koin = ComponentCallbackExtKt.a(service)
            val scopeId = KoinScopeComponentKt.a(service)
            val scope = koin.c.b(scopeId)
            // An existing scope with the service's id is reused. A new one is created only when
            // the lookup returns null.
            return scope ?: Koin.d(
                koin,
                KoinScopeComponentKt.a(service),
                KoinScopeComponentKt.b(service),
                service,
                null,
                8,
            )
        }
        if (kind == 9) {
            // `target` must be a non-empty list whose first element is a KType. An empty list
            // throws IndexOutOfBoundsException.
            return ((target as ArrayList<*>)[0] as KType).classifier
        }
        if (kind == 8) {
            val serialDescriptorImpl = target as SerialDescriptorImpl
            return PluginGeneratedSerialDescriptorKt.a(serialDescriptorImpl, serialDescriptorImpl.k)
        }
        if (kind == 7) {
            return SequentialFileDownloaderImpl.a(target as SequentialFileDownloaderImpl)
        }
        if (kind == 6) {
            // Returns `target` unchanged.
            return target
        }
        if (kind == 5) {
            return SeekableTransitionState.a((target as SeekableTransitionState))
        }
        if (kind == 4) {
            return SearchBarState.a((target as SearchBarState))
        }
        if (kind == 3) {
            return SearchBarKt.I((target as PredictiveBackState))
        }
        if (kind == 2) {
            return Scrollable2DNode.e((target as Scrollable2DNode))
        }
        if (kind == 1) {
            val factory = target as ScopedInstanceFactory
            val instances = factory.c
            // `onClose` runs once per cached instance before the map is cleared. An empty map
            // skips both steps.
            if (!instances.isEmpty()) {
                val onClose = factory.beanDefinition.callbacks.onClose
                if (onClose != null) {
                    for (instance in instances.values) {
                        onClose.invoke(instance)
                    }
                }
                instances.clear()
            }
            return Unit
        }
        // Closing a scope follows a fixed order. Callbacks run first, then the state is reset and
        // the scope is marked closed (`j`). The scope is removed from the registry last.
        return if (kind != 0) {
            TextFieldDelegate.Companion.b(target as TextDelegate)
        } else {
            val scope = target as Scope
            scope.e.logger.a("|- (-) Scope - id:'" + scope.b + "'")
            for (callback in scope.h) {
                (callback as ScopeCallback).a()
            }
            // Clearing after the loop means a second run finds no callbacks to invoke again.
            scope.h.clear()
            scope.j = true
            scope.g = null
            val parameterStack = scope.i
            if (parameterStack != null) {
                (parameterStack.get() as ArrayDeque<*>?)?.clear()
            }
            scope.i = null
            scope.e.scopeRegistry.a(scope)
            Unit
        }
    }
}
