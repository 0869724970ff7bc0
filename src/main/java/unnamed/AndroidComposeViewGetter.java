/*
 * Wraps an AndroidComposeView and a mode so that one of five static AndroidComposeView accessors
 * can be passed around as a no-argument Function0.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

import kotlin.jvm.functions.Function0;

public final class AndroidComposeViewGetter implements Function0 {
    public final int mode;
    public final AndroidComposeView view;

    public AndroidComposeViewGetter(final AndroidComposeView view, final int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        // Modes 0 to 3 each select their own accessor; any other mode, including negatives, uses
        // the last one.
        switch (this.mode) {
            case 0:
                return AndroidComposeView.k(this.view);
            case 1:
                return AndroidComposeView.a(this.view);
            case 2:
                return AndroidComposeView.e(this.view);
            case 3:
                return AndroidComposeView.b(this.view);
            default:
                return AndroidComposeView.q(this.view);
        }
    }
}
