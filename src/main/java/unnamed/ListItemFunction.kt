/*
 * Acts as a one-argument function whose constructors each fix a kind and store the captured values
 * in the shared slots arg1, arg2, arg3, s and flag. Invoke casts those slots back according to
 * kind. Kind 0 fills a LazyListScope with two fixed rows plus one row per list element, kind 1
 * hands a SheetValue to a SheetState companion helper, and kind 2 hands an Offset to a
 * TextFieldSelectionState helper. Each constructor puts its values in different slots, so an
 * invoke branch must read exactly the slots its constructor wrote.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset

import kotlin.jvm.internal.Ref

class ListItemFunction : (Any?) -> Any? {
    val kind: Int
    val arg1: Any?
    val arg2: Any?
    val arg3: Any?
    val flag: Boolean
    /**
     * Holds a String for kind 0, a () -> Any? for kind 1 and a Handle for kind 2, which is why it
     * is typed Any?.
     */
    val s: Any?

    constructor(list: List<*>, z: Boolean, function: () -> Any?, s: String, function1: (Any?) -> Any?) {
        this.kind = 0
        this.arg1 = list
        this.arg2 = function
        this.arg3 = function1
        this.flag = z
        this.s = s
    }

    /**
     * For kind 1, the second function goes into s and the one-argument function into arg3, not
     * into arg2.
     */
    constructor(set: Set<*>, function: () -> Any?, function1: () -> Any?, function2: (Any?) -> Any?, z: Boolean) {
        this.kind = 1
        this.arg1 = set
        this.arg2 = function
        this.s = function1
        this.arg3 = function2
        this.flag = z
    }

    /**
     * For kind 2, the first LongRef goes into arg1, the second into arg3 and the handle into s;
     * the invoke branch relies on this order.
     */
    constructor(handle: Handle, layout: TextFieldSelectionState, ref: Ref.LongRef, ref1: Ref.LongRef, z: Boolean) {
        this.kind = 2
        this.arg1 = ref
        this.arg2 = layout
        this.s = handle
        this.arg3 = ref1
        this.flag = z
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val list = this.arg1 as List<*>
                val function = this.arg2 as () -> Any?
                val s = this.s as String
                val function1 = this.arg3 as (Any?) -> Any?
                val scope = p1 as LazyListScope
                // The fixed keys "none" and "all" put these two rows ahead of the list rows, and
                // they must not clash with keys from ItemKeyMapper, because lazy lists reject
                // duplicate keys.
                scope.item("none", null, composableLambdaInstance(-1279409322, true, CheckedActionContent(this.flag, function)))
                scope.item("all", null, composableLambdaInstance(1044387917, true, TextCallbackContent(2, s, function1)))
                // Adds one row per element after the two fixed rows; a 3-element list gives 5 rows
                // in total, with keys from ItemKeyMapper over the same list.
                scope.items(list.size, ItemKeyMapper(list, 9), itemContent = composableLambdaInstance(340897247, true,
                    LazyItemContentLambda(list, s, function1, 0)))
                return Unit
            }
            1 -> {
                val set = this.arg1 as Set<*>
                val function = this.arg2 as () -> Any?
                val function1 = this.s as () -> Any?
                val function2 = this.arg3 as (Any?) -> Any?
                val z = this.flag
                val ref = SheetState.Companion
                // p1 must be a SheetValue; the helper's return value is passed back unchanged.
                return ref.b(set, function, function1, p1 as SheetValue, function2, z)
            }
            else -> {
                val ref = this.arg1 as Ref.LongRef
                val layout = this.arg2 as TextFieldSelectionState
                val handle = this.s as Handle
                val ref1 = this.arg3 as Ref.LongRef
                val z = this.flag
                val offset = p1 as Offset
                return TextFieldSelectionState.i(ref, layout, z, handle, ref1, offset)
            }
        }
    }
}
