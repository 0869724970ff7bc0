package unnamed;

import androidx.window.area.WindowAreaControllerImpl;
import androidx.window.extensions.area.ExtensionWindowAreaStatus;
import androidx.window.reflection.Consumer2;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.channels.ProducerScope;

public final class WindowAreaStatusConsumer implements Consumer2 {
    public final WindowAreaControllerImpl controller;
    public final ProducerScope scope;

    public WindowAreaStatusConsumer(WindowAreaControllerImpl windowAreaControllerImpl, ProducerScope producerScope) {
        this.controller = windowAreaControllerImpl;
        this.scope = producerScope;
    }

    @Override // androidx.window.reflection.Consumer2
    public final void accept(Object obj) {
        ExtensionWindowAreaStatus status = (ExtensionWindowAreaStatus) obj;
        this.controller.b(status);
        // toList copies the values into a new list after b returns, so receivers get the contents
        // at that moment, not a live view of the map.
        this.scope.getChannel().h(CollectionsKt.toList((Iterable) this.controller.g.values()));
    }
}
