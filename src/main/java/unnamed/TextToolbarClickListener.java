/*
 * Routes clicks on a text toolbar to callbacks held by a TextToolbarFragment, choosing one by the
 * action number fixed at construction. Action 0 is back, 1 edit, 2 style, 3 font, and 4 or any
 * other value is layer order. Each path logs a fixed message first and then calls the fragment's
 * callback only if it is non-null, so a missing callback leaves just the log line.
 */
package unnamed;

import android.view.View;

import com.selretix.chanjing.app.kit.LogPrinter;
import com.selretix.chanjing.ui.fragment.editor.TextToolbarFragment;

import kotlin.jvm.functions.Function0;

public final class TextToolbarClickListener implements View.OnClickListener {
    public final int action;
    public final TextToolbarFragment owner;

    public TextToolbarClickListener(TextToolbarFragment fragment, int action) {
        this.action = action;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                int i = TextToolbarFragment.DEFAULT_MODE;
                // Dereferences LogPrinter.INSTANCE, so a null instance throws here before anything
                // is logged.
                LogPrinter.INSTANCE.getClass();
                LogPrinter.INSTANCE.logMessage("TextToolbarFragment.onClick - Back clicked");
                // The getter runs on each click, so a callback set on the fragment after this
                // listener was built is still used.
                Function0 onBackClick = this.owner.getOnBackClick();
                if (onBackClick != null) {
                    onBackClick.invoke();
                }
                return;
            }
            case 1:
                onEditClicked(view);
                return;
            case 2:
                onStyleClicked(view);
                return;
            case 3:
                onFontClicked(view);
                return;
            // Any action outside 0 to 3 lands here, so an out-of-range value triggers layer
            // ordering instead of failing.
            default:
                onLayerClicked(view);
                return;
        }
    }

    private final void onLayerClicked(View view) {
        int i = TextToolbarFragment.DEFAULT_MODE;
        LogPrinter.INSTANCE.getClass();
        LogPrinter.INSTANCE.logMessage("TextToolbarFragment.onClick - Layer clicked");
        // Read only after the message is logged, so the log entry appears even when the fragment
        // has no layer callback.
        Function0 onLayerOrderClick = this.owner.getOnLayerOrderClick();
        if (onLayerOrderClick != null) {
            onLayerOrderClick.invoke();
        }
    }

    private final void onFontClicked(View view) {
        int i = TextToolbarFragment.DEFAULT_MODE;
        LogPrinter.INSTANCE.getClass();
        LogPrinter.INSTANCE.logMessage("TextToolbarFragment.onClick - Font clicked");
        Function0 onFontClick = this.owner.getOnFontClick();
        if (onFontClick != null) {
            onFontClick.invoke();
        }
    }

    private final void onStyleClicked(View view) {
        int i = TextToolbarFragment.DEFAULT_MODE;
        LogPrinter.INSTANCE.getClass();
        LogPrinter.INSTANCE.logMessage("TextToolbarFragment.onClick - Style clicked");
        Function0 onStyleClick = this.owner.getOnStyleClick();
        if (onStyleClick != null) {
            onStyleClick.invoke();
        }
    }

    private final void onEditClicked(View view) {
        int i = TextToolbarFragment.DEFAULT_MODE;
        LogPrinter.INSTANCE.getClass();
        LogPrinter.INSTANCE.logMessage("TextToolbarFragment.onClick - Edit clicked");
        Function0 onEditClick = this.owner.getOnEditClick();
        if (onEditClick != null) {
            onEditClick.invoke();
        }
    }
}
