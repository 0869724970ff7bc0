/*
 * Replays the HomeNoticeCard composable with the item, handlers, modifier and default mask
 * captured at construction, acting as the Function2 a recompose scope calls. Each call takes the
 * composer from its first argument and reuses the stored changed value rather than the incoming
 * one.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.navigation.home.components.HomeNoticeHostKt;
import com.selretix.chanjing.ui.navigation.home.components.HomeNoticeItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeNoticeCardRenderer implements Function2 {
    public final int kind;
    public final HomeNoticeItem item;
    public final Function1 itemHandler;
    public final Function0 callback;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public HomeNoticeCardRenderer(HomeNoticeItem homeNoticeItem, Function1 itemHandler, Function0 callback, Modifier modifier, int changed, int defaults, int kind) {
        this.kind = kind;
        this.item = homeNoticeItem;
        this.itemHandler = itemHandler;
        this.callback = callback;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        ((Integer) changedObject).getClass();
        // The incoming flags are only checked for null by getClass above and are otherwise
        // ignored. Bit 0 is set on the stored changed value before updateChangedFlags so the card
        // recomposes instead of being skipped; for example, a stored 6 becomes 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HomeNoticeHostKt.HomeNoticeCard(this.item, this.itemHandler, this.callback, this.modifier, (Composer) composerObject, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
