/*
 * Packs up to eight captured values into one two-argument function whose behaviour depends on the
 * constructor that built it. Two constructors capture pane-motion bookkeeping: mutable integer and
 * boolean holders, a motion-type array, a list and, for one of them, two scaffold values. Their
 * functions take an Int and a pane role. The third constructor captures time-input state, colors
 * and shapes and yields a composable function taking a Composer and an Int. Each constructor
 * writes its captures into numbered slots, and invoke reads those slots back in the order its
 * helper expects.
 */
package unnamed

import androidx.compose.material3.TimeInputErrorHandler
import androidx.compose.material3.TimePickerColors
import androidx.compose.material3.TimePickerKt
import androidx.compose.material3.TimePickerShapes
import androidx.compose.material3.TimePickerState
import androidx.compose.material3.adaptive.layout.PaneMotion
import androidx.compose.material3.adaptive.layout.PaneMotionKt
import androidx.compose.material3.adaptive.layout.PaneScaffoldRole
import androidx.compose.material3.adaptive.layout.PaneScaffoldValue
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.node.Ref

// Holds the captures of the pane motion and time input lambdas; the constructor used decides the kind
class ScaffoldLambda : (Any?, Any?) -> Any? {
    /**
     * Only the constructors set this, to 0, 1 or 2, and it never changes afterwards, so it alone
     * selects the branch in invoke.
     */
    @JvmField val kind: Int
    /**
     * What a slot holds depends on kind. For example, slot 4 holds the motion-type array for kinds
     * 0 and 1 but the first MutableState for kind 2.
     */
    @JvmField val captured0: Any?
    @JvmField val captured1: Any?
    @JvmField val captured2: Any?
    @JvmField val captured3: Any?
    @JvmField val captured4: Any?
    @JvmField val captured5: Any?
    @JvmField val captured6: Any?
    @JvmField val captured7: Any?

    constructor(
        firstState: MutableState<*>,
        pickerState: TimePickerState,
        readState: State<*>,
        ref: Ref<*>,
        errorHandler: TimeInputErrorHandler,
        colors: TimePickerColors,
        shapes: TimePickerShapes,
        secondState: MutableState<*>,
    ) {
        // The slots are filled out of parameter order. The else branch of invoke reads slots 4, 6,
        // 7, 0, 1, 2, 3, 5 to rebuild the original argument list, so these assignments and that
        // read order must change together.
        this.kind = 2
        this.captured4 = firstState
        this.captured6 = pickerState
        this.captured7 = readState
        this.captured0 = ref
        this.captured1 = errorHandler
        this.captured2 = colors
        this.captured3 = shapes
        this.captured5 = secondState
    }

    /**
     * Stores the captures in parameter order, which matches the order kind 1 reads them back. The
     * holders are stored as references, so anything the helper writes into them persists across
     * calls and is seen by whoever created them.
     */
    constructor(
        ref0: kotlin.jvm.internal.Ref.IntRef,
        ref1: kotlin.jvm.internal.Ref.IntRef,
        ref2: kotlin.jvm.internal.Ref.IntRef,
        ref3: kotlin.jvm.internal.Ref.IntRef,
        types: Array<PaneMotion.Type>,
        list: ArrayList<*>,
        flag0: kotlin.jvm.internal.Ref.BooleanRef,
        flag1: kotlin.jvm.internal.Ref.BooleanRef,
    ) {
        this.kind = 1
        this.captured0 = ref0
        this.captured1 = ref1
        this.captured2 = ref2
        this.captured3 = ref3
        this.captured4 = types
        this.captured5 = list
        this.captured6 = flag0
        this.captured7 = flag1
    }

    constructor(
        types: Array<PaneMotion.Type>,
        firstValue: PaneScaffoldValue<*>,
        secondValue: PaneScaffoldValue<*>,
        ref0: kotlin.jvm.internal.Ref.IntRef,
        ref1: kotlin.jvm.internal.Ref.IntRef,
        list: ArrayList<*>,
        ref2: kotlin.jvm.internal.Ref.IntRef,
        ref3: kotlin.jvm.internal.Ref.IntRef,
    ) {
        this.kind = 0
        // Uses the same first three slots as kind 2: the array goes in slot 4 and the two scaffold
        // values in slots 6 and 7, the order invoke reads them.
        this.captured4 = types
        this.captured6 = firstValue
        this.captured7 = secondValue
        this.captured0 = ref0
        this.captured1 = ref1
        this.captured5 = list
        this.captured2 = ref2
        this.captured3 = ref3
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Kinds 0 and 1 expect p1 to be an Int and p2 a PaneScaffoldRole; kind 2 expects a
        // Composer and an Int. The list is cast to ArrayList<Any?> without a check, so its
        // elements are not verified here.
        return when (kind) {
            0 -> PaneMotionKt.a(captured4 as Array<PaneMotion.Type>, captured6 as PaneScaffoldValue<*>, captured7 as PaneScaffoldValue<*>, captured0 as kotlin.jvm.internal.Ref.IntRef, captured1 as kotlin.jvm.internal.Ref.IntRef, captured5 as ArrayList<Any?>, captured2 as kotlin.jvm.internal.Ref.IntRef, captured3 as kotlin.jvm.internal.Ref.IntRef, p1 as Int, p2 as PaneScaffoldRole)
            1 -> PaneMotionKt.i(captured0 as kotlin.jvm.internal.Ref.IntRef, captured1 as kotlin.jvm.internal.Ref.IntRef, captured2 as kotlin.jvm.internal.Ref.IntRef, captured3 as kotlin.jvm.internal.Ref.IntRef, captured4 as Array<PaneMotion.Type>, captured5 as ArrayList<Any?>, captured6 as kotlin.jvm.internal.Ref.BooleanRef, captured7 as kotlin.jvm.internal.Ref.BooleanRef, p1 as Int, p2 as PaneScaffoldRole)
            else -> TimePickerKt.p0(captured4 as MutableState<*>, captured6 as TimePickerState, captured7 as State<*>, captured0 as Ref<*>, captured1 as TimeInputErrorHandler, captured2 as TimePickerColors, captured3 as TimePickerShapes, captured5 as MutableState<*>, p1 as Composer, p2 as Int)
        }
    }
}
