/*
 * Adapts a ProducerScope to a java.util.function.Consumer by casting each accepted value to
 * ProfilingResult and passing it to the scope's h method.
 */
package unnamed;

import android.os.ProfilingResult;

import java.util.function.Consumer;

import kotlinx.coroutines.channels.ProducerScope;

public final class ProducerScopeConsumer implements Consumer {
    public final ProducerScope scope;

    public ProducerScopeConsumer(ProducerScope scope) {
        this.scope = scope;
    }

    @Override
    public final void accept(Object obj) {
        this.scope.h((ProfilingResult) obj);
    }
}
