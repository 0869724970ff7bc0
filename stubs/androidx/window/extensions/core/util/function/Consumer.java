// Stands in for the window-extensions OEM interface androidx.window.extensions.core.util.function.Consumer (the
// served androidx.window.extensions.core:core 1.0.0 lacks it): takes a T.
package androidx.window.extensions.core.util.function;

public interface Consumer<T> {
    void accept(T t);
}
