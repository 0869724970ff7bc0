/*
 * Adapts a single Function1 to four callback interfaces: alignment line lookup, a double-to-double
 * colour space function, an ffmpeg-kit session completion callback and a player full-screen
 * listener. kind selects the helper for the first two. The last two ignore kind and pass a value
 * straight to the callback.
 */
package unnamed;

import androidx.compose.foundation.layout.AlignmentLineProviderBlock;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.ResolvedFlexBoxConfig;
import androidx.compose.foundation.layout.ResolvedFlexItemInfo;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.layout.Measured;
import androidx.media3.ui.PlayerControlView;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.arthenica.ffmpegkit.ReturnCode;
import com.selretix.component.dh.utils.ffmpeg.FfmpegKitMergeUtil;

import kotlin.jvm.functions.Function1;

public final class LambdaAdapter implements AlignmentLineProviderBlock, FFmpegSessionCompleteCallback, DoubleFunction, PlayerControlView.OnFullScreenModeChangedListener {
    /**
     * For alignment lines, 0 picks the column helper, 2 and 3 pick the flex box and flex item
     * helpers, and every other value picks the row helper. For the double function, 4, 5 and 6
     * pick Rgb.h, e and b, and every other value picks Rgb.g.
     */
    public final int kind;
    public final Function1 callback;

    public LambdaAdapter(Function1 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final int calculateAlignmentLinePosition(Measured measured) {
        switch (this.kind) {
            case 0:
                return ColumnScopeInstance.a(this.callback, measured);
            default:
                return RowScopeInstance.a(this.callback, measured);
            case 2:
                return ResolvedFlexBoxConfig.a(this.callback, measured);
            case 3:
                return ResolvedFlexItemInfo.a(this.callback, measured);
        }
    }

    @Override
    public final double invoke(double d) {
        switch (this.kind) {
            case 4:
                return Rgb.h(this.callback, d);
            case 5:
                return Rgb.e(this.callback, d);
            case 6:
                return Rgb.b(this.callback, d);
            default:
                return Rgb.g(this.callback, d);
        }
    }

    @Override
    public final void apply(FFmpegSession session) {
        // Reading this static field triggers initialisation of FfmpegKitMergeUtil, if it has not
        // already happened, before the result is reported.
        FfmpegKitMergeUtil ffmpegKitMergeUtil = FfmpegKitMergeUtil.instance;
        // The session's return code is converted to a Boolean, and the callback is invoked once
        // with it.
        Boolean result = ReturnCode.a(session.getReturnCode());
        this.callback.invoke(result);
    }

    @Override
    public final void onFullScreenModeChanged(boolean z) {
        // The boolean is boxed and passed through unchanged, whatever kind is.
        this.callback.invoke(z);
    }
}
