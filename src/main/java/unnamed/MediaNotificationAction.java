/*
 * One object serves two Media3 roles around a single stored int: as a notification id provider it
 * passes that int and the session to DefaultMediaNotificationProvider.Builder.a, and as a
 * ListenerSet event it passes the int and each Player.Listener to a RemoteCastPlayer method chosen
 * by variant.
 */
package unnamed;

import androidx.media3.cast.RemoteCastPlayer;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.session.DefaultMediaNotificationProvider;
import androidx.media3.session.MediaSession;

public final class MediaNotificationAction implements DefaultMediaNotificationProvider.NotificationIdProvider, ListenerSet.Event {
    public final int variant;
    public final int value;

    /**
     * Argument order is value first, variant second: new MediaNotificationAction(7, 1) stores
     * value 7 and routes events to t.
     */
    public MediaNotificationAction(int i, int i2) {
        this.variant = i2;
        this.value = i;
    }

    @Override // androidx.media3.session.DefaultMediaNotificationProvider.NotificationIdProvider
    public int getNotificationId(MediaSession mediaSession) {
        // variant is not consulted here; only value and the session reach the builder method.
        return DefaultMediaNotificationProvider.Builder.a(this.value, mediaSession);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        Player.Listener listener = (Player.Listener) obj;
        switch (this.variant) {
            case 1:
                RemoteCastPlayer.t(this.value, listener);
                return;
            default:
                RemoteCastPlayer.c(this.value, listener);
                return;
        }
    }
}
