/*
 * A LifecycleEventObserver whose switching_field picks one of six reactions to lifecycle events,
 * each using target cast to the type that reaction needs. Cases 0, 2 and the default forward the
 * owner and event to library handlers. Case 1 pauses an ExoPlayer, case 3 keeps a sticker
 * animation in step with a lifecycle, and case 4 tracks a started flag on a
 * SavedStateRegistryImpl. The observer fires only once added to a lifecycle, and target must match
 * the case or the cast throws on the first event.
 */
package unnamed;

import android.graphics.drawable.Animatable;

import androidx.compose.material3.internal.AccessibilityServiceStateProvider_androidKt;
import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy_androidKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.savedstate.internal.SavedStateRegistryImpl;

import com.selretix.chanjing.ui.navigation.oralcreation.components.OralStickerPlayback;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class LifecycleDispatchObserver implements LifecycleEventObserver {
    public final Object target;
    public final int switching_field;

    public LifecycleDispatchObserver(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (this.switching_field) {
            case 0:
                AccessibilityServiceStateProvider_androidKt.c((Function1) this.target, lifecycleOwner, event);
                return;
            case 1:
                ExoPlayer exoPlayer = (ExoPlayer) this.target;
                // Only ON_PAUSE acts; a later ON_RESUME does not restart the player.
                if (event == Lifecycle.Event.ON_PAUSE) {
                    exoPlayer.pause();
                    return;
                }
                return;
            case 2:
                Lifecycle.a((MutableStateFlow) this.target, lifecycleOwner, event);
                return;
            case 3:
                OralStickerPlayback oralStickerPlayback = (OralStickerPlayback) this.target;
                // The current state of the playback's own lifecycle field decides here, not the
                // event, so every event re-syncs the animation. RESUMED or above starts it; any
                // lower state stops it.
                boolean atLeast = oralStickerPlayback.lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
                Animatable animatable = oralStickerPlayback.animation;
                if (atLeast) {
                    animatable.start();
                    return;
                } else {
                    animatable.stop();
                    return;
                }
            case 4:
                SavedStateRegistryImpl savedStateRegistryImpl = (SavedStateRegistryImpl) this.target;
                int i = SavedStateRegistryImpl.i;
                // The flag h is set on ON_START and cleared on ON_STOP; every other event leaves
                // it unchanged.
                if (event == Lifecycle.Event.ON_START) {
                    savedStateRegistryImpl.h = true;
                    return;
                } else if (event == Lifecycle.Event.ON_STOP) {
                    savedStateRegistryImpl.h = false;
                    return;
                } else {
                    return;
                }
            default:
                ViewCompositionStrategy_androidKt.b((AbstractComposeView) this.target, lifecycleOwner, event);
                return;
        }
    }
}
