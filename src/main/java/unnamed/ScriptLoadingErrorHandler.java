/*
 * Handles a failed script submission as a one-argument callback: the Throwable it receives is
 * turned into an error message with a fixed prefix and shown through the fragment.
 */
package unnamed;

import android.util.Log;

import com.selretix.chanjing.ui.script.ScriptLoadingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScriptLoadingErrorHandler implements Function1 {
    public final int kind;
    public final ScriptLoadingFragment fragment;

    public ScriptLoadingErrorHandler(ScriptLoadingFragment scriptLoadingFragment, int kind) {
        this.kind = kind;
        this.fragment = scriptLoadingFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ScriptLoadingFragment scriptLoadingFragment = this.fragment;
        // A non-Throwable argument would fail this cast with a ClassCastException.
        Throwable error = (Throwable) obj;
        switch (this.kind) {
            case 0:
                // String concatenation renders a null message as the text null.
                Log.e("ScriptLoadingFragment", "submitScriptV4Think error: " + error.getMessage());
                String message = LogStringUtils.concatStrings("生成失败：", error.getMessage());
                scriptLoadingFragment.showError(message);
                return Unit.INSTANCE;
            case 1:
                Log.e("ScriptLoadingFragment", "submitScriptV4Think error: " + error.getMessage());
                String message2 = LogStringUtils.concatStrings("生成失败：", error.getMessage());
                scriptLoadingFragment.showError(message2);
                return Unit.INSTANCE;
            // Kinds other than 0 and 1 skip the log line and only show the message.
            default:
                String message3 = LogStringUtils.concatStrings("生成失败：", error.getMessage());
                scriptLoadingFragment.showError(message3);
                return Unit.INSTANCE;
        }
    }
}
