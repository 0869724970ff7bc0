/*
 * Static helpers that bundle short, repeated call sequences: closing Compose groups and nodes
 * while reporting whether composition tracing is on, building vector paths, concatenating strings
 * and numbers in a fixed order, filling Room table-schema collections, writing log lines and
 * sending an analytics event. The methods share no state and work only on their arguments. Those
 * that take a StringBuilder or PathBuilder mutate it. Argument order often differs from output
 * order, so callers must match each helper's parameter positions exactly.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.internal.InlineClassHelperKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.media3.common.util.Log;
import androidx.room3.util.TableInfo;

import com.selretix.chanjing.app.basic.App;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class ComposeHelpers {
    /**
     * Ends the replace group before the node, so the inner group closes first. The returned
     * boolean is only the current tracing state, not a result of the end calls.
     */
    public static boolean endReplaceGroupAndCheckTrace(Composer composer) {
        composer.endReplaceGroup();
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }

    public static boolean endTwoNodesAndCheckTrace(Composer composer) {
        composer.endNode();
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }

    /**
     * This is plain int addition, so a sum above Integer.MAX_VALUE wraps around, e.g. MAX_VALUE +
     * 1 + 0 + 0 gives MIN_VALUE.
     */
    public static int sumFour(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    /**
     * The message is the prefix followed by the number, e.g. "size=" and 3 give "size=3". It is
     * logged at warning level through media3's Log with the given tag. A null prefix makes the
     * StringBuilder constructor throw NullPointerException.
     */
    public static void logWarningWithInt(int value, String prefix, String tag) {
        Log.w(tag, new StringBuilder(prefix).append(value).toString());
    }

    /**
     * Integer division truncates before the offset is added. For value 17, origin 2, step 5 and
     * offset 1 the result is 15/5 + 1 = 4, and value 16 gives 14/5 + 1 = 3. A step of zero throws
     * ArithmeticException.
     */
    public static int scaledOffset(int value, int origin, int step, int offset) {
        return ((value - origin) / step) + offset;
    }

    /**
     * The end coordinates go to lineToRelative, so they act as an offset from the start point: (1,
     * 2, 3, 4) draws from (1, 2) to (4, 6).
     */
    public static PathBuilder buildLinePath(float startX, float startY, float endX, float endY) {
        PathBuilder self = new PathBuilder();
        self.moveTo(startX, startY);
        self.lineToRelative(endX, endY);
        return self;
    }

    /**
     * The output order is s0, s1, s2, value, s3, so (5, "a", "b", "c", "d") gives "abc5d". Null
     * strings after s0 are appended as "null".
     */
    public static String concatWithInt(int value, String s0, String s1, String s2, String s3) {
        return new StringBuilder(s0).append(s1).append(s2).append(value).append(s3).toString();
    }

    /**
     * StringBuilder formats the floats, so 2f appears as "2.0" and 1.5f as "1.5".
     */
    public static String concatWithFloat(String s0, float v0, String s1, float v1, String s2) {
        return new StringBuilder(s0).append(v0).append(s1).append(v1).append(s2).toString();
    }

    public static String concatTableInfo(String s0, TableInfo info0, String s1, TableInfo info1) {
        return new StringBuilder(s0).append(info0).append(s1).append(info1).toString();
    }

    /**
     * The value lands between the two strings despite the parameter order: ("w=", "px", 3f) gives
     * "w=3.0px".
     */
    public static String concatWithFloatSuffix(String s0, String s1, float v0) {
        return new StringBuilder(s0).append(v0).append(s1).toString();
    }

    /**
     * Appends to the caller's builder, so any text already in it leads the result, and the builder
     * keeps the appended text afterwards.
     */
    public static String appendIntAndStrings(StringBuilder sb, int value, String s0, String s1, String s2) {
        return sb.append(value).append(s0).append(s1).append(s2).toString();
    }

    /**
     * The value is wrapped by s0 and s1: (sb, 7, "[", "]") appends "[7]".
     */
    public static String appendLongBetween(StringBuilder sb, long value, String s0, String s1) {
        return sb.append(s0).append(value).append(s1).toString();
    }

    public static String appendIntBetween(StringBuilder sb, String s0, String s1, int value, String s2) {
        return sb.append(s0).append(s1).append(value).append(s2).toString();
    }

    public static String concatThreeStrings(StringBuilder sb, String s0, String s1, String s2) {
        return sb.append(s0).append(s1).append(s2).toString();
    }

    public static String appendBooleanAndString(StringBuilder sb, boolean value, String s0) {
        return sb.append(value).append(s0).toString();
    }

    /**
     * Returns the builder rather than a string, so more can be appended; the order is s0, s1, s2,
     * value, s3.
     */
    public static StringBuilder buildStringBuilder(int value, String s0, String s1, String s2, String s3) {
        StringBuilder sb = new StringBuilder(s0);
        return sb.append(s1).append(s2).append(value).append(s3);
    }

    public static StringBuilder newStringBuilderChain(String s0, String s1, String s2) {
        StringBuilder sb = new StringBuilder(s0);
        return sb.append(s1).append(s2);
    }

    /**
     * Stores the column under key, replacing any column already at that key. The returned set is
     * new, empty and unrelated to the map.
     */
    public static LinkedHashSet putColumnAndNewSet(LinkedHashMap self, String key, TableInfo.Column value) {
        self.put(key, value);
        return new LinkedHashSet();
    }

    /**
     * An element equal to one already in the set is not added again. The returned set is a
     * different, empty one.
     */
    public static LinkedHashSet addForeignKeyAndNewSet(LinkedHashSet set, TableInfo.ForeignKey value) {
        set.add(value);
        return new LinkedHashSet();
    }

    /**
     * Uses the same message format as logWarningWithInt, but at error level and through
     * android.util.Log directly.
     */
    public static void logErrorWithInt(int value, String prefix, String tag) {
        android.util.Log.e(tag, new StringBuilder(prefix).append(value).toString());
    }

    /**
     * The path is closed after the curve, so the last node in the returned list is the close.
     */
    public static List reflectiveCurveAndGetNodes(PathBuilder path, float x1, float y1, float x2, float y2) {
        path.reflectiveCurveToRelative(x1, y1, x2, y2);
        path.close();
        return path.getNodes();
    }

    /**
     * The measure policy is written through the first composer and the resolved composition locals
     * through the second, each paired with the companion's setter. The composite-key-hash setter
     * is only returned, not applied.
     */
    public static Function2 setComposeNodeProps(ComposeUiNode.Companion companion, Composer composer, MeasurePolicy measurePolicy, Composer composer2, CompositionLocalMap compositionLocalMap) {
        ComposeJavaBridge.updaterSet(composer, measurePolicy, companion.getSetMeasurePolicy());
        ComposeJavaBridge.updaterSet(composer2, compositionLocalMap, companion.getSetResolvedCompositionLocals());
        return companion.getSetCompositeKeyHash();
    }

    /**
     * Leaves the result in sb instead of returning it: (sb, 2, "x", 3, "") adds "2x3".
     */
    public static void appendIntStringIntString(StringBuilder sb, int value, String s0, int value2, String s1) {
        sb.append(value);
        sb.append(s0);
        sb.append(value2);
        sb.append(s1);
    }

    /**
     * The index is boxed and stored as the remembered value before value is applied with slots,
     * and both steps go through the same composer.
     */
    public static void rememberAndApply(Function2 slots, int index, Composer composer, int value) {
        composer.updateRememberedValue(index);
        composer.apply(value, slots);
    }

    /**
     * The exception is only created if the helper returns normally. Its return type lets a caller
     * write throw at the call site.
     */
    public static KotlinNothingValueException nullCheckFailure(String it) {
        InlineClassHelperKt.throwIllegalStateExceptionForNullCheck(it);
        return new KotlinNothingValueException();
    }

    /**
     * Calls content with the row scope and composer, passing index boxed as the third argument. It
     * then closes the currently open node and reports the tracing state.
     */
    public static boolean invokeAndEndNode(int index, Function3 content, RowScopeInstance rowScopeInstance, Composer composer) {
        content.invoke(rowScopeInstance, composer, index);
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }

    public static void appendStringIntStringInt(StringBuilder sb, String s0, int value, String s1, int value2) {
        sb.append(s0);
        sb.append(value);
        sb.append(s1);
        sb.append(value2);
    }

    /**
     * Fetches the application context from the companion's instance on every call and sends
     * eventId with label to the analytics agent.
     */
    public static void logUmengEvent(App.Companion companion, String eventId, String label) {
        MobclickAgent.onEvent(companion.getInstance().getApplicationContext(), eventId, label);
    }

    public static void appendThreeStringsTo(StringBuilder sb, String s0, String s1, String s2) {
        sb.append(s0);
        sb.append(s1);
        sb.append(s2);
    }
}
