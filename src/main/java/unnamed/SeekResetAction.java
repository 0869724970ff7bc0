/*
 * Provides a Function0 that sets a MutableState to false and seeks an ExoPlayer to the position
 * held in a MutableLongState. Every kind runs the same two steps, so kind only tells instances
 * apart. The position is read when the action is invoked, not when it is built.
 */
package unnamed;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SeekResetAction implements Function0 {
    public final int kind;
    public final ExoPlayer player;
    public final MutableState activeState;
    public final MutableLongState positionState;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The state is cleared before the seek. If positionState holds 15000 when this
                // runs, the player seeks to 15000 ms.
                this.activeState.setValue(Boolean.FALSE);
                this.player.seekTo(this.positionState.getLongValue());
                return Unit.INSTANCE;
            case 1:
                this.activeState.setValue(Boolean.FALSE);
                this.player.seekTo(this.positionState.getLongValue());
                return Unit.INSTANCE;
            case 2:
                this.activeState.setValue(Boolean.FALSE);
                this.player.seekTo(this.positionState.getLongValue());
                return Unit.INSTANCE;
            default:
                this.activeState.setValue(Boolean.FALSE);
                this.player.seekTo(this.positionState.getLongValue());
                return Unit.INSTANCE;
        }
    }

    /**
     * The kind is taken last, after the player and the two states.
     */
    public SeekResetAction(ExoPlayer exoPlayer, MutableState activeState, MutableLongState mutableLongState, int kind) {
        this.kind = kind;
        this.player = exoPlayer;
        this.activeState = activeState;
        this.positionState = mutableLongState;
    }
}
