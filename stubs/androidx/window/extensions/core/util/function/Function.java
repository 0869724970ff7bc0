// Stands in for the window-extensions OEM interface androidx.window.extensions.core.util.function.Function (the
// served androidx.window.extensions.core:core 1.0.0 lacks it): a function from T to R.
package androidx.window.extensions.core.util.function;

public interface Function<T, R> {
    R apply(T t);
}
