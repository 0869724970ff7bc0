/*
 * Runs one of four view or window adjustments as a Function0 and returns Unit. Branch 0 removes
 * the view's click listener. Branch 1 looks for an Activity in the view's context chain and, if it
 * finds one, clears the status bar color and requests non-light status bar icons. Branch 2
 * requests non-light status and navigation bar icons. Any other value does the same and also makes
 * both bars transparent and turns off navigation bar contrast enforcement.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewThemeAction implements Function0 {
    public final int branch;
    public final View view;

    public ViewThemeAction(View view, int branch) {
        this.branch = branch;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        View view = this.view;
        Activity activity = null;
        switch (this.branch) {
            case 0:
                view.setOnClickListener(null);
                break;
            case 1:
                Context ctx = view.getContext();
                // Unwraps ContextWrapper layers one at a time until an Activity appears; a context
                // that is neither a wrapper nor an Activity ends the loop with activity still
                // null, and the window is left untouched.
                while (ctx instanceof ContextWrapper) {
                    if (ctx instanceof Activity) {
                        activity = (Activity) ctx;
                        break;
                    }
                    ctx = ((ContextWrapper) ctx).getBaseContext();
                }
                if (activity != null) {
                    Window window = activity.getWindow();
                    // The light-status-bar flag set to false keeps the bar icons light.
                    window.setStatusBarColor(Color.TRANSPARENT);
                    new WindowInsetsControllerCompat(window, view).setAppearanceLightStatusBars(false);
                }
                break;
            case 2:
                Context context = view.getContext();
                // Unlike branch 1, this branch and the default cast the view's context directly to
                // Activity, so the view's own context must be the Activity.
                Window window2 = ((Activity) context).getWindow();
                new WindowInsetsControllerCompat(window2, view).setAppearanceLightStatusBars(false);
                new WindowInsetsControllerCompat(window2, view).setAppearanceLightNavigationBars(false);
                break;
            default:
                Context context2 = view.getContext();
                Window window3 = ((Activity) context2).getWindow();
                window3.setStatusBarColor(Color.TRANSPARENT);
                window3.setNavigationBarColor(Color.TRANSPARENT);
                window3.setNavigationBarContrastEnforced(false);
                new WindowInsetsControllerCompat(window3, view).setAppearanceLightStatusBars(false);
                new WindowInsetsControllerCompat(window3, view).setAppearanceLightNavigationBars(false);
                break;
        }
        return Unit.INSTANCE;
    }
}
