/*
 * Static helpers that fold short, repeated call sequences into single methods: StringBuilder
 * appends and logging, path segments, hash and index arithmetic, and Compose node and layout
 * setup. The methods share no state. Each changes only the builders, paths, composers and lists
 * passed in, and returns either a value derived from them or a builder for further chaining.
 */
package unnamed;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;

import com.alibaba.fastjson.parser.JSONScanner;
import com.tencent.mm.opensdk.utils.Log;

import java.util.ArrayList;
import java.util.List;

import kotlin.KotlinNothingValueException;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.FactoryInstanceFactory;

public abstract class UiHelpers {
    /**
     * Appends the exception message to sb, which may already hold a prefix, and logs the whole
     * text as an error under logTag; a null message is appended as the text null.
     */
    public static void appendErrorAndLog(Exception exception, StringBuilder sb, String logTag) {
        sb.append(exception.getMessage());
        Log.e(logTag, sb.toString());
    }

    /**
     * Appends in the order string, z, string2, z2: with "a=", ", b=", true and false the builder
     * gains a=true, b=false.
     */
    public static void appendStringsAndFlags(String string, String string2, StringBuilder sB, boolean z, boolean z2) {
        sB.append(string);
        sB.append(z);
        sB.append(string2);
        sB.append(z2);
    }

    /**
     * The int is appended last even though it is the second parameter: with 7, "x", "y" and "z"
     * the builder gains xyz7.
     */
    public static void appendStringsAndInt(StringBuilder sb, int i, String str, String str2, String string5) {
        sb.append(str);
        sb.append(str2);
        sb.append(string5);
        sb.append(i);
    }

    /**
     * Draws two lines from the current point and closes back to the subpath start, giving a
     * triangle, then returns the builder's node list after the close.
     */
    public static List buildTrianglePath(PathBuilder path, float x1, float y1, float x2, float y2) {
        path.lineTo(x1, y1);
        path.lineTo(x2, y2);
        path.close();
        return path.getNodes();
    }

    /**
     * The three parts are simply added, so 10, 2 and 3 read index 15.
     */
    public static char readCharAt(int offset, int i, int i2, JSONScanner scanner) {
        return scanner.charAt(offset + i2 + i);
    }

    /**
     * One step of a running hash: with seed h and multiplier 31 the result is (hash(dp) + h) * 31,
     * and overflow wraps silently.
     */
    public static int combineDpHash(float dp, int seed, int multiplier) {
        return (Float.hashCode(dp) + seed) * multiplier;
    }

    /**
     * Subtracts before scaling: base 5, extra 2, step 4 and offset 1 give (5 - 2) * 4 + 1 = 13.
     */
    public static int computeIndex(int base, int extra, int step, int offset) {
        return ((base - extra) * step) + offset;
    }

    public static int combineColorHash(long color, int seed, int multiplier) {
        return (Long.hashCode(color) + seed) * multiplier;
    }

    /**
     * Appends the measured placeable to the list in call order; the returned order + index does
     * not depend on the measurement.
     */
    public static int measureInto(Measurable measurable, long constraints, ArrayList placeables, int order, int index) {
        Placeable placeable = ComposeJavaBridge.measure(measurable, constraints);
        placeables.add(placeable);
        return order + index;
    }

    public static Modifier clipRounded(Modifier modifier, float dp) {
        return ComposeJavaBridge.clipRounded(modifier, dp);
    }

    /**
     * Records dp under key and returns the inspector's full property sequence, not the element
     * sequence passed in.
     */
    public static ValueElementSequence addDpProperty(float dp, ValueElementSequence elementSequence, String key, InspectorInfo inspectorInfo) {
        elementSequence.set(key, ComposeJavaBridge.boxedDp(dp));
        return inspectorInfo.getProperties();
    }
    /**
     * Removes leading characters from the start and trailing characters from the end: "[abc]" with
     * 1 and 1 gives abc. If leading exceeds the length minus trailing, substring throws.
     */
    public static String substringTrimmed(int trailing, int leading, String text) {
        int endIndex = text.length() - trailing;
        return text.substring(leading, endIndex);
    }

