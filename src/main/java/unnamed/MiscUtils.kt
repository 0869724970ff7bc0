/*
 * Static helpers, exposed to Java through @JvmStatic, that build strings with StringBuilder, log
 * errors, add a rounded border to a Modifier, run composable lambdas against a Composer and read
 * the first scene of a draft snapshot. Many string helpers append their pieces in an order that
 * differs from the parameter order, so the body decides the output order. Helpers that take a
 * builder change it in place, and the newBuilder helpers return an open StringBuilder that the
 * caller keeps appending to.
 */
package unnamed

import android.util.Log
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralDraftSnapshot
import org.koin.core.scope.Scope

/** Miscellaneous utility functions. */
object MiscUtils {
    /**
     * Appends s0, s1, v and s2 in that order, so (sb, "a", "b", 7, "c") adds "ab7c" and returns
     * nothing.
     */
    @JvmStatic
    fun appendAll(
        builder: java.lang.StringBuilder,
        s0: String,
        s1: String,
        v: Int,
        s2: String,
    ) {
        builder.append(s0)
        builder.append(s1)
        builder.append(v)
        builder.append(s2)
    }

    /**
     * Runs fn with v as its last argument, then returns isTraceInProgress as it reads after fn has
     * returned.
     */
    @JvmStatic
    fun invokeAndCheckTrace(
        v: Int,
        fn: (Scope, Any?, Composer, Int) -> Unit,
        a: Scope,
        b: Any?,
        c: Composer,
    ): Boolean {
        fn.invoke(a, b, c, v)
        return isTraceInProgress()
    }

    /**
     * Int.hashCode() is the value itself, so this is (v + x) * y with 32-bit wraparound; v = 3, x
     * = 4, y = 31 gives 217.
     */
    @JvmStatic
    fun combineHash(
        v: Int,
        x: Int,
        y: Int,
    ): Int = (v.hashCode() + x) * y

    /**
     * colorValue is reinterpreted bit for bit as Color's packed ULong, not read as an ARGB Int;
     * radius and width are both in dp.
     */
    @JvmStatic
    fun borderWithRoundedCorner(
        cornerRadius: Float,
        modifier: Modifier,
        borderWidth: Float,
        colorValue: Long,
    ): Modifier =
        modifier.border(Dp(borderWidth), Color(colorValue.toULong()), RoundedCornerShape(Dp(cornerRadius)))

    /**
     * Null when the workspace has no scene list or the list is empty.
     */
    @JvmStatic
    fun firstSceneOf(snapshot: OralDraftSnapshot): Any? =
        snapshot.workspace.scene?.firstOrNull()

    /**
     * The token comes first and the channel number follows it, so ("abc", 5) gives "abc5".
     */
    @JvmStatic
    fun concatIntString(
        channel: Int,
        accessToken: String,
    ): String = StringBuilder(accessToken).append(channel).toString()

    @JvmStatic
    fun concatLongString(
        a: Long,
        b: String,
    ): String = StringBuilder(b).append(a).toString()

    @JvmStatic
    fun concatLongStrings(
        id: Long,
        sessionId: String,
        deviceId: String,
    ): String = StringBuilder(sessionId).append(id).append(deviceId).toString()

    /**
     * A null deviceIdHash is written as the text "null".
     */
    @JvmStatic
    fun concatObjectString(
        deviceIdHash: Any?,
        sessionId: String,
    ): String = StringBuilder(sessionId).append(deviceIdHash).toString()

    @JvmStatic
    fun concatThreeStrings(
        a: String,
        b: String,
        c: String,
    ): String = StringBuilder(a).append(b).append(c).toString()

    /**
     * Returns the builder's whole content, including anything it held before the call.
     */
    @JvmStatic
    fun appendObjectAndChar(
        builder: java.lang.StringBuilder,
        obj: Any?,
        ch: Char,
    ): String {
        builder.append(obj)
        builder.append(ch)
        return builder.toString()
    }

