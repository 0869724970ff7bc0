/*
 * Event object for a media3 ListenerSet, bound to a RemoteCastPlayer. The one-argument invoke
 * delivers a per-listener event picked by kind. The FlagSet overload serves as the
 * iteration-finished callback, passing the combined flags to RemoteCastPlayer.m.
 */
package unnamed;

import androidx.media3.cast.RemoteCastPlayer;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class RemoteCastEvent implements ListenerSet.Event, ListenerSet.IterationFinishedEvent {
   public final int kind;
   public final RemoteCastPlayer player;

   public RemoteCastEvent(RemoteCastPlayer player, int kind) {
      this.kind = kind;
      this.player = player;
   }

   @Override
   public void invoke(Object o) {
      RemoteCastPlayer player = this.player;
      Player.Listener listener = (Player.Listener)o;
      // Kind 1 has no case of its own and falls to default, as does any value above 5.
      switch (this.kind) {
         case 0:
            RemoteCastPlayer.h(player, listener);
            return;
         case 2:
            RemoteCastPlayer.f(player, listener);
            return;
         case 3:
            RemoteCastPlayer.p(player, listener);
            return;
         case 4:
            RemoteCastPlayer.k(player, listener);
            return;
         case 5:
            RemoteCastPlayer.o(player, listener);
            return;
         default:
            RemoteCastPlayer.j(player, listener);
      }
   }

   @Override
   public void invoke(Object o, FlagSet flags) {
      RemoteCastPlayer.m(this.player, (Player.Listener)o, flags);
   }
}
