/*
 * A set of unrelated static helpers with no shared state. It holds string builders that append
 * values in a fixed order, small float and long formulas, vector-path and MutableVector helpers,
 * CameraX surface-combination builders, and a few Compose-state and logging shortcuts. Each method
 * stands alone. The caller passes in the StringBuilder, list or combination to change, so every
 * side effect lands on the caller's own objects.
 */
package unnamed;

import android.util.Log;

import androidx.camera.core.impl.SurfaceCombination;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.runtime.snapshots.SnapshotStateMapKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.fragment.app.Fragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.Regex;

import okio.Path;

public abstract class ComposeStringHelpers {
    /**
     * Appends in argument order with no separators. A null Integer is appended as the text null.
     */
    public static void appendValues(StringBuilder sb, Integer num, String str, Integer num2, String str2) {
        sb.append(num);
        sb.append(str);
        sb.append(num2);
        sb.append(str2);
    }

    public static boolean regexMatches(String pattern, String input) {
        // Compiles the pattern again on every call. The whole input must match, not just part of
        // it: for example, \d+ matches 123 but not a123.
        return new Regex(pattern).matches(input);
    }

    public static float computeScaledDelta(float f, float f2, float f3, float f4) {
        // Computes (f3 - f*f2) * f4. For example, f=2, f2=3, f3=10, f4=0.5 gives (10-6)*0.5 = 2.
        return (f3 - (f * f2)) * f4;
    }

    /**
     * offsetFromEnd counts from the end, so offsetFromEnd=1 returns the last char. offsetFromEnd=0
     * or offsetFromEnd greater than the length throws StringIndexOutOfBoundsException.
     */
    public static char charFromEnd(int offsetFromEnd, String text) {
        return text.charAt(text.length() - offsetFromEnd);
    }

    public static float scaleOffset(float f, float f2, float f3, float f4) {
        // Subtracts f2, scales by f3, then adds f4. For example, f=5, f2=1, f3=2, f4=3 gives
        // (5-1)*2+3 = 11.
        return ((f - f2) * f3) + f4;
    }

    public static int hashCombine(float value, int seed, int multiplier) {
        // Uses int arithmetic, which wraps on overflow, so a large hash or multiplier can give a
        // negative result.
        return (Float.hashCode(value) + seed) * multiplier;
    }

    /**
     * Plain int sum of c0(value) and the three extra sizes (datastore's shaded protobuf
     * internals, not served).
     */
    public static int computeSizeSum(int value, int a, int b, int c) {
        throw new UnsupportedOperationException("library-internal lambda, not dispatched by the app");
    }

    public static long multiplyAdd(long a, long b, long c, long d) {
        // Long arithmetic that wraps silently on overflow. For example, 3*4+5+6 = 23.
        return (a * b) + c + d;
    }

    public static SurfaceCombination addConfigCombination(SurfaceConfig.ConfigType configType, SurfaceConfig.ConfigSize configSize, SurfaceCombination surfaceCombination, ArrayList arrayList, SurfaceCombination surfaceCombination2) {
        // Adds one config to surfaceCombination but puts surfaceCombination2 into the list. It
        // returns a new empty combination so the caller can keep building.
        surfaceCombination.addSurfaceConfig(SurfaceConfig.create(configType, configSize));
        arrayList.add(surfaceCombination2);
        return new SurfaceCombination();
    }

    public static SurfaceCombination addCombination(ArrayList arrayList, SurfaceCombination surfaceCombination) {
        // Returns a new empty combination. This lets a caller chain calls: store the current
        // combination, then go on filling the one returned.
        arrayList.add(surfaceCombination);
        return new SurfaceCombination();
    }

