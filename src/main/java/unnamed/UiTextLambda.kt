/*
 * Provides small one-argument lambdas for semantics, blur, animation and text setup, picked by the
 * id given at construction. Several branches write an accessibility description or haze blur
 * settings onto the receiver and return Unit. Others build an enter/exit transition, format
 * dynamic parameters as key:value text, or test whether a parameter key should be kept. The
 * remaining branches cast their argument, forward it to a Compose text-input, text, link, scaffold
 * or time-picker call, and return that result as is. A mismatched argument type throws at the
 * cast.
 */
package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.material3.TextKt
import androidx.compose.material3.TimePickerKt
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigatorKt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextInputServiceAndroid
import androidx.compose.ui.unit.dp
import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.formatValue
import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.cardShape
import dev.chrisbanes.haze.HazeEffectScope
import dev.chrisbanes.haze.HazeTint
import java.util.Collections

class UiTextLambda(@JvmField val id: Int) :
    Function1<Any?, Any?> {
    override operator fun invoke(arg: Any?): Any? {
        when (this.id) {
            0 -> {
                // Ids 0, 3 and 5 only set contentDescription, which screen readers announce in
                // place of the visual content.
                val receiver = arg as SemanticsPropertyReceiver
                val shape = cardShape
                receiver.contentDescription = "任务创作设置，点击返回生成结果"
                return Unit
            }

            1 -> {
                val hazeScope = arg as HazeEffectScope
                val shape = cardShape
                // This is the stronger blur: a 20 dp radius over white at 10% alpha, with one tint
                // of a fixed opaque color. singletonList gives an immutable one-item list.
                hazeScope.blurRadius = 20.dp
                hazeScope.backgroundColor = Color.White.copy(alpha = 0.10f)
                hazeScope.tints = Collections.singletonList(HazeTint(Color(0xFF131932)))
                return Unit
            }

            2 -> {
                val hazeScope = arg as HazeEffectScope
                val shape = cardShape
                // This is the lighter variant: a 10 dp radius with a white tint at 6% alpha.
                // backgroundColor is not set here, so whatever value the scope already holds
                // stays.
                hazeScope.blurRadius = 10.dp
                hazeScope.tints = Collections.singletonList(HazeTint(Color.White.copy(alpha = 0.06f)))
                return Unit
            }

            3 -> {
                val receiver = arg as SemanticsPropertyReceiver
                val shape = cardShape
                receiver.contentDescription = "查看任务创作设置"
                return Unit
            }

            4 -> {
                val scope = arg as AnimatedContentTransitionScope<*>
                val shape = cardShape
                // Both tweens start at once, so the outgoing content is gone at 160 ms while the
                // incoming content reaches full opacity at 220 ms.
                return fadeIn(tween(220)) togetherWith
                        fadeOut(tween(160))
            }

            5 -> {
                val receiver = arg as SemanticsPropertyReceiver
                val shape = cardShape
                receiver.contentDescription = "文案生成数字人主标题"
                return Unit
            }

            6 -> {
                val index = arg as Int
                val shape = cardShape
                return MiscUtils.concatIntString(index, "slot-")
            }

            7 -> {
                val entry = arg as Pair<*, *>
                val shape = cardShape
                // Only the pair's first element is read, and it must be an AigcModel.DynamicParam
                // or the cast throws.
                return (entry.first as AigcModel.DynamicParam).key
            }

            8 -> {
                val offset = arg as Offset
                return Unit
            }

            9 -> {
                val key = arg as String
                // Returns false only for the exact key number_of_images. The comparison is
                // case-sensitive, so every other key, including other casings of it, gives true.
                return key != "number_of_images"
            }

            10 -> {
                val entry = arg as Map.Entry<*, *>
                // If formatValue turns the value 42 into "42", an entry with key seed yields
                // "seed:42"; the key is printed through its toString.
                return "${entry.key}:${formatValue(entry.value)}"
            }

            // There is no cast here, so any value, null included, goes straight to formatValue.
            11 -> return formatValue(arg)
            // Ids 12 to 28 and the else branch cast, then forward. The cast throws before the call
            // when the argument has the wrong type.
            12 -> return TextInputServiceAndroid.b(arg as List<*>)
            13 -> return TextInputServiceAndroid.c(arg as ImeAction)
            14 -> return TextInputServiceAndroid.e(arg as List<*>)
            15 -> return TextInputServiceAndroid.a(arg as ImeAction)
            16 -> return TextKt.c(arg as TextLayoutResult)
            17 -> return TextKt.b(arg as TextLayoutResult)
            18 -> return TextKt.j(arg as TextLayoutResult)
            // This fully qualified TextKt is the androidx.compose.material one, while the imported
            // TextKt used by ids 16 to 18, 20 and 22 comes from material3.
            19 -> return androidx.compose.material.TextKt.h(arg as TextLayoutResult)
            20 -> return TextKt.i(arg as TextLayoutResult)
            21 -> return androidx.compose.material.TextKt.e(arg as TextLayoutResult)
            22 -> return TextKt.m(arg as TextLayoutResult)
            23 -> return androidx.compose.material.TextKt.j(arg as TextLayoutResult)
            24 -> return TextLinkScope.i(arg as AnnotatedString.Range<*>)
            25 -> return TextLinkScope.a(arg as SemanticsPropertyReceiver)
            26 -> return ThreePaneScaffoldNavigatorKt.c(arg as List<*>)
            27 -> return TimePickerKt.z0(arg as SemanticsPropertyReceiver)
            28 -> return TimePickerKt.j(arg as SemanticsPropertyReceiver)
            else -> return TimePickerKt.m(arg as SemanticsPropertyReceiver)
        }
    }
}
