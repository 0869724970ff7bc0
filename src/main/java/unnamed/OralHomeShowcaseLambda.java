/*
 * Captures the arguments of OralLocalDraftSectionKt.OralHomeVideoShowcase so the call can be
 * rerun. invoke takes the Composer as its first argument, ignores the second, makes the same call
 * whatever kind holds, and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.navigation.oralcreation.components.OralLocalDraftSectionKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OralHomeShowcaseLambda implements Function2 {
    public final int kind;
    public final List items;
    public final boolean expanded;
    public final Modifier modifier;
    public final Function1 onFirstAction;
    public final Function1 onSecondAction;
    public final Function0 onThirdAction;
    /**
     * Only this word is rebuilt on each rerun; changedFlags2 is forwarded unchanged as the last
     * argument.
     */
    public final int changedFlags;
    public final int changedFlags2;

    /**
     * After the callbacks come the changed flags, the second flag word and the kind.
     */
    public OralHomeShowcaseLambda(List items, boolean expanded, Modifier modifier, Function1 onFirstAction, Function1 onSecondAction, Function0 onThirdAction, int changedFlags, int changedFlags2, int kind) {
        this.kind = kind;
        this.items = items;
        this.expanded = expanded;
        this.modifier = modifier;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.onThirdAction = onThirdAction;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Setting the low bit before updateChangedFlags turns, for example, 4 into 5 and leaves 5
        // as 5.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The call's result is not used; invoke returns Unit.
        OralLocalDraftSectionKt.OralHomeVideoShowcase(this.items, this.expanded, this.modifier, this.onFirstAction, this.onSecondAction, this.onThirdAction, composer, updateChangedFlags, this.changedFlags2);
        return Unit.INSTANCE;
    }
}
