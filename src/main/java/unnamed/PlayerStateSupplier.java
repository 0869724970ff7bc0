/*
 * Guava supplier that computes a value from two captured objects when get is called. Kind 0
 * returns a boxed boolean from a contains check against a collection from the network, and kind 1
 * formats a message naming two graph nodes. Kinds 2 through 8 and any higher value pass the state
 * and one typed value to SimpleBasePlayer static helpers.
 */
package unnamed;

import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.Size;

import com.google.common.base.Supplier;
import com.google.common.graph.AbstractNetwork;

public final class PlayerStateSupplier implements Supplier {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Parameters arrive in the order second, first, so the state or owner object comes before the
     * typed value.
     */
    public PlayerStateSupplier(Object second, Object first, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * This constructor always means kind 1, the node message, and takes its values in the natural
     * first, second order.
     */
    public PlayerStateSupplier(Object first, Object second) {
        kind = 1;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                // The boolean result is autoboxed, because get must return an Object.
                return ((AbstractNetwork) second).d().contains(first);
            case 1:
                // %s formats through String.valueOf, so nodes "a" and "b" give "Node a or node b
                // that were used...", and a null node prints as "null".
                return String.format("Node %s or node %s that were used to generate this set are no longer in the graph.",
                        first, second);
            case 2:
                return SimpleBasePlayer.i((SimpleBasePlayer.State) second, (Size) first);
            case 3:
                return SimpleBasePlayer.q((SimpleBasePlayer.State) second, (MediaMetadata) first);
            case 4:
                return SimpleBasePlayer.D((SimpleBasePlayer.State) second, (SurfaceHolder) first);
            case 5:
                return SimpleBasePlayer.b((SimpleBasePlayer.State) second, (SurfaceView) first);
            case 6:
                return SimpleBasePlayer.w((SimpleBasePlayer.State) second, (AudioAttributes) first);
            case 7:
                // Kind 7 swaps the roles: second must be the player and first the state.
                return SimpleBasePlayer.S((SimpleBasePlayer) second, (SimpleBasePlayer.State) first);
            case 8:
                return SimpleBasePlayer.y((SimpleBasePlayer.State) second, (PlaybackParameters) first);
            default:
                return SimpleBasePlayer.M((SimpleBasePlayer.State) second, (TrackSelectionParameters) first);
        }
    }
}
