/*
 * Groups small static helpers that each finish one fixed step of string building, integer
 * arithmetic, hashing, inspector bookkeeping or composer bookkeeping, then return the result. No
 * helper keeps state. Each works only on its arguments, so the caller owns every builder, composer
 * and list passed in. The composer helpers depend on call order set elsewhere: a node must already
 * be open before the helpers that call endNode run, and widthModifier leaves a group open.
 */
package unnamed

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.ValueElementSequence
import androidx.compose.ui.unit.dp
import androidx.media3.common.util.Log
import com.airbnb.mvrx.Async
import java.util.ArrayList
import kotlin.jvm.functions.Function2

object LogStringUtils {
    /**
     * Runs block with the given composer and changed flags, then reports whether Compose
     * composition tracing is active at that moment. The boolean says nothing about what block did.
     */
    @JvmStatic
    fun runComposable(
        composer: Composer,
        changed: Int,
        block: Function2<Composer, Int, Unit>
    ): Boolean {
        block.invoke(composer, changed)
        return isTraceInProgress()
    }

    /**
     * Opens a replaceable group keyed by elevationColor and does not end it, so whatever the
     * caller composes next lands inside that group. The elevation value becomes the width in dp.
     */
    @JvmStatic
    fun widthModifier(
        elevation: Float,
        elevationColor: Int,
        composer: Composer,
        changed: Modifier.Companion
    ): Modifier {
        composer.startReplaceGroup(elevationColor)
        return changed.width(elevation.dp)
    }


    /**
     * Writes value under name into the given properties, but returns the properties of insets,
     * which may be a different sequence from the one just written.
     */
    @JvmStatic
    fun putBooleanProperty(
        value: Boolean,
        properties: ValueElementSequence,
        name: String,
        insets: InspectorInfo
    ): ValueElementSequence {
        properties[name] = value
        return insets.properties
    }

    /**
     * Integer division truncates toward zero: availableHeight 100, width 30 and divisor 2 give 35.
     * A divisor of 0 throws ArithmeticException.
     */
    @JvmStatic
    fun horizontalOffset(
        availableHeight: Int,
        verticalAlignmentSize: Int,
        placeable: Placeable
    ): Int {
        return (availableHeight - placeable.width) / verticalAlignmentSize
    }

    @JvmStatic
    fun verticalOffset(
        availableHeight: Int,
        verticalAlignmentSize: Int,
        placeable: Placeable
    ): Int {
        return (availableHeight - placeable.height) / verticalAlignmentSize
    }

    /**
     * Multiplies before dividing: width 10, step 3, totalSize 4 and offset 1 give 30/4 = 7, plus 1
     * = 8. Large products can overflow Int, and a totalSize of 0 throws.
     */
    @JvmStatic
    fun scaleAndOffset(width: Int, step: Int, totalSize: Int, offset: Int): Int {
        return (width * step) / totalSize + offset
    }

    /**
     * Folds the snapshot's hash into a running hash: snapshot hash 7, hashCode 3 and prime 31 give
     * 310. Overflow wraps silently.
     */
    @JvmStatic
    fun hashAsyncScaled(snapshot: Async<*>, hashCode: Int, prime: Int): Int {
        return (snapshot.hashCode() + hashCode) * prime
    }

    @JvmStatic
    fun hashListScaled(hash: Int, prime: Int, items: List<*>): Int {
        return (items.hashCode() + hash) * prime
    }

    /**
     * position counts from the end, starting at 1, so position 1 returns the last element. A
     * position of 0, or one larger than size, throws IndexOutOfBoundsException.
     */
    @JvmStatic
    fun getFromEnd(operator: ArrayList<*>, position: Int): Any? {
        return operator[operator.size - position]
    }

    /**
     * Alternates strings and numbers: header "id=", index 2, part1 ", off=", offset 5 and part2
     * ")" give "id=2, off=5)".
     */
    @JvmStatic
    fun buildLabelledString(index: Int, offset: Int, header: String, part1: String, part2: String): String {
        return header + index + part1 + offset + part2
    }

    @JvmStatic
    fun newBuilderWithParts(position: Int, offset: Int, header: String, part1: String, part2: String): StringBuilder {
        return StringBuilder(header).append(position).append(part1).append(offset).append(part2)
    }

    @JvmStatic
    fun concatStrings(separator: String, suffix: String): String {
        return StringBuilder(separator).append(suffix).toString()
    }

    @JvmStatic
    fun multiplyAndAdd(index: Int, offset: Int, prefix: Int, postfix: Int): Int {
        return index * offset + prefix + postfix
    }

    @JvmStatic
    fun appendExceptionMessage(postfix: Exception, suffix: StringBuilder): String {
        return suffix.append(postfix.message).toString()
    }

    @JvmStatic
    fun concatFiveStrings(sequence: String, part1: String, part2: String, part3: String, part4: String): String {
        return StringBuilder(sequence).append(part1).append(part2).append(part3).append(part4).toString()
    }

    @JvmStatic
    fun newBuilderFrom(separator: String): StringBuilder {
        return StringBuilder().append(separator)
    }

    @JvmStatic
    fun concatIntString(index: Int, suffix: String): String {
        return index.toString() + suffix
    }

    @JvmStatic
    fun appendObjectAndSuffix(separator: StringBuilder, end: Any?, suffix: String): String {
        return separator.append(end).append(suffix).toString()
    }

    @JvmStatic
    fun appendStringAndChar(separator: StringBuilder, end: String, suffix: Char): String {
        return separator.append(end).append(suffix).toString()
    }

    @JvmStatic
    fun appendListAndSuffix(separator: StringBuilder, end: List<*>, suffix: String): String {
        return separator.append(end).append(suffix).toString()
    }

    /**
     * The caller must have started a node before this runs, because endNode closes the innermost
     * open node after block returns.
     */
    @JvmStatic
    fun runNodeAndEnd(composer: Composer, id: Int, blockGetter: Function2<Composer, Int, Unit>): Unit {
        blockGetter.invoke(composer, id)
        composer.endNode()
    }

    @JvmStatic
    fun concatFourStrings(separatorIndex: String, startIndex: String, inclusive: String, delimiter: String): String {
        return StringBuilder(separatorIndex).append(startIndex).append(inclusive).append(delimiter).toString()
    }

    /**
     * end is the log tag and the other two strings joined form the message, so the argument order
     * differs from the log call.
     */
    @JvmStatic
    fun logWarning(separator: String, suffix: String, end: String): Unit {
        Log.w(end, StringBuilder(separator).append(suffix).toString())
    }

    @JvmStatic
    fun runComposableInNode(composer: Composer, changed: Int, block: Function2<Composer, Int, Unit>): Boolean {
        block.invoke(composer, changed)
        composer.endNode()
        return isTraceInProgress()
    }
}
