/*
 * Static helpers used across the app: closing or shutting down resources, hash mixing with a seed
 * and multiplier, string and StringBuilder assembly, logging through LogPrinter.INSTANCE, and thin
 * Compose Spacer and modifier wrappers over ComposeJavaBridge. The three close methods check their
 * argument in the same order. All three send any Throwable through rethrowUnchecked, so callers
 * never have to catch checked exceptions from close().
 */
package unnamed;

import android.content.res.TypedArray;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;

import com.selretix.chanjing.app.kit.LogPrinter;
import com.selretix.chanjing.ui.vm.editor.VideoEditorViewModel;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;

public abstract class CommonUtils {
    /**
     * The parameter is typed AutoCloseable, so any non-null argument takes the first branch and is
     * closed directly. A null argument matches none of the instanceof checks and reaches
     * CompositeCallbackAdapter.throwIllegalArgument.
     */
    public static void closeQuietly(AutoCloseable autoCloseable) {
        try {
            if (autoCloseable instanceof AutoCloseable) {
                autoCloseable.close();
                return;
            }
            if (autoCloseable instanceof ExecutorService) {
                ExecutorService executorService = (ExecutorService) autoCloseable;
                // The shared common pool is left alone, since shutting it down has no effect.
                if (executorService == ForkJoinPool.commonPool()) {
                    return;
                }
                boolean isTerminated = executorService.isTerminated();
                if (isTerminated) {
                    return;
                }
                executorService.shutdown();
                boolean interrupted = false;
                // Waits in day-long rounds until the executor terminates. The first interrupt
                // escalates to shutdownNow and is remembered, and later interrupts are absorbed.
                // The calling thread's interrupt status is restored just before returning.
                while (true) {
                    try {
                        isTerminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                        if (isTerminated) {
                            if (!interrupted) {
                                return;
                            }
                            Thread.currentThread().interrupt();
                            return;
                        }
                    } catch (InterruptedException unused) {
                        if (!interrupted) {
                            executorService.shutdownNow();
                            interrupted = true;
                        }
                    }
                }
            } else if (autoCloseable instanceof TypedArray) {
                ((TypedArray) autoCloseable).recycle();
            } else {
                CompositeCallbackAdapter.throwIllegalArgument();
            }
        } catch (Throwable throwable) {
            // Checked exceptions from close() or awaitTermination leave unwrapped. The throw
            // statement is only for flow analysis, since rethrowUnchecked never returns normally.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the same exception object is thrown unchanged.
        // At the call site T is inferred as an unchecked type, so no throws clause is needed
        // there.
        throw (T) thrown;
    }

    /**
     * Int arithmetic wraps on overflow; for example, a hash of 10 with seed 3 and multiplier 31
     * gives 403.
     */
    public static int hashStringMix(int seed, int multiplier, String value) {
        return (value.hashCode() + seed) * multiplier;
    }

    /**
     * Long.hashCode XORs the two 32-bit halves, so small non-negative values hash to themselves:
     * value 5, seed 2 and multiplier 31 give (5 + 2) * 31 = 217.
     */
    public static int hashLongMix(long value, int seed, int multiplier) {
        return (Long.hashCode(value) + seed) * multiplier;
    }

    /**
     * Map.hashCode sums its entries' hashes, so maps with equal contents mix to the same result.
     * An empty map hashes to 0, so seed 3 and multiplier 31 give 93.
     */
    public static int hashMapMix(Map map, int seed, int multiplier) {
        return (map.hashCode() + seed) * multiplier;
    }

    /**
     * Returns false when nothing exists at the path. A null path throws NullPointerException from
     * the File constructor.
     */
    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    public static void logConcatenated(String str, String str2, LogPrinter logPrinter) {
        String concat = str.concat(str2);
        // The logPrinter argument is only dereferenced by getClass(), which throws on null. The
        // message itself goes to the shared LogPrinter.INSTANCE.
        logPrinter.getClass();
        LogPrinter.INSTANCE.logMessage(concat);
    }

    /**
     * Returns a mutable HashMap holding one entry, so callers can keep adding to it.
     */
    public static HashMap singletonMap(String key, String value) {
        HashMap hashMap = new HashMap();
        hashMap.put(key, value);
        return hashMap;
    }

    /**
     * Records the float under name in the given sequence, then returns the inspector's own
     * properties sequence rather than the one passed in.
     */
    public static ValueElementSequence setInspectorValue(float value, ValueElementSequence valueElementSequence, String name, InspectorInfo inspectorInfo) {
        valueElementSequence.set(name, value);
        return inspectorInfo.getProperties();
    }

    public static void addSpacerHeight(float f, int i, Composer composer, Modifier.Companion companion) {
        // The Spacer's modifier is the companion passed through ComposeJavaBridge.height with f.
        // The int i is forwarded unchanged as the Spacer's last argument.
        SpacerKt.Spacer(ComposeJavaBridge.height(companion, f), composer, i);
    }

    public static void addSpacerWidth(float f, int i, Composer composer, Modifier.Companion companion) {
        SpacerKt.Spacer(ComposeJavaBridge.width(companion, f), composer, i);
    }

    public static Modifier backgroundRoundedCorner(float f, Modifier modifier, long j) {
        // The arguments are reordered for the bridge call: modifier first, then j, then f.
        return ComposeJavaBridge.roundedBackground(modifier, j, f);
    }

    public static StringBuilder buildMixedFloats(String str, float f, String str2, float f2, String str3) {
        // For example, "w=", 1.5f, ",h=", 2f and ")" build "w=1.5,h=2.0)". The builder is returned
        // so callers can keep appending.
        return new StringBuilder(str).append(f).append(str2).append(f2).append(str3);
    }

    /**
     * offsetFromEnd counts from the end: with size 5, offsetFromEnd 2 reads index 3, offsetFromEnd 1
     * reads the last element, and offsetFromEnd 0 throws.
     */
    public static Object getFromEnd(int offsetFromEnd, List list) {
        // An offset larger than the size gives a negative index, so offset 6 on a five-element
        // list also throws.
        return list.get(list.size() - offsetFromEnd);
    }

    public static void setModelText(String str, String str2, VideoEditorViewModel videoEditorViewModel) {
        // The two strings are joined and handed to the view model as a single text value.
        videoEditorViewModel.submitText(new StringBuilder(str).append(str2).toString());
    }

    public static void logConcatenatedViaBuilder(String str, String str2, LogPrinter logPrinter) {
        // Unlike String.concat in logConcatenated, a null str2 is appended as the text "null". A
        // null str still throws from the StringBuilder constructor.
        String sb = new StringBuilder(str).append(str2).toString();
        logPrinter.getClass();
        LogPrinter.INSTANCE.logMessage(sb);
    }

    public static String appendFloatString(StringBuilder sb, String str, float f) {
        // The float is written before str, the reverse of the parameter order. The returned string
        // includes anything already in the builder.
        sb.append(f);
        sb.append(str);
        return sb.toString();
    }

    public static void appendMixed(StringBuilder sb, int i, String str, String str2, String str3) {
        // Appends in the order str, i, str2, str3: "id=", 7, "," and "x" add "id=7,x".
        sb.append(str);
        sb.append(i);
        sb.append(str2);
        sb.append(str3);
    }

    public static void appendFourStrings(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
    }

    public static String appendBoolChar(StringBuilder sb, boolean z, char c) {
        // For example, true and ';' add "true;". The result is the builder's full content, not
        // only the two appended values.
        sb.append(z);
        sb.append(c);
        return sb.toString();
    }

    public static StringBuilder concatFive(String str, String str2, String str3, String str4, String str5) {
        // Returns the builder, not a String, so callers can keep appending.
        return new StringBuilder(str).append(str2).append(str3).append(str4).append(str5);
    }

    public static void closeSilently(AutoCloseable autoCloseable) {
        try {
            // Follows the same branch order and rethrow behaviour as closeQuietly.
            if (autoCloseable instanceof AutoCloseable) {
                autoCloseable.close();
                return;
            }
            if (autoCloseable instanceof ExecutorService) {
                ExecutorService executorService = (ExecutorService) autoCloseable;
                if (executorService == ForkJoinPool.commonPool()) {
                    return;
                }
                boolean isTerminated = executorService.isTerminated();
                if (isTerminated) {
                    return;
                }
                executorService.shutdown();
                boolean interrupted = false;
                while (true) {
                    try {
                        isTerminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                        if (isTerminated) {
                            if (!interrupted) {
                                return;
                            }
                            Thread.currentThread().interrupt();
                            return;
                        }
                    } catch (InterruptedException unused) {
                        if (!interrupted) {
                            executorService.shutdownNow();
                            interrupted = true;
                        }
                    }
                }
            } else if (autoCloseable instanceof TypedArray) {
                ((TypedArray) autoCloseable).recycle();
            } else {
                CompositeCallbackAdapter.throwIllegalArgument();
            }
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    public static void closeResponse(Response response) {
        try {
            // Any non-null Response is closed here. A null one falls through the checks to
            // CompositeCallbackAdapter.throwIllegalArgument.
            if (response instanceof AutoCloseable) {
                response.close();
                return;
            }
            // Widened to Object so the ExecutorService check compiles against the final Response type.
            if ((Object) response instanceof ExecutorService) {
                ExecutorService executorService = (ExecutorService) (Object) response;
                if (executorService == ForkJoinPool.commonPool()) {
                    return;
                }
                boolean isTerminated = executorService.isTerminated();
                if (isTerminated) {
                    return;
                }
                executorService.shutdown();
                boolean interrupted = false;
                while (true) {
                    try {
                        isTerminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                        if (isTerminated) {
                            if (!interrupted) {
                                return;
                            }
                            Thread.currentThread().interrupt();
                            return;
                        }
                    } catch (InterruptedException unused) {
                        if (!interrupted) {
                            executorService.shutdownNow();
                            interrupted = true;
                        }
                    }
                }
            } else {
                CompositeCallbackAdapter.throwIllegalArgument();
            }
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }
    public static void branchAll(com.veltefen.idocr.reader.Oid base, String... branchIds) {
        // Calls base.branch once per id, in argument order. An empty argument list does nothing.
        for (String branchId : branchIds) {
            base.branch(branchId);
        }
    }
}