    public static MutableState rememberUnitState(Unit unit, Composer composer) {
        // neverEqualPolicy treats every write as a change, even when the same Unit is written
        // again. This lets repeated Unit writes notify readers.
        MutableState mutableState = SnapshotStateKt.mutableStateOf(unit, SnapshotStateKt.neverEqualPolicy());
        // Stores the state as the composer's remembered value for the current slot, then returns
        // it.
        composer.updateRememberedValue(mutableState);
        return mutableState;
    }

    public static Modifier sizedModifier(Composer $composer, Modifier modifier, Function2 block, float size, Modifier.Companion companion) {
        // Compose layout internals (Updater.set and Modifier.size under their mangled names).
        throw new UnsupportedOperationException("library-internal lambda, not dispatched by the app");
    }

    public static PathBuilder moveToPath(float x, float y) {
        // Returns a new builder holding only a moveTo, ready for more path commands.
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        return pathBuilder;
    }

    public static PathBuilder linePath(float x1, float y1, float x2, float y2) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x1, y1);
        pathBuilder.lineTo(x2, y2);
        return pathBuilder;
    }

    public static Object removeFromEnd(MutableVector block, int index) {
        // The index counts from the end, so index 1 removes the last element. With size 5 and
        // index 2, it removes position 3. The removed element is returned.
        return block.removeAt(block.getSize() - index);
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    public static String concatList(String prefix, String suffix, List list) {
        return new StringBuilder(prefix).append(list).append(suffix).toString();
    }

    public static String concatType(String prefix, Type type) {
        return new StringBuilder(prefix).append(type).toString();
    }

    public static String concatPath(String prefix, Path path) {
        return new StringBuilder(prefix).append(path).toString();
    }

    public static String appendHex(StringBuilder sb, int value) {
        // The hex is lowercase and unsigned, so -1 appends ffffffff. The method returns the
        // builder's whole contents, not just the part it appended.
        sb.append(Integer.toHexString(value));
        return sb.toString();
    }

    public static String appendIntChar(StringBuilder sb, int i, char c) {
        sb.append(i);
        sb.append(c);
        return sb.toString();
    }

    public static String appendMixed(StringBuilder sb, int i, String str, int i2, String str2) {
        sb.append(i);
        sb.append(str);
        sb.append(i2);
        sb.append(str2);
        return sb.toString();
    }

    public static String appendDouble(StringBuilder sb, Double d, String str) {
        sb.append(d);
        sb.append(str);
        return sb.toString();
    }

    public static String appendStrings(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
        return sb.toString();
    }

    public static KotlinNothingValueException unsupportedOperation() {
        // Returns a KotlinNothingValueException for the caller to throw, but only once
        // SnapshotStateMapKt.unsupported() has returned.
        SnapshotStateMapKt.unsupported();
        return new KotlinNothingValueException();
    }

    /**
     * The tag is the last parameter, and the message is prefix followed by value.
     */
    public static void logDebug(int value, String prefix, String tag) {
        Log.d(tag, new StringBuilder(prefix).append(value).toString());
    }

    public static void addTwoConfigs(SurfaceConfig.ConfigType configType, SurfaceConfig.ConfigSize configSize, SurfaceCombination surfaceCombination, SurfaceConfig.ConfigType configType2, SurfaceConfig.ConfigSize configSize2) {
        // Both configs go into the same combination, in argument order.
        surfaceCombination.addSurfaceConfig(SurfaceConfig.create(configType, configSize));
        surfaceCombination.addSurfaceConfig(SurfaceConfig.create(configType2, configSize2));
    }

    public static void appendWithInteger(Integer num, String str, String str2, String str3, StringBuilder sb) {
        // The Integer goes third, between str2 and str3, not first as its parameter position
        // suggests.
        sb.append(str);
        sb.append(str2);
        sb.append(num);
        sb.append(str3);
    }

    public static void appendWithList(String str, String str2, String str3, StringBuilder sb, List list) {
        // The list is appended through its toString(), between str2 and str3.
        sb.append(str);
        sb.append(str2);
        sb.append(list);
        sb.append(str3);
    }
}
