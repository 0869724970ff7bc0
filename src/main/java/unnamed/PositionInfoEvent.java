/*
 * Packages two Player.PositionInfo values as a ListenerSet event. ListenerSet calls invoke with a
 * listener, and each call forwards both positions and that listener to one of three static
 * RemoteCastPlayer functions chosen by kind.
 */
package unnamed;

import androidx.media3.cast.RemoteCastPlayer;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class PositionInfoEvent implements ListenerSet.Event {
    public final int $kind;
    public final Player.PositionInfo firstPosition;
    public final Player.PositionInfo secondPosition;

    @Override
    public final void invoke(Object p0) {
        // The locals swap names relative to the fields, but the calls still pass firstPosition
        // first and secondPosition second.
        Player.PositionInfo positionInfo = this.secondPosition;
        Player.PositionInfo positionInfo2 = this.firstPosition;
        Player.Listener listener = (Player.Listener) p0;
        // Kinds 0 and 1 have their own case, and every other value, negatives included, uses the
        // default branch.
        switch (this.$kind) {
            case 0:
                RemoteCastPlayer.s(positionInfo2, positionInfo, listener);
                break;
            case 1:
                RemoteCastPlayer.u(positionInfo2, positionInfo, listener);
                break;
            default:
                RemoteCastPlayer.i(positionInfo2, positionInfo, listener);
                break;
        }
    }

    public PositionInfoEvent(Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int kind) {
        this.$kind = kind;
        this.firstPosition = positionInfo;
        this.secondPosition = positionInfo2;
    }
}
