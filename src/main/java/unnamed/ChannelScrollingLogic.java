/*
 * Wraps a channel and, when invoked, passes it to a scrolling-logic factory chosen by kind,
 * returning whatever that call builds.
 */
package unnamed;

import androidx.compose.foundation.gestures.MouseWheelScrollingLogic;
import androidx.compose.foundation.gestures.TrackpadScrollingLogic;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.channels.Channel;

public final class ChannelScrollingLogic implements Function0 {
    public final int kind;
    public final Channel channel;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Channel channel = this.channel;
        // Kind 0 uses MouseWheelScrollingLogic.b; every other kind value, negatives included,
        // falls to TrackpadScrollingLogic.a.
        switch (kind) {
            case 0:
                return MouseWheelScrollingLogic.b(channel);
            default:
                return TrackpadScrollingLogic.a(channel);
        }
    }

    public ChannelScrollingLogic(Channel channel, int kind) {
        this.kind = kind;
        this.channel = channel;
    }
}
