/*
 * Holds a lookahead scope, modifier, content and two flag words so that one of two slot
 * composables can be run again with a new Composer. invoke casts the Composer, unboxes the int
 * only to check that it is a Number, then calls the chosen slot and returns Unit. Both slots take
 * exactly the same argument list.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LookaheadScope;

import com.selretix.chanjing.ui.navigation.hotfollow.screen.HotFollowEntryScreenKt;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.ReferenceSourceEntriesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda for two lookahead slots that take identical arguments. Kind 0 is the
 * hot-follow entry's source slot; any other value is the text-image reference slot.
 */
public final class LookaheadScreenLambda implements Function2 {
    public final int kind;
    public final LookaheadScope scope;
    public final Modifier modifier;
    public final Function2 content;
    public final int changedFlags;
    /**
     * The second flag word. Unlike the first, it is passed on exactly as captured.
     */
    public final int changedFlags1;

    /**
     * kind comes last in this constructor but is read first in invoke. Every value other than 0
     * reaches the reference slot.
     */
    public LookaheadScreenLambda(LookaheadScope lookaheadScope, Modifier modifier, Function2 content, int changedFlags, int changedFlags1, int kind) {
        this.kind = kind;
        this.scope = lookaheadScope;
        this.modifier = modifier;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Only the first flag word goes through updateChangedFlags, with its lowest bit
                // set first. For example, 2 becomes 3. The second word is passed exactly as
                // stored.
                HotFollowEntryScreenKt.SourceEntrySlot(this.scope, this.modifier, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags1);
                return Unit.INSTANCE;
            default:
                // This branch repeats the cast and unboxing of case 0, so a non-Number second
                // argument fails the same way for either kind.
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                ReferenceSourceEntriesKt.ReferenceSourceSlot(this.scope, this.modifier, this.content, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags1);
                return Unit.INSTANCE;
        }
    }
}
