/*
 * Captures the values for a template grid and replays them as a Function2 of Composer and Integer.
 * Kind 0 calls reinvokeTemplateGrid, kind 1 calls rerenderTemplateGrid and any other kind calls
 * recomposeTemplateGrid. Every branch passes the same seven values in constructor order, then the
 * Composer and the stored $$dirty mask. The Integer from the caller is only null-checked.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.dialog.template.TemplateDialogKt;
import com.selretix.chanjing.ui.navigation.dialog.template.TemplateDialogRp;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TemplateDialogComposableLambda implements Function2 {
    public final int kind;
    /**
     * This mask goes to the grid call in place of the caller's Integer and stays the same on every
     * invoke.
     */
    public final int $$dirty;
    public final String primaryText;
    public final boolean enabled;
    public final TemplateDialogRp.UiState uiState;
    /**
     * The list is not copied here; the same list object is handed to the grid call.
     */
    public final List items;
    public final String secondaryText;
    public final Function1 callback;
    public final TemplateDialogRp rp;

    /**
     * Order is rp, items, state, enabled, two texts, callback, mask, then kind. Both trailing
     * values are ints, so swapping them compiles but changes the branch taken.
     */
    public TemplateDialogComposableLambda(TemplateDialogRp templateDialogRp, List list, TemplateDialogRp.UiState uiState, boolean z, String str, String str2, Function1 function1, int i, int i2) {
        this.kind = i2;
        this.rp = templateDialogRp;
        this.items = list;
        this.uiState = uiState;
        this.enabled = z;
        this.primaryText = str;
        this.secondaryText = str2;
        this.callback = function1;
        this.$$dirty = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                Integer num = (Integer) obj2;
                // getClass only makes a null Integer throw; its value is never read.
                num.getClass();
                return TemplateDialogKt.reinvokeTemplateGrid(this.rp, this.items, this.uiState, this.enabled, this.primaryText, this.secondaryText, this.callback, composer, this.$$dirty);
            case 1:
                Composer composer2 = (Composer) obj;
                Integer num2 = (Integer) obj2;
                num2.getClass();
                return TemplateDialogKt.rerenderTemplateGrid(this.rp, this.items, this.uiState, this.enabled, this.primaryText, this.secondaryText, this.callback, composer2, this.$$dirty);
            default:
                Composer composer3 = (Composer) obj;
                Integer num3 = (Integer) obj2;
                num3.getClass();
                return TemplateDialogKt.recomposeTemplateGrid(this.rp, this.items, this.uiState, this.enabled, this.primaryText, this.secondaryText, this.callback, composer3, this.$$dirty);
        }
    }
}
