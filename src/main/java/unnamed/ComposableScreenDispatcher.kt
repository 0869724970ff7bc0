/*
 * Adapts several composable or gesture functions to a single Function2: the fixed inputs are
 * captured as first, second and third, and the call-time inputs arrive as input and param. invoke
 * picks the target by index. In the composable cases input is the Composer and param the Int
 * change mask, while case 6 instead receives a PointerInputChange and an Offset. Each case casts
 * the captured fields in its own order, so the same field can hold different types for different
 * indices.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.material3.SearchBarColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

import com.selretix.chanjing.ui.common.permission.PermissionEducationContent
import com.selretix.chanjing.ui.common.permission.actionRowContent
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralPackagingEntryLoading
import com.selretix.chanjing.ui.navigation.oralcreation.components.oralBackgroundDialogContent
import com.selretix.chanjing.ui.navigation.oralcreation.screen.oralCreationContentLoading
import com.selretix.chanjing.ui.navigation.oralcreation.screen.oralPageBodyControls
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationViewState
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageReference
import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.referenceSourceItem

import kotlin.jvm.internal.Ref

class ComposableScreenDispatcher(
    val first: Any?,
    val index: Int,
    val second: Any?,
    val third: Any?
) : Function2<Any?, Any?, Any?> {
    /**
     * Fixes index at 7, which no case names, so calls go to the else branch. reference is stored
     * as second and onSelect as third, and that branch passes them on in the order first, third,
     * second.
     */
    constructor(
        onDismiss: kotlin.jvm.functions.Function0<*>,
        onSelect: kotlin.jvm.functions.Function1<*, *>,
        reference: TextImageReference
    ) : this(onDismiss, 7, reference, onSelect)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?, param: Any?): Any? {
        // The when result is returned directly, so whatever the chosen target returns becomes the
        // result of invoke.
        return when (index) {
            0 -> oralPageBodyControls(
                first as OralCreationViewState,
                second as OralCreationRp,
                third as kotlin.jvm.functions.Function1<Any?, Any?>,
                input as Composer,
                param as Int
            )
            1 -> oralCreationContentLoading(
                first as OralCreationViewState,
                second as OralCreationRp,
                third as OralPackagingEntryLoading,
                input as Composer,
                param as Int
            )
            // The argument order differs from cases 0 and 1: the view state from first comes after
            // the rp and the callback.
            2 -> oralBackgroundDialogContent(
                second as OralCreationRp,
                third as kotlin.jvm.functions.Function0<*>,
                first as OralCreationViewState,
                input as Composer,
                param as Int
            )
            3 -> actionRowContent(
                first as kotlin.jvm.functions.Function0<*>,
                second as kotlin.jvm.functions.Function0<*>,
                third as PermissionEducationContent,
                input as Composer,
                param as Int
            )
            // Cases 4 and 5 pass the three captured values, input and param unchanged to the named
            // library functions.
            4 -> androidx.compose.material3.y(
                first as Animatable<*, *>,
                second as SearchBarColors,
                third as kotlin.jvm.functions.Function3<*, *, *, *>,
                input as Composer,
                param as Int
            )
            5 -> androidx.compose.material3.e(
                first as kotlin.jvm.functions.Function2<*, *, *>,
                second as kotlin.jvm.functions.Function2<*, *, *>,
                third as FiniteAnimationSpec<*>,
                input as Composer,
                param as Int
            )
            // Here input and param are not a Composer and an Int, so a dispatcher built with index
            // 6 has to be called with a pointer change and an offset. The two LongRef values are
            // mutable holders shared by every call on this instance.
            6 -> TextFieldSelectionState.e(
                first as Ref.LongRef,
                second as TextFieldSelectionState,
                third as Ref.LongRef,
                input as PointerInputChange,
                param as Offset
            )
            else -> referenceSourceItem(
                first as kotlin.jvm.functions.Function0<*>,
                third as kotlin.jvm.functions.Function1<Any?, Any?>,
                second as TextImageReference,
                input as Composer,
                param as Int
            )
        }
    }
}
