/*
 * Runs a stored script in the WebView held by a WebViewModel, as a Runnable that can be posted to
 * another thread or handler. Kind 0 falls through its empty case label to the code after the
 * switch, and every other kind runs the same steps in the default branch.
 */
package unnamed;

import android.webkit.WebView;

import com.selretix.chanjing.app.kit.LogPrinter;
import com.selretix.chanjing.ui.vm.WebViewModel;

public final class JavascriptRunnable implements Runnable {
    public final int kind;
    public final WebViewModel model;
    public final String script;

    public JavascriptRunnable(WebViewModel model, String script, int kind) {
        super();
        this.kind = kind;
        this.model = model;
        this.script = script;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                try {
                    WebView webView = this.model.webView;
                    // A null webView skips the script silently. Exceptions from evaluateJavascript
                    // are logged and not rethrown, and the null callback discards the script's
                    // result.
                    if (webView == null) return;
                    webView.evaluateJavascript(this.script, null);
                    return;
                } catch (Exception e) {
                    LogPrinter.INSTANCE.e("Error executing JavaScript", e);
                }
                return;
            }
            case 0: 
        }
        try {
            WebView webView = this.model.webView;
            if (webView == null) return;
            webView.evaluateJavascript(this.script, null);
            return;
        } catch (Exception exception) {
            LogPrinter.INSTANCE.e("Error executing JavaScript", exception);
        }
    }
}
