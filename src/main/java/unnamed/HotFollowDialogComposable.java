/*
 * Stores a string and a callback and, when invoked with a first argument, a Composer and changed
 * flags, passes them to one of four composables chosen by the variant. Variant 0 renders a
 * hot-follow dialog body in a ColumnScope, 1 a rank-screen top bar, 2 MusicDialogKt.e in a
 * LazyItemScope, and any other value an oral-background category item in a LazyItemScope. The type
 * of the first argument must match the variant, or the cast throws.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.dialog.music.MusicDialogKt;
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowDialogsKt;
import com.selretix.chanjing.ui.navigation.hotfollow.screen.HotFollowRankScreenKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralBackgroundContentKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class HotFollowDialogComposable implements Function3 {
    public final int variant;
    public final Function1 callback;
    public final String text;

    /**
     * Unlike the other constructors here, the variant comes first.
     */
    public HotFollowDialogComposable(int i, String str, Function1 function1) {
        this.variant = i;
        this.text = str;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composer, Object changed) {
        int intValue = ((Integer) changed).intValue();
        Function1 function1 = this.callback;
        String str = this.text;
        switch (this.variant) {
            case 0:
                return HotFollowDialogsKt.resolutionDialogContent(str, function1, (ColumnScope) scope, (Composer) composer, intValue);
            case 1:
                // Here the first argument is cast to Function2, not a scope, so the caller passes
                // a composable lambda in that position.
                return HotFollowRankScreenKt.invokeRankTopBar(str, function1, (Function2) scope, (Composer) composer, intValue);
            case 2:
                return MusicDialogKt.e(str, function1, (LazyItemScope) scope, (Composer) composer, intValue);
            default:
                return OralBackgroundContentKt.OralBackgroundAllCategory(str, function1, (LazyItemScope) scope, (Composer) composer, intValue);
        }
    }
}
