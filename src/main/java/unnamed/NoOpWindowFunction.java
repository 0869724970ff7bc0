/*
 * Window extensions Function that ignores its input and returns null.
 */
package unnamed;

import androidx.window.extensions.core.util.function.Function;

public final class NoOpWindowFunction implements Function {
    @Override
    public final Object apply(Object obj) {
        return null;
    }
}
