/*
 * One lifecycle observer class whose mode picks among seven reactions, each casting the two
 * captured objects to the types that reaction expects. Modes 0 and the default mode control an
 * ExoPlayer. Mode 1 links a back-pressed dispatcher to an activity's back-invoked dispatcher, mode
 * 2 mirrors the resumed state into a MutableState, modes 3 and 4 forward to library helpers, and
 * mode 5 removes a menu provider. Events are tested inside each branch, so events a branch does
 * not handle pass through without effect.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleController;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.media3.exoplayer.ExoPlayer;

import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp;

import kotlinx.coroutines.Job;

public final class LifecycleObserverAction implements LifecycleEventObserver {

    public final int mode;
    public final Object first;
    public final Object second;

    public LifecycleObserverAction(Object first, Object second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        Object first = this.first;
        Object second = this.second;
        switch (this.mode) {
            case 0:
                ExoPlayer exoPlayer = (ExoPlayer) first;
                final VideoPositionRp videoPositionRp = (VideoPositionRp) second;
                // Pause and resume are checked separately. Playback resumes on ON_RESUME only when
                // videoPositionRp's play URL value is non-null, so a player with nothing to play
                // stays paused.
                if (event == Lifecycle.Event.ON_PAUSE) {
                    exoPlayer.pause();
                }
                if (event == Lifecycle.Event.ON_RESUME && videoPositionRp.getPlayUrl().getValue() != null) {
                    exoPlayer.play();
                    return;
                }
                return;
            case 1:
                int ignored = ComponentActivity.V;
                if (event == Lifecycle.Event.ON_CREATE) {
                    ((OnBackPressedDispatcher) first).setOnBackInvokedDispatcher(((ComponentActivity) second).getOnBackInvokedDispatcher());
                }
                return;
            case 2:
                Lifecycle lifecycle = (Lifecycle) first;
                ((MutableState) second).setValue(Boolean.valueOf(lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)));
                return;
            case 3:
                LifecycleController.a((LifecycleController) first, (Job) second, lifecycleOwner, event);
                return;
            case 4:
                LifecycleEffectKt.c((Lifecycle.Event) first, (State) second, lifecycleOwner, event);
                return;
            case 5:
                ((MenuHostHelper) first).getClass();
                // The getClass call above throws if the helper is null. The provider is removed
                // only on ON_DESTROY, and other events are ignored.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    ((MenuHostHelper) first).removeMenuProvider((MenuProvider) second);
                    return;
                }
                return;
            default:
                ExoPlayer exoPlayer2 = (ExoPlayer) first;
                MutableState mutableState = (MutableState) second;
                // Entry requires the flag to be false, and the flag is set to true before release,
                // so a later ON_STOP never releases the same player a second time.
                if (event == Lifecycle.Event.ON_STOP && !((Boolean) mutableState.getValue()).booleanValue()) {
                    mutableState.setValue(Boolean.TRUE);
                    exoPlayer2.release();
                    return;
                }
                return;
        }
    }
}
