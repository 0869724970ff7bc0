/*
 * Re-runs the navigation suite scaffold composable with the exact arguments captured at
 * construction, serving as the restart body Compose calls when that call's scope must recompose.
 * invoke ignores its int argument, adjusts the two stored change masks and passes every other
 * field through unchanged before returning Unit.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteColors;
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.common.nav.ModifierNavigationSuiteScaffoldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigationSuiteScaffoldLambda2 implements Function2 {
    public final Function2 bottomContent;
    /**
     * The masks are adjusted per call into locals and the fields stay final, so repeated restarts
     * all begin from the same captured values.
     */
    public final int changed;
    public final int changed1;
    public final Function2 content;
    public final NavigationSuiteColors colors;
    public final long containerColor;
    public final long contentColor;
    public final Arrangement.Vertical verticalArrangement;
    public final Function2 extraContent;
    public final Alignment.Horizontal horizontalAlignment;
    /**
     * Forwarded unchanged as the final int argument, unlike changed and changed1, which both pass
     * through updateChangedFlags first.
     */
    public final int defaults;
    public final String label;
    public final Modifier modifier;
    public final Modifier modifier1;
    public final NavigationSuiteScaffoldState scaffoldState;

    public NavigationSuiteScaffoldLambda2(Function2 function2, Modifier modifier2, Modifier modifier3, String str, NavigationSuiteColors navigationSuiteColors, long j, long j2, NavigationSuiteScaffoldState navigationSuiteScaffoldState, Arrangement.Vertical vertical, Function2 function22, Alignment.Horizontal horizontal, Function2 function23, int i, int i2, int i3) {
        this.content = function2;
        this.modifier = modifier2;
        this.modifier1 = modifier3;
        this.label = str;
        this.colors = navigationSuiteColors;
        this.containerColor = j;
        this.contentColor = j2;
        this.scaffoldState = navigationSuiteScaffoldState;
        this.verticalArrangement = vertical;
        this.extraContent = function22;
        this.horizontalAlignment = horizontal;
        this.bottomContent = function23;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        WindowInsets windowInsets = ModifierNavigationSuiteScaffoldKt.insets;
        // ORing 1 sets the low bit of the first mask, Compose's force flag, so the restarted call
        // recomposes instead of skipping. changed1 gets no such bit and is only passed through
        // updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        ModifierNavigationSuiteScaffoldKt.ModifierNavigationSuiteScaffold_1ijygM4(this.content, this.modifier, this.modifier1, this.label, this.colors, this.containerColor, this.contentColor, this.scaffoldState, this.verticalArrangement, this.extraContent, this.horizontalAlignment, this.bottomContent, composer, updateChangedFlags, updateChangedFlags2, this.defaults);
        return Unit.INSTANCE;
    }
}
