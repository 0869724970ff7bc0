/*
 * Builds a value from one AppBarMenuState each time invoke runs. The kind field chooses which of
 * three library helpers builds it, and that helper's result is returned directly.
 */
package unnamed;

import androidx.compose.material3.AppBarColumnKt;
import androidx.compose.material3.AppBarDslKt;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.AppBarRowKt;

import kotlin.jvm.functions.Function0;

public final class AppBarMenuProvider implements Function0 {
    public final AppBarMenuState menuState;
    public final int kind;

    public AppBarMenuProvider(AppBarMenuState appBarMenuState, int kind) {
        this.kind = kind;
        this.menuState = appBarMenuState;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        AppBarMenuState appBarMenuState = this.menuState;
        // Kinds 0 and 1 each have their own helper. Any other value, such as 2 or -1, falls
        // through to the AppBarRowKt helper.
        switch (kind) {
            case 0:
                return AppBarColumnKt.b(appBarMenuState);
            case 1:
                return AppBarDslKt.f(appBarMenuState);
            default:
                return AppBarRowKt.e(appBarMenuState);
        }
    }
}
