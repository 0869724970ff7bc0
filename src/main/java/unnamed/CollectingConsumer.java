/*
 * Accepts items in one of two ways, depending on the mode. Mode 0 adds each item to a captured
 * Collection. Any other mode casts the item to AuthFileHistoryData and hands it to a captured
 * CallbackDispatcher.
 */
package unnamed;

import com.selretix.chanjing.entity.clone.AuthFileHistoryData;

import java.util.Collection;
import java.util.function.Consumer;

public final class CollectingConsumer implements Consumer {
    public final int mode;
    public final Object target;

    public CollectingConsumer(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        Object target = this.target;
        switch (this.mode) {
            case 0:
                Collection collection = (Collection) target;
                collection.add(obj);
                break;
            default:
                // The target is cast on every call, so a target of the wrong kind for the mode
                // fails here rather than at construction.
                CallbackDispatcher callbackDispatcher = (CallbackDispatcher) target;
                callbackDispatcher.invoke((AuthFileHistoryData) obj);
                break;
        }
    }
}
