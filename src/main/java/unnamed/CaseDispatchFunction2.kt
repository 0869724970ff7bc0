/*
 * Turns a set of captured values into a two-argument callback. The stored values fill four slots
 * plus a flag, and invoke casts them, together with its own two arguments, and forwards everything
 * to one composable or gesture function chosen by branch. Branches 0 to 5 expect a Composer and an
 * Int as call arguments. Branch 6, and any other number, expects a pointer change and an offset.
 * The secondary constructors either fix the branch or take it from the caller, and they reorder
 * their parameters into the slots. Each slot must therefore hold the type that invoke later casts
 * it to.
 */
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.material.ChipColors
import androidx.compose.material.ChipKt
import androidx.compose.material3.BottomSheetScaffoldKt
import androidx.compose.material3.DatePickerKt
import androidx.compose.material3.MenuKt
import androidx.compose.material3.NavigationDrawerItemColors
import androidx.compose.material3.NavigationDrawerKt
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerInputChange
import com.selretix.chanjing.ui.navigation.mine.FilterOption
import com.selretix.chanjing.ui.navigation.mine.digitalhuman.DigitalHumanResourceViewModel
import com.selretix.chanjing.ui.navigation.mine.filterOptionContent
import com.selretix.chanjing.ui.vm.VideoAndDraftViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Two-argument callback whose body is chosen by [branch]; the captured values are
 * handed on to the matching composable or gesture body.
 */
class CaseDispatchFunction2 private constructor(
    val branch: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val flag: Boolean
) : Function2<Any?, Any?, Any?> {

    /**
     * Fixes branch 6 and stores the slots in this order: start ref, selection state, handle, end
     * ref. This matches the order in which the gesture body reads them.
     */
    constructor(
        handle: Handle,
        state: TextFieldSelectionState,
        startRef: Ref.LongRef,
        endRef: Ref.LongRef,
        flag: Boolean
    ) : this(6, startRef, state, handle, endRef, flag)

    /**
     * Fixes branch 5, which puts the option in the first slot and the two view models in the
     * middle slots.
     */
    constructor(
        option: FilterOption,
        flag: Boolean,
        model: VideoAndDraftViewModel,
        resourceModel: DigitalHumanResourceViewModel,
        function: Function0<*>
    ) : this(5, option, model, resourceModel, function, flag)

    /**
     * The branch comes from the caller, with the target in the first slot and the function in the
     * second. Branches 0 and 1 read the slots with this layout.
     */
    constructor(
        target: Any?,
        function: Function2<*, *, *>,
        extra: Any?,
        flag: Boolean,
        content: Function3<*, *, *, *>,
        branch: Int
    ) : this(branch, target, function, extra, content, flag)

    /**
     * Fixes branch 2: the click function goes in the first slot, the modifier in the second, the
     * icon in the third and the text in the fourth.
     */
    constructor(
        function: Function0<*>,
        modifier: Modifier,
        flag: Boolean,
        vector: ImageVector,
        text: String
    ) : this(2, function, modifier, vector, text, flag)

    /**
     * Uses the same slot layout as the other caller-branch constructor, only taking the function
     * first. Branches 3 and 4 read the second slot before the first.
     */
    constructor(
        function: Function2<*, *, *>,
        target: Any?,
        flag: Boolean,
        extra: Any?,
        content: Any?,
        branch: Int
    ) : this(branch, target, function, extra, content, flag)

    /**
     * Both call arguments are cast per branch, so calling with argument types meant for another
     * branch throws ClassCastException.
     */
    override fun invoke(firstArg: Any?, secondArg: Any?): Any? {
        return when (branch) {
            0 -> BottomSheetScaffoldKt.c(
                first as SheetState,
                second as Function2<*, *, *>,
                third as CoroutineScope,
                flag,
                fourth as Function3<*, *, *, *>,
                firstArg as Composer,
                secondArg as Int
            )
            1 -> ChipKt.g(
                first as State<*>,
                second as Function2<*, *, *>,
                third as ChipColors,
                flag,
                fourth as Function3<*, *, *, *>,
                firstArg as Composer,
                secondArg as Int
            )
            2 -> DatePickerKt.q(
                first as Function0<*>,
                second as Modifier,
                flag,
                third as ImageVector,
                fourth as String,
                firstArg as Composer,
                secondArg as Int
            )
            // The first two slots are passed in swapped order here.
            3 -> MenuKt.K(
                second as Function2<*, *, *>,
                first as Function2<*, *, *>,
                flag,
                third as FiniteAnimationSpec<*>,
                fourth as FiniteAnimationSpec<*>,
                firstArg as Composer,
                secondArg as Int
            )
            4 -> NavigationDrawerKt.h(
                second as Function2<*, *, *>,
                first as NavigationDrawerItemColors,
                flag,
                third as Function2<*, *, *>,
                fourth as Function2<*, *, *>,
                firstArg as Composer,
                secondArg as Int
            )
            // The flag is passed second here, after the option, rather than between the function
            // slots.
            5 -> filterOptionContent(
                first as FilterOption,
                flag,
                second as VideoAndDraftViewModel,
                third as DigitalHumanResourceViewModel,
                fourth as Function0<*>,
                firstArg as Composer,
                secondArg as Int
            )
            else -> TextFieldSelectionState.g(
                first as Ref.LongRef,
                second as TextFieldSelectionState,
                third as Handle,
                fourth as Ref.LongRef,
                flag,
                firstArg as PointerInputChange,
                secondArg as Offset
            )
        }
    }
}
