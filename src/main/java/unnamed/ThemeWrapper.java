/*
 * Replays one of four composable calls as a function of a Composer and a flags value. Three are
 * theme wrappers taking two booleans and a content function, and the fourth is a top bar taking a
 * title. The six-argument constructor sets switching_field from its last argument for theme cases
 * 0 to 2. The five-argument constructor fixes it to 3 and stores a String in content.
 */
package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowFlowTopBarKt;
import com.selretix.chanjing.ui.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemeWrapper implements Function2 {
    public final int switching_field;
    public final Object content;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int changed;
    public final int defaultFlags;

    /**
     * Variant 3. The two ints come first here, changed before defaultFlags, and the title comes
     * last.
     */
    public ThemeWrapper(int n, int n2, boolean bl, boolean bl2, String title) {
        this.switching_field = 3;
        this.content = title;
        this.firstFlag = bl;
        this.secondFlag = bl2;
        this.changed = n;
        this.defaultFlags = n2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changed = this.changed;
        Object content = this.content;
        switch (this.switching_field) {
            case 0: {
                Function2 function2 = (Function2) content;
                Composer composer = (Composer) obj;
                ColorScheme colorScheme = ThemeKt.darkColorScheme;
                // The theme branches ignore the incoming flags and instead pass changed, with bit
                // 0 set, through updateChangedFlags. For example, a changed of 6 becomes 7.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ThemeKt.ChanJingTheme(this.firstFlag, this.secondFlag, function2, composer, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Function2 function2 = (Function2) content;
                Composer composer = (Composer) obj;
                ColorScheme colorScheme = com.selretix.chanjing.common.theme.ThemeKt.colorScheme;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Same pattern as case 0, but the call goes to WhiteTheme in the common theme
                // package.
                com.selretix.chanjing.common.theme.ThemeKt.WhiteTheme(this.firstFlag, this.secondFlag, function2, composer, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Function2 function2 = (Function2) content;
                Composer composer = (Composer) obj;
                ColorScheme colorScheme = com.selretix.chanjing.common.theme.ThemeKt.colorScheme;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Same pattern again with DefTheme; like the other theme branches, it returns
                // Unit.
                com.selretix.chanjing.common.theme.ThemeKt.DefTheme(this.firstFlag, this.secondFlag, function2, composer, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            }
            default: {
                String title = (String) content;
                Composer composer = (Composer) obj;
                // Unlike the theme branches, the top bar receives changed unmodified and its own
                // result is returned.
                return HotFollowFlowTopBarKt.recomposeTopBar(title, this.firstFlag, this.secondFlag, composer, this.changed, this.defaultFlags);
            }
        }
    }

    public ThemeWrapper(boolean bl, boolean bl2, Function2 function2, int n, int n2, int n3) {
        // The caller must pass 0, 1 or 2 here, because any other value routes to the top-bar
        // branch, which casts content to String.
        this.switching_field = n3;
        this.firstFlag = bl;
        this.secondFlag = bl2;
        this.content = function2;
        this.changed = n;
        this.defaultFlags = n2;
    }
}
