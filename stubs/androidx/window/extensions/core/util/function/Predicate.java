// Stands in for the window-extensions OEM interface androidx.window.extensions.core.util.function.Predicate (the
// served androidx.window.extensions.core:core 1.0.0 lacks it): a test on T.
package androidx.window.extensions.core.util.function;

public interface Predicate<T> {
    boolean test(T t);
}
