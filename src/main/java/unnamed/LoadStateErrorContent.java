/*
 * Renders a label for a paging load error inside a row. invoke receives the RowScope, Composer and
 * changed mask and, with the captured LoadState.Error, calls the assets screen retry label for
 * variant 0 or the home screen history error button label for any other variant.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.paging.LoadState;

import com.selretix.chanjing.ui.navigation.aicreative.screen.AICreativeAssetsScreenKt;
import com.selretix.chanjing.ui.navigation.aicreative.screen.AICreativeHomeScreenKt;

import kotlin.jvm.functions.Function3;

public final class LoadStateErrorContent implements Function3 {
    public final int variant;
    public final LoadState.Error error;

    /**
     * One captured error serves either screen; only the variant decides which label is drawn.
     */
    public LoadStateErrorContent(LoadState.Error error, int i) {
        this.variant = i;
        this.error = error;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        LoadState.Error error = this.error;
        RowScope rowScope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        switch (i) {
            case 0:
                return AICreativeAssetsScreenKt.ErrorRetryLabel(error, rowScope, composer, intValue);
            default:
                return AICreativeHomeScreenKt.historyErrorButtonLabel(error, rowScope, composer, intValue);
        }
    }
}
