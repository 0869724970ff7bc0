package unnamed;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;



/**
 * Touch listener whose behaviour is fixed by kind at construction. Kinds 0, 1 and 2 always
 * consume the event.
 */
public final class PressScaleTouchListener implements View.OnTouchListener {
    public final int kind;

    public PressScaleTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        switch (this.kind) {
            // Returning true consumes the event, so the view's click and long-press listeners
            // never run.
            case 0:
                return true;
            // The scene checkbox consumes every touch, so it never toggles itself.
            case 1:
                return true;
            case 2:
                return true;
            default:
            // Moves and other actions leave the tint as it is.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    /* Pressed: tint the background */
                    final BlendModeColorFilter filter = new BlendModeColorFilter(855638016, BlendMode.SRC_ATOP);
                    Drawable background = v.getBackground();
                    if (background != null) {
                        // mutate() gives this view its own drawable state, so the filter doesn't
                        // tint other views that share the same background.
                        Drawable drawable = background.mutate();
                        if (drawable != null) {
                            drawable.setColorFilter(filter);
                        }
                    }

                    // With a zero duration, the scale is applied at once and replaces any scale
                    // animation still running.
                    v.animate()
                            .scaleX(1f)
                            .scaleY(1f)
                            .setDuration(0)
                            .start();

                    // Forces a redraw so the changed filter shows without waiting for another
                    // invalidation.
                    v.invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    /* Released or cancelled: clear the tint */
                    background = v.getBackground();
                    if (background != null) {
                        Drawable drawable = background.mutate();
                        if (drawable != null) {
                            // Passing null removes the filter set on press.
                            drawable.setColorFilter(null);
                        }
                    }

                    v.animate()
                            .scaleX(1f)
                            .scaleY(1f)
                            .setDuration(0)
                            .start();

                    v.invalidate();
                    break;
            }
    }
        // Returning false lets the event reach the click listener
        return false;
    }
}
