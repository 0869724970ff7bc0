/*
 * Binds a paging LoadState to a row-scoped Compose content lambda that renders error text. Kind 0
 * routes to the assets screen's history error text, and any other kind routes to the creative
 * history feed's error text.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.paging.LoadState;

import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeHistoryFeedKt;
import com.selretix.chanjing.ui.navigation.aicreative.screen.AICreativeAssetsScreenKt;

import kotlin.jvm.functions.Function3;

public final class LoadStateContent implements Function3 {
    public final int kind;
    public final LoadState loadState;

    public LoadStateContent(LoadState loadState, int i) {
        this.kind = i;
        this.loadState = loadState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Arguments are cast to RowScope, Composer and Integer in that order, and the Integer is
        // passed on boxed, without unboxing.
        switch (this.kind) {
            case 0:
                return AICreativeAssetsScreenKt.HistoryErrorText(this.loadState, (RowScope) obj, (Composer) obj2, (Integer) obj3);
            default:
                return CreativeHistoryFeedKt.errorText(this.loadState, (RowScope) obj, (Composer) obj2, (Integer) obj3);
        }
    }
}
