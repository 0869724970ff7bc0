/*
 * Compose content lambda that calls one of two PreviewActivity helpers with a captured name, tag
 * and argument array. Which of the two constructors built the instance fixes the helper.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.tooling.PreviewActivity;

import kotlin.jvm.functions.Function2;

public final class PreviewContentLambda implements Function2 {
    // Selects which of the two preview bodies runs.
    public final int mode;
    public final String name;
    public final String tag;
    public final Object[] args;

    /**
     * Strings come first here, and that order selects mode 1.
     */
    public PreviewContentLambda(String name, String tag, Object[] args) {
        mode = 1;
        this.name = name;
        this.tag = tag;
        this.args = args;
    }

    /**
     * The array comes first here, and that order selects mode 0, since both constructors take the
     * same types.
     */
    public PreviewContentLambda(Object[] args, String name, String tag) {
        mode = 0;
        this.args = args;
        this.name = name;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Unboxing means a null or non-Integer changed argument throws before any preview runs.
        int changed = (Integer) changedArg;
        switch (mode) {
            case 0:
                return PreviewActivity.I(name, tag, args, composer, changed);
            default:
                return PreviewActivity.M(name, tag, args, composer, changed);
        }
    }
}
