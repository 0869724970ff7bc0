/*
 * Adapts a captured item, two booleans and a callback into a two-argument composable lambda that
 * takes a Composer and a change int, with the variant choosing which composable to call. Variant 0
 * renders an EditorBgModel background item, and every other variant renders a String filter
 * option.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.entity.editor.EditorBgModel;
import com.selretix.chanjing.ui.navigation.mine.ResourceScreenKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralBackgroundContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeFilterContent implements Function2 {
    /**
     * Fixed at construction: 0 selects the background-item path and any other value selects the
     * filter-option path, which also decides what type data must hold.
     */
    public final int variant;
    public final Object data;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function0 callback;
    /**
     * Compose change bits from the caller; variant 0 forwards them as they are, and the other path
     * re-marks them first.
     */
    public final int changedFlags;

    /**
     * The change bits come before the variant, which is the last parameter.
     */
    public ComposeFilterContent(Object obj, boolean z, boolean z2, Function0 function0, int i, int i2) {
        this.variant = i2;
        this.data = obj;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.callback = function0;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Object data = this.data;
        switch (i) {
            case 0:
                EditorBgModel editorBgModel = (EditorBgModel) data;
                ((Number) obj2).intValue();
                return OralBackgroundContentKt.renderBackgroundItem(editorBgModel, this.firstFlag, this.secondFlag, this.callback, (Composer) obj, this.changedFlags);
            default:
                String str = (String) data;
                int i2 = this.changedFlags;
                ((Number) obj2).intValue();
                // Sets the lowest bit of the stored flags and then normalizes them through
                // updateChangedFlags, so FilterOption gets the adjusted value and not the raw one;
                // for example, stored flags of 0 become updateChangedFlags(1).
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                ResourceScreenKt.FilterOption(str, this.firstFlag, this.secondFlag, this.callback, (Composer) obj, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
