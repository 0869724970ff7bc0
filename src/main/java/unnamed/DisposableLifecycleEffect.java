/*
 * Builds the setup function for a Compose disposable effect tied to a Lifecycle. When invoked with
 * the effect scope, it performs its setup and returns the object that the effect disposes later.
 * Two constructors, told apart only by argument order, fix the variant. Lifecycle-then-state gives
 * variant 0, which registers a lifecycle observer. State-then-lifecycle gives variant 1, which
 * wraps an Animatable read from the state.
 */
package unnamed;

import android.graphics.drawable.Animatable;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;

import com.selretix.chanjing.ui.navigation.home.v2.components.HomeAvatarMediaKt$homeMediaResumed$lambda$3$0$$inlined$onDispose$1;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralStickerCanvasKt$OralStickerObject$lambda$8$0$$inlined$onDispose$1;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralStickerPlayback;

import kotlin.jvm.functions.Function1;

public final class DisposableLifecycleEffect implements Function1 {
    public final int variant;
    public final MutableState state;
    public final Lifecycle lifecycle;

    public DisposableLifecycleEffect(Lifecycle lifecycle, MutableState mutableState) {
        this.variant = 0;
        this.lifecycle = lifecycle;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object scopeObject) {
        int variant = this.variant;
        Lifecycle lifecycle = this.lifecycle;
        State state = this.state;
        DisposableEffectScope disposableEffectScope = (DisposableEffectScope) scopeObject;
        switch (variant) {
            case 0:
                // Variant 0 builds the observer with the constant 2 and registers it before
                // returning. The returned dispose object receives the same lifecycle and the same
                // observer instance.
                LifecycleObserverAction lifecycleObserverAction = new LifecycleObserverAction(lifecycle, state, 2);
                lifecycle.addObserver(lifecycleObserverAction);
                return new HomeAvatarMediaKt$homeMediaResumed$lambda$3$0$$inlined$onDispose$1(lifecycle, lifecycleObserverAction);
            default:
                // The state's value is read once, when the effect starts. If that value is null,
                // no playback object is created and the dispose object receives null.
                Animatable animatable = (Animatable) state.getValue();
                OralStickerPlayback oralStickerPlayback = animatable != null ? new OralStickerPlayback(lifecycle, animatable) : null;
                return new OralStickerCanvasKt$OralStickerObject$lambda$8$0$$inlined$onDispose$1(oralStickerPlayback);
        }
    }

    public DisposableLifecycleEffect(MutableState mutableState, Lifecycle lifecycle) {
        this.variant = 1;
        this.state = mutableState;
        this.lifecycle = lifecycle;
    }
}
