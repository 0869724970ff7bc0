package unnamed

import androidx.compose.foundation.GestureConnection
import androidx.compose.foundation.GestureNodeKt
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.runtime.saveable.MapSaverKt
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.focus.FocusEnterExitScope
import androidx.compose.ui.focus.FocusPropertiesKt
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.platform.InspectorInfo
import androidx.navigation3.runtime.NavEntry
import com.selretix.chanjing.common.itf.NavRoute
import com.selretix.chanjing.domain.download.ProjectVideoDownloader
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativePromptFieldKt
import com.selretix.chanjing.ui.navigation.imagecustomperson.components.ImageCustomPersonConfigPageKt
import com.selretix.chanjing.ui.navigation.imagecustomperson.vm.ImageCustomPersonLogicKt
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralTextStyleChange
import kotlin.math.MathKt
import kotlin.text.StringsKt
import kotlinx.coroutines.internal.ExceptionsConstructorKt

class CallbackDispatcher3(val function: Function1<Any?, Any?>?, val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Cases using function!! throw if no callback was given. Case 4 tolerates a null callback,
        // and delegated cases pass it on as is.
        when (caseIndex) {
            0 -> return AnchoredDraggableState.Companion.g(p1, function)
            1 -> return CacheDrawScope.a(function, p1 as ContentDrawScope)
            // Returns the metadata of the NavEntry the callback builds for the route.
            2 -> return (function!!.invoke(p1 as NavRoute) as NavEntry<*>).metadata
            3 -> {
                val state = p1 as FocusState
                CreativePromptFieldKt.zeroValue
                function!!.invoke(state.hasFocus)
                return Unit
            }

            4 -> {
                p1 as Int
                // A null callback is skipped, but a non-Int argument still fails the cast.
                function?.invoke(p1)
                return Unit
            }

            5 -> return DismissState.Companion.a(p1 as DismissValue, function)
            6 -> return DraggableKt.a(function, p1 as GestureConnection)
            7 -> return DrawerState.Companion.a(p1 as DrawerValue, function)
            8 -> return androidx.compose.material.DrawerState.Companion.a(p1 as androidx.compose.material.DrawerValue, function)
            9 -> {
                // Keeps the recreated exception only when its message still matches the original one.
                val exception = p1 as Throwable
                // The bare read only forces the owning class to initialize.
                ExceptionsConstructorKt.a
                val result = try {
                    val created = function!!.invoke(exception) as Throwable
                    // A message "boom" is kept if the created one also says "boom", or if it
                    // equals the original's toString, such as "java.lang.IllegalStateException:
                    // boom". Otherwise the result is null.
                    Result.success(if (exception.message != created.message && created.message != exception.toString()) null else created)
                } catch (e: Throwable) {
                    // A throwing callback also yields null through getOrNull.
                    Result.failure<Throwable?>(e)
                }
                return result.getOrNull()
            }

            10 -> return FocusPropertiesKt.a(function, p1 as FocusEnterExitScope)
            11 -> return GestureNodeKt.a(function, p1 as TraversableNode)
            12 -> return GestureNodeKt.b(function, p1 as TraversableNode)
            13 -> {
                function!!.invoke((p1 as FocusState).isFocused)
                return Unit
            }

            14 -> {
                val state = p1 as FocusState
                ImageCustomPersonConfigPageKt.TopBarHeight
                function!!.invoke(state.isFocused)
                return Unit
            }

            15 -> {
                val text = p1 as String
                ImageCustomPersonConfigPageKt.TopBarHeight
                ImageCustomPersonLogicKt.valueSet
                function!!.invoke(StringsKt.X(20, text))
                return Unit
            }

            16 -> {
                val state = p1 as FocusState
                ImageCustomPersonConfigPageKt.TopBarHeight
                function!!.invoke(state.isFocused)
                return Unit
            }

            17 -> return MapSaverKt.a(p1 as List<*>, function)
            18 -> {
                function!!.invoke(MathKt.b(p1 as Float))
                return Unit
            }

            19 -> return OffsetKt.b(function, p1 as InspectorInfo)
            20 -> return OffsetKt.d(function, p1 as InspectorInfo)
            21 -> {
                function!!.invoke(MathKt.b(p1 as Float))
                return Unit
            }

            22 -> {
                function!!.invoke(MathKt.b(p1 as Float))
                return Unit
            }

            23 -> {
                function!!.invoke(OralTextStyleChange.Opacity(p1 as Float))
                return Unit
            }

            24 -> {
                // The value is scaled by 10 before MathKt.b and divided by 10 after, so the step
                // works in tenths.
                function!!.invoke(MathKt.b((p1 as Float) * 10f) / 10f)
                return Unit
            }

            25 -> {
                val intValue = p1 as Int
                ProjectVideoDownloader.initMarker
                // Passes 90% of the value, truncated toward zero: 100 gives 90, 55 gives 49 (49.5
                // truncated).
                function!!.invoke((intValue * 0.9f).toInt())
                return Unit
            }

            26 -> {
                val intValue = p1 as Int
                ProjectVideoDownloader.initMarker
                function!!.invoke((intValue * 0.9f).toInt())
                return Unit
            }

            27 -> return SearchBarDefaults.z(function, p1 as FocusState)
            28 -> return SearchBarDefaults.w(function, p1 as FocusState)
            else -> {
                // The callback's result is ignored, and the argument is returned unchanged.
                function!!.invoke(p1)
                return p1
            }
        }
    }
}