    /**
     * The number is written before s, which reverses the parameter order; appendLongAndString does
     * the same.
     */
    @JvmStatic
    fun appendIntAndString(
        sb: StringBuilder,
        s: String,
        number: Int,
    ): String {
        sb.append(number)
        sb.append(s)
        return sb.toString()
    }

    @JvmStatic
    fun appendLongAndString(
        sb: StringBuilder,
        s: String,
        number: Long,
    ): String {
        sb.append(number)
        sb.append(s)
        return sb.toString()
    }

    @JvmStatic
    fun appendTwoStrings(
        builder: java.lang.StringBuilder,
        s0: String,
        s1: String,
    ): String {
        builder.append(s0)
        builder.append(s1)
        return builder.toString()
    }

    @JvmStatic
    fun newBuilderWithIntAndStrings(
        imageId: Int,
        uploadType: String,
        token: String,
    ): StringBuilder = StringBuilder(uploadType).append(imageId).append(token)

    @JvmStatic
    fun newBuilderWithIntAndThreeStrings(
        type: Int,
        content: String,
        msgId: String,
        muid: String,
        via: String,
    ): StringBuilder = StringBuilder(content).append(type).append(msgId).append(muid).append(via)

    @JvmStatic
    fun newBuilderWithLongAndStrings(
        duration: Long,
        muid: String,
        messageId: String,
        ossKey: String,
    ): StringBuilder = StringBuilder(muid).append(messageId).append(ossKey).append(duration)

    @JvmStatic
    fun newBuilderWithTwoStrings(
        a: String,
        b: String,
    ): StringBuilder = StringBuilder(a).append(b)

    /**
     * secondKey is written after firstKey, so when the two keys are equal, secondValue is the value kept.
     */
    @JvmStatic
    fun putTwoEntries(
        firstValue: Int,
        map: HashMap<String, Int>,
        firstKey: String,
        secondValue: Int,
        secondKey: String,
    ) {
        map[firstKey] = firstValue
        map[secondKey] = secondValue
    }

    /**
     * After at emits content, endNode closes a node and endReplaceGroup closes the group around
     * it, so the caller must already have opened both, the group first.
     */
    @JvmStatic
    fun invokeAndEndNodes(
        composer: Composer,
        resid: Int,
        at: (Composer, Int) -> Unit,
    ) {
        at.invoke(composer, resid)
        composer.`endNode`()
        composer.`endReplaceGroup`()
    }

    /**
     * Logs at error level under tag b, with response followed by the exception's toString as the
     * message.
     */
    @JvmStatic
    fun logExceptionWithPrefix(
        response: String,
        e: Exception,
        b: String,
    ) {
        val sb = StringBuilder(response)
        sb.append(e)
        Log.`e`(b, sb.toString())
    }

    @JvmStatic
    fun logErrorStrings(
        b: String,
        a: String,
        tag: String,
    ) {
        val sb = java.lang.StringBuilder(b)
        sb.append(a)
        Log.`e`(tag, sb.toString())
    }

    /**
     * Output order is value, s1, value2, s0, so ("x", "y", sb, true, false) appends "truexfalsey".
     */
    @JvmStatic
    fun appendBooleans(
        s1: String,
        s0: String,
        b: StringBuilder,
        value: Boolean,
        value2: Boolean,
    ) {
        b.append(value)
        b.append(s1)
        b.append(value2)
        b.append(s0)
    }

    /**
     * Appends v, s1, s0, s2, so s0 comes after s1.
     */
    @JvmStatic
    fun appendIntAndStrings(
        b: java.lang.StringBuilder,
        v: Int,
        s1: String,
        s0: String,
        s2: String,
    ) {
        b.append(v)
        b.append(s1)
        b.append(s0)
        b.append(s2)
    }

    /** A face SDK text: the string resource resId in the SDK's context (-1: none); key names it in the SDK's language packs. */
    @JvmStatic
    fun getLocalizedString(resId: Int, key: String): String =
        com.veldavan.face.utils.MultiLangUtils.getString(resId, key, com.veldavan.face.ToygerConfig.getInstance().context)
}
