/*
 * Defers one of two static calls on a held AnimatedDrawable to whatever runs it as a Runnable; the
 * action code picked at construction decides which call is made.
 */
package unnamed;

import com.github.awxkee.avifcoil.decoder.animation.AnimatedDrawable;

public final class AnimatedDrawableTask implements Runnable {
    public final int action;
    public final AnimatedDrawable drawable;

    public AnimatedDrawableTask(AnimatedDrawable animatedDrawable, int i) {
        this.action = i;
        this.drawable = animatedDrawable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Action 0 picks a; every other value, including negatives, falls through to c.
        switch (this.action) {
            case 0:
                AnimatedDrawable.a(this.drawable);
                return;
            default:
                AnimatedDrawable.c(this.drawable);
                return;
        }
    }
}
