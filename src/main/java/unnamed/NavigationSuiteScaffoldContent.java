/*
 * Holds one set of navigation suite scaffold arguments and hands them to one of two layout
 * functions when invoked with a Composer and an Integer. Kind 0 uses the app's
 * ModifierNavigationSuiteScaffoldKt layout, and any other value uses NavigationSuiteScaffoldKt.x.
 * The two branches treat the flags differently, so the same stored fields lead to different calls.
 */
package unnamed;

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldKt;
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;

import com.selretix.chanjing.common.nav.ModifierNavigationSuiteScaffoldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigationSuiteScaffoldContent implements Function2 {
    public final int kind;
    public final Function2 content;
    public final String label;
    public final NavigationSuiteScaffoldState scaffoldState;
    public final Function2 actionContent;
    public final Alignment.Horizontal alignment;
    public final Function2 bodyContent;
    public final int changedFlags;
    public final int extraFlags;

    /**
     * Parameter order is content, label, state, action content, alignment and body content, then
     * changedFlags, extraFlags and finally kind.
     */
    public NavigationSuiteScaffoldContent(Function2 function2, String str, NavigationSuiteScaffoldState navigationSuiteScaffoldState, Function2 function22, Alignment.Horizontal horizontal, Function2 function23, int i, int i2, int i3) {
        this.kind = i3;
        this.content = function2;
        this.label = str;
        this.scaffoldState = navigationSuiteScaffoldState;
        this.actionContent = function22;
        this.alignment = horizontal;
        this.bodyContent = function23;
        this.changedFlags = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Here changedFlags has bit 0 set and goes through updateChangedFlags, while the
                // incoming Integer is dropped.
                ModifierNavigationSuiteScaffoldKt.NavigationSuiteScaffoldLayout_7VEDjxc(this.content, this.label, this.scaffoldState, this.actionContent, this.alignment, this.bodyContent, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                // Unlike kind 0, this branch keeps the incoming Integer and passes it after the
                // raw changedFlags and extraFlags, so no bit is added to them here.
                int intValue = ((Integer) obj2).intValue();
                return NavigationSuiteScaffoldKt.x(this.content, this.label, this.scaffoldState, this.actionContent, this.alignment, this.bodyContent, this.changedFlags, this.extraFlags, composer2, intValue);
        }
    }
}
