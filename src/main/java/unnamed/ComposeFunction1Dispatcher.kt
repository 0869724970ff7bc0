/*
 * Adapts single-argument callbacks to one Function1 class. The id given at construction picks a
 * branch in invoke, which casts the argument to the type that branch expects and then either
 * forwards it to a library or app function or transforms it inline. The class holds no state
 * beyond id, so an instance always runs the same branch. If a caller passes an argument of a type
 * other than the one its id expects, the cast throws a ClassCastException.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.selection.SelectableGroupKt
import androidx.compose.foundation.text.selection.Selectable
import androidx.compose.foundation.text.selection.SelectionMagnifierKt
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl
import androidx.compose.foundation.text.selection.SelectionState
import androidx.compose.material.SecureTextFieldKt
import androidx.compose.material3.SearchBarKt
import androidx.compose.material3.SegmentedButtonKt
import androidx.compose.material3.SheetDefaultsKt
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SplitButtonDefaults
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.SnapshotKt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.SemanticsSortKt
import androidx.compose.ui.unit.IntSize
import com.selretix.chanjing.ext.ui.SpeechHistoryActivity
import com.selretix.chanjing.ext.ui.SpeechSynthesisActivity
import com.selretix.chanjing.ui.activity.smartscript.SmartScriptPrepareViewState
import kotlin.reflect.KClass
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SerializersKt
import kotlinx.serialization.builtins.BuiltinSerializersKt
import kotlinx.serialization.internal.PlatformKt

/**
 * Ids 0 to 28 each map to one branch; any other id makes invoke return Unit without reading the
 * argument.
 */
class ComposeFunction1Dispatcher(
    private val id: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (id) {
            0    -> SearchBarKt.b(p1 as IntSize)
            1    -> SearchBarKt.x(p1 as SemanticsPropertyReceiver)
            2    -> SecureTextFieldKt.b(p1 as SemanticsPropertyReceiver)
            3    -> SegmentedButtonKt.q(p1 as SemanticsPropertyReceiver)
            4    -> SelectableGroupKt.a(p1 as SemanticsPropertyReceiver)
            5    -> SelectionMagnifierKt.b(p1 as Offset)
            6    -> SelectionMagnifierKt.d(p1 as AnimationVector2D)
            7    -> SelectionManager.q(p1 as Selectable)
            8    -> SelectionRegistrarImpl.a(p1 as Long)
            9    -> SelectionState.a(p1 as List<*>)
            10   -> SemanticsSortKt.e(p1 as SemanticsNode)
            // Ids 11 to 14 need no helper: 11 turns a Sequence into its iterator, 12 returns the
            // argument unchanged, 13 unwraps an IndexedValue to its element, and 14 yields true
            // only for null.
            11   -> (p1 as Sequence<*>).iterator()
            12   -> p1
            13   -> (p1 as IndexedValue<*>).value
            14   -> p1 == null
            15   -> {
                // The lookup tries SerializersKt.c first; only when that gives null does
                // PlatformKt.c decide between a new PolymorphicSerializer for the class and null,
                // so the branch can return null.
                val kClass = p1 as KClass<Any>
                SerializersKt.c(kClass)
                    ?: if (PlatformKt.c(kClass)) PolymorphicSerializer(kClass) else null
            }
            // Same lookup as id 15, but a non-null serializer is then passed through
            // BuiltinSerializersKt.a, while a null one stays null and skips that call.
            16   -> {
                val kClass = p1 as KClass<Any>
                val serializer = SerializersKt.c(kClass)
                    ?: if (PlatformKt.c(kClass)) PolymorphicSerializer(kClass) else null
                serializer?.let { BuiltinSerializersKt.a(it) }
            }
            17   -> SheetDefaultsKt.g(p1 as SheetValue)
            18   -> SheetDefaultsKt.e(p1 as SheetValue)
            19   -> SheetState.e(p1 as SheetValue)
            20   -> SheetState.a(p1 as SheetValue)
            21   -> SheetState.d(p1 as SheetValue)
            // Copies the state keeping every component except the 13th and 14th, which become
            // empty strings, and the 21st, which becomes true; the positional arguments must stay
            // in the constructor order of the data class or values land in the wrong fields.
            22   -> {
                val state = p1 as SmartScriptPrepareViewState
                state.copy(
                    state.component1(),
                    state.component2(),
                    state.component3(),
                    state.component4(),
                    state.component5(),
                    state.component6(),
                    state.component7(),
                    state.component8(),
                    state.component9(),
                    state.component10(),
                    state.component11(),
                    state.component12(),
                    "",
                    "",
                    state.component15(),
                    state.component16(),
                    state.component17(),
                    state.component18(),
                    state.component19(),
                    state.component20(),
                    true,
                )
            }
            // Ids 23 to 28 forward straight to static or top-level functions; 24 and 25 take the
            // same String argument but report it to two different activities.
            23   -> SnapshotKt.a(p1 as SnapshotIdSet)
            24   -> SpeechHistoryActivity.onErrorMessage(p1 as String)
            25   -> SpeechSynthesisActivity.onErrorMessage(p1 as String)
            26   -> SplitButtonDefaults.r(p1 as SemanticsPropertyReceiver)
            27   -> SplitButtonDefaults.g(p1 as SemanticsPropertyReceiver)
            28   -> SplitButtonDefaults.e(p1 as SemanticsPropertyReceiver)
            else -> Unit
        }
}