    public static String concatWithInt(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String concatWithThrowable(String prefix, Throwable throwable) {
        return new StringBuilder(prefix).append(throwable).toString();
    }

    public static StringBuilder concatWithLong(long value, String prefix, String string2, String string3) {
        return new StringBuilder(prefix).append(value).append(string2).append(string3);
    }

    public static StringBuilder concatWithIntegers(String string, Integer integer, String string2, Integer integer2, String string3) {
        return new StringBuilder(string).append(integer).append(string2).append(integer2).append(string3);
    }

    public static StringBuilder concatStrings(String string, String string2) {
        return new StringBuilder().append(string).append(string2);
    }

    public static StringBuilder concatWithBoolean(String string, String string2, String string3, String string4, boolean b) {
        return new StringBuilder(string).append(b).append(string2).append(string3).append(string4);
    }

    /**
     * Like buildTrianglePath, but each offset is relative to the previous point: from (0,0) with
     * (4,0) and then (0,3), the corners are (0,0), (4,0) and (4,3).
     */
    public static List buildRelativeTrianglePath(PathBuilder path, float dx1, float dy1, float dx2, float dy2) {
        path.lineToRelative(dx1, dy1);
        path.lineToRelative(dx2, dy2);
        path.close();
        return path.getNodes();
    }

    /**
     * Returning the exception lets a caller write throw nullCheckFailure(...), so the calling
     * branch visibly ends there.
     */
    public static KotlinNothingValueException nullCheckFailure(String message) {
        InlineClassHelperKt.throwIllegalArgumentExceptionForNullCheck(message);
        return new KotlinNothingValueException();
    }

    public static Function2 applyNodeSetters(ComposeUiNode.Companion companion, Composer composer, Integer hash, Composer composer2) {
        ComposeJavaBridge.updaterSet(composer, hash, companion.getSetCompositeKeyHash());
        ComposeJavaBridge.updaterReconcile(composer2, companion.getApplyOnDeactivatedNodeAssertion());
        return companion.getSetModifier();
    }

    /**
     * throwOnFailure rethrows the exception held by a failed Result, so the empty JSONObject is
     * returned only for a success.
     */
    public static JSONObject createEmptyJson(Object result) {
        ResultKt.throwOnFailure(result);
        return new JSONObject();
    }

    /**
     * Koin's factory instance creates a new object on each request; it is registered in the module
     * under its primary type.
     */
    public static FactoryInstanceFactory createFactoryInstance(BeanDefinition beanDefinition, org.koin.core.module.Module module) {
        FactoryInstanceFactory factoryInstanceFactory = new FactoryInstanceFactory(beanDefinition);
        module.indexPrimaryType(factoryInstanceFactory);
        return factoryInstanceFactory;
    }

    public static void throwComposeError(int value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        ComposerKt.composeImmediateRuntimeError(message);
    }

    /**
     * Closes two nested nodes and then the replace group, so it must follow two startNode calls
     * opened inside one replace group.
     */
    public static void endNodesAndGroup(Composer composer) {
        composer.endNode();
        composer.endNode();
        composer.endReplaceGroup();
    }

    public static void restoreCanvasAndSize(DrawContext drawContext, long size) {
        drawContext.getCanvas().restore();
        ComposeJavaBridge.setSize(drawContext, size);
    }

    public static void buildVerticalPath(PathBuilder path, float x, float y, float dy) {
        path.lineTo(x, y);
        path.verticalLineToRelative(dy);
        path.close();
    }

    public static void buildMovePath(PathBuilder path, float x, float y, float dx, float dy) {
        path.moveTo(x, y);
        path.horizontalLineToRelative(dx);
        path.verticalLineToRelative(dy);
    }

    public static void applyMeasurePolicy(ComposeUiNode.Companion companion, Composer composer, MeasurePolicy measurePolicy, Composer composer2, CompositionLocalMap map) {
        ComposeJavaBridge.updaterSet(composer, measurePolicy, companion.getSetMeasurePolicy());
        ComposeJavaBridge.updaterSet(composer2, map, companion.getSetResolvedCompositionLocals());
    }
}
