/*
 * Runnable whose target and caseIndex are fixed at construction; run casts the target to the type
 * its case expects and acts on it. Case 2 shows a centred short toast with the target string, case
 * 5 advances a marquee view, case 7 sets a player view's resize mode from the video's aspect
 * ratio, case 8 sets a boolean state to false, and case 11 runs an offscreen render job. Every
 * other case, including the default, throws UnsupportedOperationException. A target of the wrong
 * type throws ClassCastException when run.
 */
package unnamed;

import android.view.Gravity;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;

import com.selretix.chanjing.app.basic.App;
import com.selretix.component.dh.utils.WorkingOffscreenRenderer;
import com.selretix.widget.databinding.WidgetTipsToastBinding;
import com.selretix.widget.textview.VerticalMarqueeTextView;
import com.selretix.widget.toast.TipsToast;


import kotlin.Lazy;

public final class UiTaskRunnable implements Runnable {
    public final int caseIndex;
    /**
     * Typed as Object because each case reads it as a different type: String for 2,
     * VerticalMarqueeTextView for 5, VideoHelper for 7, MutableState for 8 and
     * WorkingOffscreenRenderer for 11.
     */
    public final Object target;

    @Override
    public final void run() {
        Object target = this.target;
        switch (this.caseIndex) {
            case 0:
                throw new UnsupportedOperationException("library-internal lambda, not dispatched by the app");
            case 1:
                // TextStyleFragment registers its child fragments' style listeners itself;
                // nothing builds this runnable with case 1.
                throw new UnsupportedOperationException("case 1: not dispatched by the app");
            case 2: {
                String message = (String) target;
                // Any exception while building or showing the toast is printed and swallowed, so
                // run still returns normally.
                try {
                    App app = TipsToast.app;
                    // Each run stores a new Toast in the shared TipsToast.toast field, replacing
                    // whatever toast it held before.
                    Toast toast = TipsToast.toast = new Toast(app);
                    // binding is a Lazy, so the first getValue creates the binding and later calls
                    // return that same instance, whose root is set as the view of every new toast.
                    Lazy binding = TipsToast.binding;
                    // Resource id 0 in all four slots of the following call clears any compound
                    // drawable that an earlier use left on the shared text view.
                    toast.setView(((WidgetTipsToastBinding) binding.getValue()).getRoot());
                    ((WidgetTipsToastBinding) binding.getValue()).tipToastTxt.setText(message);
                    ((WidgetTipsToastBinding) binding.getValue()).tipToastTxt
                            .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    // The shared field is read again and null-checked before each of the three
                    // calls, rather than using the local toast created above.
                    Toast current = TipsToast.toast;
                    if (current != null) {
                        current.setGravity(Gravity.CENTER, 0, 0);
                    }
                    Toast current1 = TipsToast.toast;
                    if (current1 != null) {
                        current1.setDuration(Toast.LENGTH_SHORT);
                    }
                    Toast current2 = TipsToast.toast;
                    if (current2 != null) {
                        current2.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 3:
                throw new UnsupportedOperationException("library-internal lambda, not dispatched by the app");
            case 4:
                throw new UnsupportedOperationException("library-internal lambda, not dispatched by the app");
            case 5:
                VerticalMarqueeTextView.scrollNext((VerticalMarqueeTextView) target);
                return;
            case 6:
                throw new UnsupportedOperationException("library-internal lambda, not dispatched by the app");
            case 7: {
                VideoHelper helper = (VideoHelper) target;
                Player player = helper.player;
                PlayerView playerView = helper.playerView;
                VideoSize videoSize = player.getVideoSize();
                // Both dimensions must be positive; a zero or unknown video size leaves the
                // current resize mode unchanged.
                if (videoSize != null) {
                    int width = videoSize.width;
                    int height = videoSize.height;
                    // For example, a 1920x1080 video (1.78) in a 1080x1920 view (0.56) is not
                    // narrower, so ZOOM is chosen, while a 1080x1920 video (0.56) in a 1080x1080
                    // view (1.0) gets FIT. If the view has height 0, its float ratio is infinite,
                    // which gives FIT, or NaN when the width is also 0, which makes the comparison
                    // false and gives ZOOM.
                    if (width > 0 && height > 0) {
                        // Zoom unless the video is narrower than the view, in which case fit
                        playerView.setResizeMode(!((float) width / height < (float) playerView.getWidth() / playerView.getHeight()) ? AspectRatioFrameLayout.RESIZE_MODE_ZOOM : AspectRatioFrameLayout.RESIZE_MODE_FIT);
                    }
                }
                return;
            }
            // Replaces whatever value the state held with Boolean.FALSE; the target must be a
            // MutableState or the cast throws.
            case 8:
                ((MutableState) target).setValue(Boolean.FALSE);
                return;
            case 9:
                // VideoTimelineView has no refresh; nothing builds this runnable with case 9.
                throw new UnsupportedOperationException("case 9: not dispatched by the app");
            case 10:
                throw new UnsupportedOperationException("library-internal lambda, not dispatched by the app");
            case 11:
                // The export job on its own thread: WorkingOffscreenRenderer.startRun blocks while
                // it sets up, renders every frame and releases, and it reports through the
                // renderer's callbacks.
                ((WorkingOffscreenRenderer) target).startRun();
                return;
            default:
                throw new UnsupportedOperationException("library-internal lambda, not dispatched by the app");
        }
    }

    /**
     * The constructor takes target before caseIndex, which is the reverse of the field order.
     */
    public UiTaskRunnable(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }
}
