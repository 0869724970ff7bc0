/*
 * A listener event. When a ListenerSet dispatches it, it passes a captured int and boolean, along
 * with each Player.Listener, to one of three RemoteCastPlayer methods selected by switching_field.
 */
package unnamed;

import androidx.media3.cast.RemoteCastPlayer;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class RemoteCastPlayerEvent implements ListenerSet.Event {
    public final int switching_field;
    public final int value;
    public final boolean flag;

    /**
     * Takes the branch from the caller. The boolean comes before the int in this signature, yet
     * invoke always passes the int first.
     */
    public RemoteCastPlayerEvent(boolean z, int i, int i2) {
        this.switching_field = i2;
        this.flag = z;
        this.value = i;
    }

    /**
     * Fixes the branch to RemoteCastPlayer.v.
     */
    public RemoteCastPlayerEvent(int i, boolean z) {
        this.switching_field = 1;
        this.value = i;
        this.flag = z;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                RemoteCastPlayer.n(this.value, this.flag, (Player.Listener) obj);
                break;
            case 1:
                RemoteCastPlayer.v(this.value, this.flag, (Player.Listener) obj);
                break;
            default:
                RemoteCastPlayer.e(this.value, this.flag, (Player.Listener) obj);
                break;
        }
    }
}
