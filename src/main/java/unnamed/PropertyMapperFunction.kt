/*
 * One-argument lambda whose variant selects both the expected argument type and the action, so an
 * argument of another type throws. Most branches forward the cast value to a library function.
 * Variant 13 renders a KTypeProjection as text. Variants 14 to 23, 26 and 27 are view-state
 * transforms that return copy with only the named fields changed. Variant 25 configures a
 * PlayerView. Nothing is stored besides variant, so calls are independent.
 */
package unnamed

import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.TransitionKt
import androidx.compose.animation.core.VectorConvertersKt
import androidx.compose.foundation.gestures.TransformGestureDetectorKt
import androidx.compose.foundation.gestures.TransformableKt
import androidx.compose.material3.TimePickerKt
import androidx.compose.material3.TimePickerStateImpl
import androidx.compose.material3.ToggleButtonKt
import androidx.compose.material3.ToggleFloatingActionButtonDefaults
import androidx.compose.material3.TopAppBarState
import androidx.compose.material3.adaptive.layout.TwoPaneExpansionStateKeyImpl
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.media3.ui.PlayerView
import com.selretix.chanjing.ui.collect.OptimizedInfoEffect
import com.selretix.chanjing.ui.collect.UserCollectInfoViewState
import com.selretix.chanjing.ui.profile.UserProfileViewState
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlin.jvm.internal.TypeReference

/**
 * 按 [variant] 分派的单参数映射：Compose 回调、KType 投影转字符串、
 * 用户信息表单与用户资料页的状态变换等。
 */
class PropertyMapperFunction(val variant: Int) : (Any?) -> Any? {

    /**
     * Building from a TypeReference always selects the projection formatter, variant 13, and the
     * reference itself is not kept.
     */
    constructor(reference: TypeReference) : this(13)

    override fun invoke(o: Any?): Any? = when (variant) {
        0 -> TimePickerKt.u(o as SemanticsPropertyReceiver)
        1 -> TimePickerKt.d(o as SemanticsPropertyReceiver)
        2 -> TimePickerKt.s(o as SemanticsPropertyReceiver)
        3 -> TimePickerKt.k0(o as SemanticsPropertyReceiver)
        4 -> TimePickerKt.L(o as SemanticsPropertyReceiver)
        5 -> TimePickerStateImpl.Companion.b(o as List<Any?>)
        6 -> ToggleButtonKt.a(o as SemanticsPropertyReceiver)
        7 -> ToggleFloatingActionButtonDefaults.a(o as ContentDrawScope)
        8 -> TopAppBarState.c(o as List<Any?>)
        9 -> TransformGestureDetectorKt.a(o as PointerInputChange)
        10 -> TransformableKt.a(o as Offset)
        11 -> TransitionKt.e(o as SeekableTransitionState<*>)
        12 -> TwoPaneExpansionStateKeyImpl.Companion.b(o as List<Any?>)
        13 -> {
            // KType 投影转成 "*"、"T"、"in T" 或 "out T"
            val projection = o as KTypeProjection
            val variance = projection.variance
            // A null variance marks a star projection, which prints as "*" whatever its type.
            if (variance == null) {
                "*"
            } else {
                val reference = projection.type as? TypeReference
                // A TypeReference is rendered through its own a(true), and any other KType falls
                // back to toString. For example, OUT with a type that prints as kotlin.String
                // gives "out kotlin.String".
                val s = if (reference != null) reference.a(true) else projection.type.toString()
                when (variance) {
                    KVariance.INVARIANT -> s
                    KVariance.IN -> "in $s"
                    KVariance.OUT -> "out $s"
                }
            }
        }
        // Clears the pending effect and leaves every other field as it was.
        14 -> (o as UserCollectInfoViewState).copy(uiEffect = null)
        // Variants 15 to 23 each set an OptimizedInfoEffect with the prompt for one unanswered
        // form field. The fields are how the user heard of the app, company name, organization
        // size, industry and purpose of use, with separate fill-in and choose wordings.
        15 -> (o as UserCollectInfoViewState).copy(uiEffect = OptimizedInfoEffect("请填写您了解星映的渠道"))
        16 -> (o as UserCollectInfoViewState).copy(uiEffect = OptimizedInfoEffect("请选择您了解星映的渠道"))
        17 -> (o as UserCollectInfoViewState).copy(uiEffect = OptimizedInfoEffect("请填写您的企业名称"))
        18 -> (o as UserCollectInfoViewState).copy(uiEffect = OptimizedInfoEffect("请选择您的组织规模"))
        19 -> (o as UserCollectInfoViewState).copy(uiEffect = OptimizedInfoEffect("请选择您所在的行业类型"))
        20 -> (o as UserCollectInfoViewState).copy(uiEffect = OptimizedInfoEffect("请填写您所在的行业"))
        21 -> (o as UserCollectInfoViewState).copy(uiEffect = OptimizedInfoEffect("请选择您所在的行业"))
        22 -> (o as UserCollectInfoViewState).copy(uiEffect = OptimizedInfoEffect("请填写您使用星映创作的目的"))
        23 -> (o as UserCollectInfoViewState).copy(uiEffect = OptimizedInfoEffect("请选择您使用星映创作的目的"))
        24 -> {
            // This only checks that the argument is a String and returns Unit, and a non-String
            // throws.
            o as String
            Unit
        }
        25 -> {
            val view = o as PlayerView
            // The playback controls are hidden, and the shutter shown before the first frame gets
            // color 0, which is fully transparent.
            view.useController = false
            view.setShutterBackgroundColor(0)
            Unit
        }
        // Shows the 2–24 character name rule and disables saving in the same copy, so saving
        // cannot stay enabled while the error is shown.
        26 -> (o as UserProfileViewState).copy(
            nameError = "请设置2-24个字符，可输入中文、英文、数字",
            saveEnable = false
        )
        // Clears the profile page's pending effect and keeps the other fields.
        27 -> (o as UserProfileViewState).copy(uiEffect = null)
        28 -> VectorConvertersKt.e(o as Float)
        else -> VectorConvertersKt.l(o as Int)
    }
}
