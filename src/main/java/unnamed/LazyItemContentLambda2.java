/*
 * Serves as lazy-list item content for two unrelated targets: a reference-media strip and an item
 * in the home digital-human section. Each constructor fixes the index and stores its arguments
 * into shared fields whose names follow the first layout. invoke casts the fields back to the
 * types that layout put there and adds the LazyItemScope, Composer and flags it receives.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog4Kt;
import com.selretix.chanjing.ui.navigation.aigc.proto.CreationInputState;
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceMediaPolicy;
import com.selretix.chanjing.ui.navigation.home.HomeMyDigitalHumansSectionKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LazyItemContentLambda2 implements kotlin.jvm.functions.Function3 {

    public final int index;
    /**
     * For index 1 these fields change role: policy holds the item list, inputState a Function1,
     * and onSelect, onRemove and list hold three State objects.
     */
    public final Object policy;
    public final Object inputState;
    public final Function1 onChange;
    public final Object onSelect;
    public final Function0 onClick;
    public final Object onRemove;
    public final Object list;
    public final int count;

    @Override
    public Object invoke(final Object p1, final Object p2, final Object p3) {
        switch (index) {
            case 0: {
                final Composer composer = (Composer) p2;
                final int intValue = ((Integer) p3).intValue();
                // Arguments follow constructor order, with list read back as an ArrayList and
                // count passed unchanged.
                return GenerateDialog4Kt.referenceMediaStripContent((ReferenceMediaPolicy) policy, (CreationInputState) inputState, (Function1) onChange, (Function2) onSelect, (Function0) onClick, (Function0) onRemove, (ArrayList) list, count, (LazyItemScope) p1, composer, intValue);
            }
            default: {
                final Composer composer2 = (Composer) p2;
                final int intValue2 = ((Integer) p3).intValue();
                // The call order differs from field order: count and onChange come second and
                // third, and onClick comes before inputState.
                return HomeMyDigitalHumansSectionKt.myDigitalHumansItemContent((List) policy, count, (Function1) onChange, (Function0) onClick, (Function1) inputState, (State) onSelect, (State) onRemove, (State) list, (LazyItemScope) p1, composer2, intValue2);
            }
        }
    }

    /**
     * Fixes index 0, so only the referenceMediaStripContent branch can run.
     */
    public LazyItemContentLambda2(final ReferenceMediaPolicy policy, final CreationInputState inputState, final Function1 onChange, final Function2 onSelect, final Function0 onClick, final Function0 onRemove, final ArrayList list, final int count) {
        this.index = 0;
        this.policy = policy;
        this.inputState = inputState;
        this.onChange = onChange;
        this.onSelect = onSelect;
        this.onClick = onClick;
        this.onRemove = onRemove;
        this.list = list;
        this.count = count;
    }

    /**
     * Fixes index 1, storing a State in list even though that field holds an ArrayList for index
     * 0.
     */
    public LazyItemContentLambda2(final List policy, final int count, final Function1 onChange, final Function0 onClick, final Function1 inputState, final State onSelect, final State onRemove, final State list) {
        this.index = 1;
        this.policy = policy;
        this.count = count;
        this.onChange = onChange;
        this.onClick = onClick;
        this.inputState = inputState;
        this.onSelect = onSelect;
        this.onRemove = onRemove;
        this.list = list;
    }
}
