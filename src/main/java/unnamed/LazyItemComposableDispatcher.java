/*
 * Supplies the content lambda for one lazy list or grid item. invoke receives the item scope, the
 * Composer and the changed flags. It forwards them, together with the stored text and action, to
 * one of four item composables chosen by kind.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeWorkbenchKt;
import com.selretix.chanjing.ui.navigation.aicreative.selector.components.CreativeReferenceGridKt;
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDialogKt;
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowConfigPageKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class LazyItemComposableDispatcher implements Function3 {
    public final int kind;
    public final String text;
    public final Function0 action;

    /**
     * The text and action are stored unchecked and handed to whichever item composable the kind
     * selects.
     */
    public LazyItemComposableDispatcher(String str, int i, Function0 function0) {
        this.kind = i;
        this.text = str;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        Function0 function0 = this.action;
        String str = this.text;
        // Kinds 0 and 2 expect a LazyGridItemScope, while kind 1 and any other value expect a
        // LazyItemScope. Passing the other scope type fails with ClassCastException at the cast.
        switch (i) {
            case 0:
                return CreativeReferenceGridKt.referenceGridItem(str, function0, (LazyGridItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 1:
                return CreativeWorkbenchKt.workbenchItem(str, function0, (LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 2:
                return DigitalHumanDialogKt.digitalHumanGridItem(str, function0, (LazyGridItemScope) obj, (Composer) obj2, (Integer) obj3);
            default:
                return HotFollowConfigPageKt.configPageItem(str, function0, (LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
        }
    }
}
