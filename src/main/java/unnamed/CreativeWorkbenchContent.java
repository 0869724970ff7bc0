/*
 * Holds every argument of one CreativeConfigurationPanel call so the panel can be called again
 * later with a fresh Composer. Each invoke replays the stored state, list, scroll state, request,
 * callbacks and modifier in the same order. It rebuilds the two changed masks through
 * updateChangedFlags, passes the defaults mask as stored, and returns Unit. The object keeps no
 * state of its own beyond these final fields, so repeated calls pass identical arguments.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeConfigurationRequest;
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeWorkbenchKt;
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeState;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

final public class CreativeWorkbenchContent implements Function2 {
    public final CreativeState creativeState;
    public final List list;
    public final LazyListState lazyListState;
    public final CreativeConfigurationRequest creativeConfigurationRequest;
    public final Function1 valueCallback;
    public final Function0 actionCallback;
    public final Function1 secondValueCallback;
    public final Function1 thirdValueCallback;
    public final Function2 pairCallback;
    public final Function2 secondPairCallback;
    public final Function0 secondActionCallback;
    public final Modifier modifier;
    /**
     * Bit mask for the first group of parameters. On replay, only this mask gets bit 0 set.
     */
    public final int changed;
    public final int changed1;
    /**
     * Passed through unchanged on every replay, with no bits added.
     */
    public final int defaults;

    public CreativeWorkbenchContent(CreativeState creativeState, List list, LazyListState lazyListState, CreativeConfigurationRequest creativeConfigurationRequest, Function1 valueCallback, Function0 actionCallback, Function1 secondValueCallback, Function1 thirdValueCallback, Function2 pairCallback, Function2 secondPairCallback, Function0 secondActionCallback, Modifier modifier, int changed, int changed1, int defaults) {
        this.creativeState = creativeState;
        this.list = list;
        this.lazyListState = lazyListState;
        this.creativeConfigurationRequest = creativeConfigurationRequest;
        this.valueCallback = valueCallback;
        this.actionCallback = actionCallback;
        this.secondValueCallback = secondValueCallback;
        this.thirdValueCallback = thirdValueCallback;
        this.pairCallback = pairCallback;
        this.secondPairCallback = secondPairCallback;
        this.secondActionCallback = secondActionCallback;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The int argument on the next line is cast and discarded, so a null or non-Integer value
        // still throws there.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Reading this static field makes sure CreativeWorkbenchKt is initialized before the panel
        // call; the value itself is never used.
        Set creativeKeys = CreativeWorkbenchKt.creativeKeys;
        // Bit 0 is ORed into the first mask, which the Compose runtime reads as a forced call. For
        // example, a saved mask of 6 becomes 7 before updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The second mask covers the later parameters and is passed without the extra bit.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        CreativeWorkbenchKt.CreativeConfigurationPanel(this.creativeState, this.list, this.lazyListState, this.creativeConfigurationRequest, this.valueCallback, this.actionCallback, this.secondValueCallback, this.thirdValueCallback, this.pairCallback, this.secondPairCallback, this.secondActionCallback, this.modifier, composer, updateChangedFlags, updateChangedFlags2, this.defaults);
        return Unit.INSTANCE;
    }
}
