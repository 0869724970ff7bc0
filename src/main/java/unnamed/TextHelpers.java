/*
 * Stateless static helpers of three kinds: appending mixed values to strings in a fixed order,
 * folding a value's hash into a seed and scaling it, and small float, double and int formulas.
 * Methods taking a StringBuilder mutate it in place and return nothing, while those starting from
 * a prefix create a fresh builder. Appended nulls become "null", but a null prefix passed to new
 * StringBuilder throws NullPointerException.
 */
package unnamed;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import com.selretix.chanjing.app.kit.LogPrinter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public abstract class TextHelpers {
    /**
     * The boolean is written first: (true, "a", "b", "c") gives "trueabc".
     */
    public static void appendWithBoolean(StringBuilder sb, boolean z, String str, String str2, String str3) {
        sb.append(z);
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
    }

    public static boolean isLeftChildOf(Object intIntervalTree, int i, int i2) {
        // compose-foundation's IntIntervalTree helper, which R8 moved here: only that library calls
        // it, on its own copy, and its getParent/getLeft are Compose value-class members Java
        // cannot name.
        throw new UnsupportedOperationException("compose-foundation IntIntervalTree helper");
    }

    /**
     * Example: (2, 3, 1, 4) gives (2*3+1)*4 = 28.
     */
    public static float affineScale(float f, float f2, float f3, float f4) {
        return ((f * f2) + f3) * f4;
    }

    /**
     * Solves d*d2 + d4*x = d3 for x. For example, (1, 2, 10, 4) gives (10-2)/4 = 2. A zero d4
     * yields Infinity or NaN rather than an exception.
     */
    public static double solveForX(double d, double d2, double d3, double d4) {
        return (d3 - (d * d2)) / d4;
    }

    /**
     * Example: (10, 2, 4, 1) gives (10-2)/4+1 = 3. A zero divisor yields Infinity or NaN.
     */
    public static float normalizeAndOffset(float f, float f2, float f3, float f4) {
        return ((f - f2) / f3) + f4;
    }

    public static int hashCombineDouble(int seed, double value, int multiplier) {
        // Mixes value into the running hash seed, then scales by multiplier. Int overflow wraps
        // silently.
        return (Double.hashCode(value) + seed) * multiplier;
    }

    /**
     * Example: (10, 5, 3, 2) gives 10. Overflow wraps silently.
     */
    public static int netDifference(int i, int i2, int i3, int i4) {
        return i + i2 - i3 - i4;
    }

    /**
     * Boolean.hashCode is 1231 for true and 1237 for false, so seed 0 and multiplier 31 with true
     * give 38161.
     */
    public static int hashCombineBoolean(int seed, int multiplier, boolean value) {
        return (Boolean.hashCode(value) + seed) * multiplier;
    }

    /**
     * The list gets i boxed, and the return value depends only on i2 and i3. A null list throws
     * before anything is summed.
     */
    public static int addAndSum(int i, ArrayList arrayList, int i2, int i3) {
        arrayList.add(Integer.valueOf(i));
        return i2 + i3;
    }

    /**
     * A null style throws NullPointerException from hashCode.
     */
    public static int hashCombineStyle(TextStyle textStyle, int seed, int multiplier) {
        return (seed + textStyle.hashCode()) * multiplier;
    }

    /**
     * The char comes first in the signature but last in the output: ('!', "a", "b") gives "ab!".
     */
    public static String concatWithChar(char c, String str, String str2) {
        return new StringBuilder(str).append(str2).append(c).toString();
    }

    /**
     * Example: (3, 4, "p", "x") gives "p3x4".
     */
    public static String concatIntPair(int first, int second, String prefix, String separator) {
        StringBuilder sb = new StringBuilder(prefix).append(first);
        sb.append(separator);
        sb.append(second);
        return sb.toString();
    }

    public static String concatClass(Class<?> cls, String prefix) {
        // Appends the Class's toString, which includes the "class " or "interface " prefix.
        return new StringBuilder(prefix).append(cls).toString();
    }

    public static String concatObject(Object value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String concatUri(String prefix, Uri uri) {
        return new StringBuilder(prefix).append(uri).toString();
    }

    public static String concatTwo(String str, String str2) {
        return str + str2;
    }

    public static String concatThree(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    /**
     * Returns the builder rather than a String so callers can keep appending.
     */
    public static StringBuilder longBuilder(long value, String initial, String suffix) {
        StringBuilder sb = new StringBuilder(initial);
        sb.append(value);
        sb.append(suffix);
        return sb;
    }

    /**
     * Example: (5, "a", "b", 7) gives "a5b7".
     */
    public static StringBuilder longIntBuilder(long j, String str, String str2, int i) {
        StringBuilder sb = new StringBuilder(str).append(j);
        sb.append(str2);
        sb.append(i);
        return sb;
    }

    /**
     * The output interleaves strings and booleans: ("a", "b", "c", true, false) gives
     * "atruebfalsec".
     */
    public static StringBuilder booleanBuilder(String str, String str2, String str3, boolean z, boolean z2) {
        StringBuilder sb = new StringBuilder(str).append(z);
        sb.append(str2);
        sb.append(z2);
        sb.append(str3);
        return sb;
    }

    public static NoWhenBranchMatchedException replaceGroupNoWhen(Composer composer, int key) {
        // Opens and closes a replace group with this key so the composer's groups stay balanced. The
        // exception is returned, not thrown.
        composer.startReplaceGroup(key);
        composer.endReplaceGroup();
        return new NoWhenBranchMatchedException();
    }

    /**
     * The output order is str, d, str2, which differs from the parameter order.
     */
    public static void appendDouble(double d, String str, String str2, StringBuilder sb) {
        sb.append(str);
        sb.append(d);
        sb.append(str2);
    }

    public static void logConcat(String str, String str2, LogPrinter logPrinter) {
        // Both strings are joined before logging, so a null str throws before anything is logged.
        logPrinter.logWarningNoThrowable(new StringBuilder(str).append(str2).toString());
    }

    public static void appendIntBoolean(StringBuilder sb, int i, String str, boolean z, String str2) {
        sb.append(i);
        sb.append(str);
        sb.append(z);
        sb.append(str2);
    }

    public static void appendLong(StringBuilder sb, long j, String str, String str2) {
        sb.append(j);
        sb.append(str);
        sb.append(str2);
    }

    public static void appendStringLong(StringBuilder sb, String str, long j, String str2) {
        sb.append(str);
        sb.append(j);
        sb.append(str2);
    }

    public static void appendStringBoolean(StringBuilder sb, String str, String str2, boolean z, String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(z);
        sb.append(str3);
    }

    public static void appendFloatArray(StringBuilder sb, String str, float[] fArr) {
        // Arrays.toString gives the form "[1.0, 2.5]", or "null" for a null array.
        sb.append(Arrays.toString(fArr));
        sb.append(str);
    }

    public static void appendLists(StringBuilder sb, List list, String str, List list2, String str2) {
        // Each list is written with its toString, so the element formatting comes from the list's
        // own implementation.
        sb.append(list);
        sb.append(str);
        sb.append(list2);
        sb.append(str2);
    }
}
