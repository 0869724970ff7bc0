/*
 * Adapts a Kotlin Function0 into a Runnable, so it can be posted wherever a Runnable is required,
 * and picks by mode what receives it when run. Modes 6 and 7 call the function directly. Modes 0
 * to 5 and any other value hand it to static helpers in Compose UI and text context menu classes.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider;
import androidx.compose.ui.Actual_androidKt;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.viewinterop.AndroidViewHolder;
import androidx.compose.ui.window.PopupLayout;

import kotlin.jvm.functions.Function0;

public final class ComposeActionRunnable implements Runnable {
    public final Function0 action;
    public final int mode;

    public ComposeActionRunnable(Function0 function0, int i) {
        this.mode = i;
        this.action = function0;
    }

    @Override
    public final void run() {
        int i = this.mode;
        Function0 function0 = this.action;
        switch (i) {
            case 0:
                Actual_androidKt.a(function0);
                return;
            case 1:
                AndroidComposeView.i(function0);
                return;
            case 2:
                AndroidComposeView.g(function0);
                return;
            case 3:
                AndroidTextContextMenuToolbarProvider.i(function0);
                return;
            case 4:
                AndroidViewHolder.b(function0);
                return;
            case 5:
                AndroidViewHolder.m(function0);
                return;
            // Modes 6 and 7 behave the same way: the action runs on whatever thread calls run,
            // with no wrapper around it.
            case 6:
                function0.invoke();
                return;
            case 7:
                function0.invoke();
                return;
            // Any mode outside 0 to 7, negatives included, reaches the PopupLayout helper.
            default:
                PopupLayout.g(function0);
                return;
        }
    }
}
