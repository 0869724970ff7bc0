/*
 * Supplies a lazy-list item body for the face authorization screen as a three-argument Compose
 * lambda taking a LazyItemScope, a Composer and a boxed int. The constructor used fixes which
 * screen function renders the item: the (State, Rp) one sets kind 0 for faceAuthorizationItem, and
 * the (Rp, State) one sets kind 1 for faceAuthorizationExtraItem.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.selretix.chanjing.ui.navigation.faceauthorization.screen.FaceAuthorizationScreenKt;
import com.selretix.chanjing.ui.navigation.faceauthorization.vm.FaceAuthorizationRp;

import kotlin.jvm.functions.Function3;

public final class FaceAuthorizationItemContent implements Function3 {
    public final int kind;
    public final FaceAuthorizationRp authorizationRp;
    public final State itemState;

    public FaceAuthorizationItemContent(State state, FaceAuthorizationRp faceAuthorizationRp) {
        this.kind = 0;
        this.itemState = state;
        this.authorizationRp = faceAuthorizationRp;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Integer) obj3).intValue();
        FaceAuthorizationRp faceAuthorizationRp = this.authorizationRp;
        State state = this.itemState;
        // Both targets get the same state, repository, scope, composer and int, in that order.
        switch (i) {
            case 0:
                return FaceAuthorizationScreenKt.faceAuthorizationItem(state, faceAuthorizationRp, lazyItemScope, composer, changed);
            default:
                return FaceAuthorizationScreenKt.faceAuthorizationExtraItem(state, faceAuthorizationRp, lazyItemScope, composer, changed);
        }
    }

    /**
     * Only the parameter order differs from the first constructor, so swapping the arguments at a
     * call site changes which item is rendered.
     */
    public FaceAuthorizationItemContent(FaceAuthorizationRp faceAuthorizationRp, State state) {
        this.kind = 1;
        this.authorizationRp = faceAuthorizationRp;
        this.itemState = state;
    }
}
