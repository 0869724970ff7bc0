/*
 * Adapts a SimpleBasePlayer.State into a ListenerSet.Event. ListenerSet calls invoke with each
 * Player.Listener. The stored variant picks which of 28 static SimpleBasePlayer helpers receives
 * the state and that listener. One object therefore carries one kind of notification and hands the
 * same state to every listener it is dispatched to.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;

public final class PlayerStateEvent implements ListenerSet.Event {
    /**
     * Values 0 to 26 each map to their own helper. Every other value, including negatives and
     * anything above 26, falls to the default branch.
     */
    public final int variant;
    /**
     * Captured once and passed unchanged for every listener.
     */
    public final SimpleBasePlayer.State state;

    public PlayerStateEvent(SimpleBasePlayer.State state, int i) {
        this.variant = i;
        this.state = state;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // Each branch passes the state first and the listener second, and returns nothing.
                // Only the mapping from variant to helper differs between branches.
                SimpleBasePlayer.I(this.state, (Player.Listener) obj);
                return;
            case 1:
                SimpleBasePlayer.n(this.state, (Player.Listener) obj);
                return;
            case 2:
                SimpleBasePlayer.c(this.state, (Player.Listener) obj);
                return;
            case 3:
                SimpleBasePlayer.W(this.state, (Player.Listener) obj);
                return;
            case 4:
                SimpleBasePlayer.e0(this.state, (Player.Listener) obj);
                return;
            case 5:
                SimpleBasePlayer.Q(this.state, (Player.Listener) obj);
                return;
            case 6:
                SimpleBasePlayer.A(this.state, (Player.Listener) obj);
                return;
            case 7:
                SimpleBasePlayer.X(this.state, (Player.Listener) obj);
                return;
            case 8:
                SimpleBasePlayer.m(this.state, (Player.Listener) obj);
                return;
            case 9:
                SimpleBasePlayer.Y(this.state, (Player.Listener) obj);
                return;
            case 10:
                SimpleBasePlayer.U(this.state, (Player.Listener) obj);
                return;
            case 11:
                SimpleBasePlayer.f0(this.state, (Player.Listener) obj);
                return;
            case 12:
                SimpleBasePlayer.f(this.state, (Player.Listener) obj);
                return;
            case 13:
                SimpleBasePlayer.d0(this.state, (Player.Listener) obj);
                return;
            case 14:
                SimpleBasePlayer.E(this.state, (Player.Listener) obj);
                return;
            case 15:
                SimpleBasePlayer.h0(this.state, (Player.Listener) obj);
                return;
            case 16:
                SimpleBasePlayer.G(this.state, (Player.Listener) obj);
                return;
            case 17:
                SimpleBasePlayer.i0(this.state, (Player.Listener) obj);
                return;
            case 18:
                SimpleBasePlayer.V(this.state, (Player.Listener) obj);
                return;
            case 19:
                SimpleBasePlayer.F(this.state, (Player.Listener) obj);
                return;
            case 20:
                SimpleBasePlayer.c0(this.state, (Player.Listener) obj);
                return;
            case 21:
                SimpleBasePlayer.j0(this.state, (Player.Listener) obj);
                return;
            case 22:
                SimpleBasePlayer.R(this.state, (Player.Listener) obj);
                return;
            case 23:
                SimpleBasePlayer.j(this.state, (Player.Listener) obj);
                return;
            case 24:
                SimpleBasePlayer.p(this.state, (Player.Listener) obj);
                return;
            case 25:
                SimpleBasePlayer.v(this.state, (Player.Listener) obj);
                return;
            case 26:
                SimpleBasePlayer.O(this.state, (Player.Listener) obj);
                return;
            // Reached for 27 and for any value outside 0 to 26.
            default:
                SimpleBasePlayer.L(this.state, (Player.Listener) obj);
                return;
        }
    }
}
