/*
 * Runnable that carries one target object and one long value and, when run, passes both to one of
 * five operations chosen by a mode fixed at construction. Modes 0 to 3 cast the target to the
 * matching library type and call a static helper on it. Any other mode slides in a transcribe
 * editor view, waiting for layout first if the view has no height yet.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.LiveDataPublisher;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.source.preload.PreloadMediaSource;

import com.selretix.component.dh.utils.SlideAnimator;
import com.selretix.component.dh.utils.SlideAnimator$show$1$1;
import com.selretix.component.dh.v.widget.TranscribeBottomEditor;
import com.tonyodev.fetch2.fetch.FetchImpl;
import com.tonyodev.fetch2core.Func;

public final class DelayedRunnable implements Runnable
{
    public final int mode;
    public final Object target;
    public final long amount;

    public DelayedRunnable(Object target, long amount,int mode) {
        this.mode = mode;
        this.target = target;
        this.amount = amount;
    }

    public final void run()
    {
        int mode = this.mode;
        long amount = this.amount;
        Object target = this.target;
        // The target's runtime type must match the mode, or the cast in that branch throws
        // ClassCastException.
        switch (mode){
            case 0:
               AudioRendererEventListener.EventDispatcher.f((AudioRendererEventListener.EventDispatcher) target, amount);
                break;
            case 1:
                FetchImpl.k0((Func) target,  amount);
                break;
            case 2:
                LiveDataPublisher.LiveDataSubscription.b((LiveDataPublisher.LiveDataSubscription) target, amount);
                break;
            case 3:
                PreloadMediaSource.e((PreloadMediaSource) target, amount);
                break;
            default:
                TranscribeBottomEditor editor = (TranscribeBottomEditor) target;
                SlideAnimator animator = SlideAnimator.INSTANCE;
                // Not laid out yet: wait for the first layout pass before animating
                if (editor.getHeight() == 0) {
                    // The same long value is passed to the layout listener, so the deferred path
                    // receives what the immediate path would.
                    editor.getViewTreeObserver().addOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener)(new SlideAnimator$show$1$1((View)editor,amount)));
                } else {
                    SlideAnimator.show((View)editor, amount);
                }
                break;
        }
    }
}
