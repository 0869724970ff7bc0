/*
 * Binds two strings to one of five callees chosen by classId, so they can run later as a
 * Function2. Ids 0 to 3 treat the arguments as a Composer and a boxed Integer and pass them to
 * DateInputKt.b, DateRangeInputKt.d, DateRangeInputKt.k or PreviewActivity.J. Any other id instead
 * expects a Boolean and a String and calls
 * SpeechSynthesisActivity$bind$2.onDownloadDone$lambda$17.
 */
package unnamed;

import androidx.compose.material3.DateInputKt;
import androidx.compose.material3.DateRangeInputKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.tooling.PreviewActivity;

import com.selretix.chanjing.ext.ui.SpeechSynthesisActivity$bind$2;

import kotlin.jvm.functions.Function2;

public final class StringArgsComposableLambda implements Function2 {
    /**
     * 0 to 3 select a Composer-based callee, and every other value selects the download-done
     * callback with its different argument types.
     */
    public final int classId;
    public final String first;
    public final String second;

    public StringArgsComposableLambda(String first, String second, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object firstArg, Object secondArg) {
        int id = this.classId;
        String second = this.second;
        String first = this.first;
        switch (id) {
            case 0:
                // The Integer is cast but not unboxed, so the callee receives the boxed value.
                return DateInputKt.b(first, second, (Composer) firstArg, (Integer) secondArg);
            case 1:
                return DateRangeInputKt.d(first, second, (Composer) firstArg, (Integer) secondArg);
            case 2:
                return DateRangeInputKt.k(first, second, (Composer) firstArg, (Integer) secondArg);
            case 3:
                return PreviewActivity.J(first, second, (Composer) firstArg, (Integer) secondArg);
            default:
                // Here the first argument must be a Boolean and the second a String; the captured
                // strings come first and the flag is passed last.
                boolean booleanValue = ((Boolean) firstArg).booleanValue();
                return SpeechSynthesisActivity$bind$2.onDownloadDone$lambda$17(first, second, (String) secondArg, booleanValue);
        }
    }
}
