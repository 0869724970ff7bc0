/*
 * Accepts any value and only checks it, throwing NullPointerException when it is null.
 */
package unnamed;

import java.util.Objects;
import java.util.function.Consumer;

public final class NullCheckConsumer implements Consumer {
    @Override
    public final void accept(final Object o) {
        Objects.requireNonNull(o);
    }
}
