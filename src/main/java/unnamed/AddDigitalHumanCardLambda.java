/*
 * Stores the arguments of one AddDigitalHumanCard call so that the call can be run again later.
 * When invoke receives a Composer, it calls AddDigitalHumanCard with the stored modifier,
 * selection flag, index, count and click handler, then returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.navigation.home.HomeMyDigitalHumansSectionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AddDigitalHumanCardLambda implements Function2 {
    public final Modifier modifier;
    public final boolean selected;
    public final int index;
    public final int count;
    public final Function0 onClick;
    public final int changed;
    public final int changed2;

    public AddDigitalHumanCardLambda(Modifier modifier, boolean selected, int index, int count, Function0 onClick, int changed, int changed2) {
        this.modifier = modifier;
        this.selected = selected;
        this.index = index;
        this.count = count;
        this.onClick = onClick;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The stored flags get bit 0 set by OR-ing with 1 (for example 6 becomes 7). The result
        // then goes through updateChangedFlags. changed2 is passed on unchanged after it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HomeMyDigitalHumansSectionKt.AddDigitalHumanCard(this.modifier, this.selected, this.index, this.count, this.onClick, composer, updateChangedFlags, this.changed2);
        return Unit.INSTANCE;
    }
}
