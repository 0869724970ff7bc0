/*
 * Restart lambda for the video output item composable that captures every argument of one call.
 * When invoked with a composer, it calls the item again with the same modifier, position, task,
 * state, interface, alpha, content and flags. Unlike the other lambdas here it has no kind switch.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.db.pojo.aigc.AigcTask;
import com.selretix.chanjing.ui.common.state.UiState;
import com.selretix.chanjing.ui.navigation.aigc.components.output.VideoOutItemKt;
import com.selretix.chanjing.ui.navigation.aigc.itf.AigcHistoryItf;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Recomposes a video output item with its captured arguments. */
public final class VideoOutItemContent implements Function2 {
    public final Modifier modifier;
    public final int position;
    public final AigcTask task;
    public final UiState state;
    public final AigcHistoryItf itf;
    public final float alpha;
    public final Function3 content;
    public final int flags;
    public final int extraFlags;

    public VideoOutItemContent(final Modifier modifier, final int position, final AigcTask task, final UiState state, final AigcHistoryItf itf, final float alpha, final Function3 content, final int flags, final int extraFlags) {
        this.modifier = modifier;
        this.position = position;
        this.task = task;
        this.state = state;
        this.itf = itf;
        this.alpha = alpha;
        this.content = content;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final Composer composer = (Composer)p1;
        // OR-ing in bit 0 sets the lowest changed bit before the flags go through the runtime's
        // update. For flags 0x6 the value passed in is 0x7. The extraFlags value is forwarded
        // unchanged as the last argument.
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
        VideoOutItemKt.VideoOutItem(this.modifier, this.position, this.task, this.state, this.itf, this.alpha, this.content, composer, updateChangedFlags, this.extraFlags);
        return Unit.INSTANCE;
    }
}
