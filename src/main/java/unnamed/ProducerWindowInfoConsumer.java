/*
 * Bridges a callback-style Consumer to a coroutine producer. Each accepted value is cast according
 * to kind and passed to h on the captured ProducerScope. Kinds 0 to 2 expect embedded-activity
 * window info, overlay info and a List; kind 3 and every other kind expect WindowLayoutInfo.
 */
package unnamed;

import androidx.core.util.Consumer;
import androidx.window.embedding.EmbeddedActivityWindowInfo;
import androidx.window.embedding.OverlayInfo;
import androidx.window.layout.WindowLayoutInfo;

import java.util.List;

import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;

public final class ProducerWindowInfoConsumer implements Consumer {

    public final int kind;

    public final ProducerScope scope;

    public ProducerWindowInfoConsumer(ProducerScope producerScope, int kind) {
        this.kind = kind;
        this.scope = producerScope;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object value) {
        // ProducerScope extends SendChannel, so the scope itself is the channel being written to.
        SendChannel channel = this.scope;
        // A value whose type does not match the kind throws ClassCastException before anything is
        // sent.
        switch (this.kind) {
            case 0:
                channel.h((EmbeddedActivityWindowInfo) value);
                return;
            case 1:
                channel.h((OverlayInfo) value);
                return;
            case 2:
                channel.h((List) value);
                return;
            case 3:
                channel.h((WindowLayoutInfo) value);
                return;
            default:
                channel.h((WindowLayoutInfo) value);
                return;
        }
    }
}
