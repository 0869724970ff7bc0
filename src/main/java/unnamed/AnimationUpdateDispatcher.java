/*
 * Forwards ValueAnimator frames to one of several targets chosen by kind, casting receiver and
 * argument differently in each branch. Kind 1 hands the RecyclerView and the animator to a
 * BounceEdgeEffect. Kind 3 writes the animated float into a MutableFloatState and then passes it
 * to a callback. Every kind other than 0, 1 and 3 treats the value as an Integer: it stores it in
 * the dialog fragment's getAtomInt() and then passes it to a callback.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.compose.runtime.MutableFloatState;
import androidx.recyclerview.widget.RecyclerView;

import com.selretix.chanjing.ext.BounceEdgeEffectFactory;
import com.selretix.chanjing.ui.dialog.VideoDownloadDialogFragment;


import kotlin.jvm.functions.Function1;

public final class AnimationUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Selects the branch in onAnimationUpdate. Kind 2 has no case of its own, so it takes the
     * default branch together with 4.
     */
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public AnimationUpdateDispatcher(Object receiver, Object argument, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        Object argument = this.argument;
        Object receiver = this.receiver;
        switch (this.kind) {
            case 0:
                // Kind 0 never forwards a frame, so an animator registered with it throws on its
                // first update.
                throw new UnsupportedOperationException("library-internal lambda, not dispatched by the app");
            case 1:
                ((BounceEdgeEffectFactory.BounceEdgeEffect) receiver).onAnimationUpdate((RecyclerView) argument, animation);
                return;
            case 3: {
                Function1 callback = (Function1) receiver;
                MutableFloatState mutableFloatState = (MutableFloatState) argument;
                Object animatedValue = animation.getAnimatedValue();
                float floatValue = ((Float) animatedValue).floatValue();
                // The state is written before the callback runs, so the callback sees the state
                // already holding this value.
                mutableFloatState.setFloatValue(floatValue);
                callback.invoke(Float.valueOf(floatValue));
                return;
            }
            case 4:
            default: {
                VideoDownloadDialogFragment videoDownloadDialogFragment = (VideoDownloadDialogFragment) receiver;
                Function1 callback = (Function1) argument;
                Object animatedValue = animation.getAnimatedValue();
                // Needs an int-valued animator such as one from ValueAnimator.ofInt; a
                // float-valued animator fails this cast with ClassCastException.
                int intValue = ((Integer) animatedValue).intValue();
                videoDownloadDialogFragment.getAtomInt().set(intValue);
                callback.invoke(Integer.valueOf(intValue));
                return;
            }
        }
    }
}
