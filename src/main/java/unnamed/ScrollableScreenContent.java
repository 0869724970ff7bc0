/*
 * Wraps a ScrollState as a three-argument Compose callback that renders scroll content: branch 0
 * calls LoginScreenKt.renderScrollContent and any other value calls
 * SettingsScreenKt.settingsScrollContent, each with the stored state plus the PaddingValues,
 * Composer and int given to invoke.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.login.LoginScreenKt;
import com.selretix.chanjing.ui.navigation.mine.SettingsScreenKt;

import kotlin.jvm.functions.Function3;

public final class ScrollableScreenContent implements Function3 {
    public final int branch;
    public final ScrollState scrollState;

    public ScrollableScreenContent(ScrollState scrollState, int i) {
        this.branch = i;
        this.scrollState = scrollState;
    }

    @Override
    // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Arguments are cast by position, so callers must pass the padding, then the Composer,
        // then a non-null Integer.
        switch (this.branch) {
            case 0:
                return LoginScreenKt.renderScrollContent(this.scrollState, (PaddingValues) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return SettingsScreenKt.settingsScrollContent(this.scrollState, (PaddingValues) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
