/*
 * Two-argument Compose callback that stores three content functions, a text style, two long colour
 * values and an int flags value. On invoke it passes them, with the Composer and an int from the
 * call, to one of four Snackbar functions chosen by classId: 0, 1, 2, or any other id.
 */
package unnamed;

import androidx.compose.material3.SnackbarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;

public final class SnackbarAction implements Function2 {
    public final int classId;
    public final Function2 firstContent;
    public final Function2 secondContent;
    public final Function2 thirdContent;
    public final TextStyle textStyle;
    public final long firstColor;
    public final long secondColor;
    /**
     * Passed through unchanged next to the call's own int argument. This class never modifies it.
     */
    public final int flags;

    public SnackbarAction(Function2 firstContent, Function2 secondContent, Function2 thirdContent, TextStyle textStyle, long firstColor, long secondColor, int flags, int classId) {
        this.classId = classId;
        this.firstContent = firstContent;
        this.secondContent = secondContent;
        this.thirdContent = thirdContent;
        this.textStyle = textStyle;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Every branch passes the same nine values in the same order, and only the target function
        // differs. Adding a variant therefore means one more case with the same argument list.
        switch (this.classId) {
            case 0:
                // p2 is unboxed with intValue(), so a null or non-Integer second argument throws.
                return SnackbarKt.j(this.firstContent, this.secondContent, this.thirdContent, this.textStyle, this.firstColor, this.secondColor, this.flags, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                return SnackbarKt.l(this.firstContent, this.secondContent, this.thirdContent, this.textStyle, this.firstColor, this.secondColor, this.flags, (Composer) p1, ((Integer) p2).intValue());
            case 2:
                return SnackbarKt.r(this.firstContent, this.secondContent, this.thirdContent, this.textStyle, this.firstColor, this.secondColor, this.flags, (Composer) p1, ((Integer) p2).intValue());
            default:
                return SnackbarKt.p(this.firstContent, this.secondContent, this.thirdContent, this.textStyle, this.firstColor, this.secondColor, this.flags, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
